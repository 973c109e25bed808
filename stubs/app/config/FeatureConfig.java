package app.config;

// Stand-in for library internals that R8 merged into app.fep.Alignment (getConfig): not the vendor's code; only the type that file names.
public class FeatureConfig {
}
