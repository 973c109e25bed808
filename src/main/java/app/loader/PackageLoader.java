package app.loader;

import java.io.File;

/** Prepares and installs one downloaded package file (BridgeTask kind 1); what installing means is the loader's. */
public abstract class PackageLoader {
    public abstract void prepare(File file, LoaderSettings settings) throws LoaderException;

    public abstract void install(String tag, LoaderSettings settings, File file, InstallCallback callback) throws LoaderException;

    public static void prepare(PackageLoader loader, File file, LoaderSettings settings) throws LoaderException {
        loader.prepare(file, settings);
    }

    public static void install(PackageLoader loader, String tag, LoaderSettings settings, File file, InstallCallback callback) throws LoaderException {
        loader.install(tag, settings, file, callback);
    }
}
