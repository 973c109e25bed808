/*
 * Subclasses Glide's RequestOptions so its chained option methods return AppRequestOptions.
 * AppRequestManager.setRequestOptions uses applyOptions to wrap options of any other type in this
 * class. Most overrides delegate to the superclass and cast the result. The clone, downsample,
 * transform and lock overrides are rerouted or done in place instead.
 */
package app.net2;

import android.content.res.Resources;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The declared return types stay BaseRequestOptions, so each cast checks the runtime class and
 * would throw ClassCastException if a superclass method returned an object of another class.
 */
public final class AppRequestOptions extends RequestOptions {
    /**
     * Merges the given options into this object through the superclass apply and returns the
     * result cast, which lets a new instance take on another object's settings.
     */
    public final AppRequestOptions applyOptions(RequestOptions options) {
        return (AppRequestOptions) super.apply(options);
    }

    @Override
    public final BaseRequestOptions apply(BaseRequestOptions options) {
        return (AppRequestOptions) super.apply(options);
    }

    @Override
    public final BaseRequestOptions b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public final BaseRequestOptions c_5() {
        return (AppRequestOptions) super.c_5();
    }

    /**
     * clone delegates to super.c_5 rather than super.clone, so both give the same result.
     */
    @Override
    public final Object clone() {
        return (AppRequestOptions) super.c_5();
    }

    @Override
    public final BaseRequestOptions decode(Class cls) {
        return (AppRequestOptions) super.decode(cls);
    }

    @Override
    public final BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public final BaseRequestOptions downsample(DownsampleStrategy strategy) {
        // The strategy is stored under DownsampleStrategy.OPTION through this class's own set
        // override.
        return (AppRequestOptions) set(DownsampleStrategy.OPTION, strategy);
    }

    @Override
    public final BaseRequestOptions lock() {
        // Only the isLocked flag is set and this is returned; the superclass lock is not called.
        this.isLocked = true;
        return this;
    }

    @Override
    public final BaseRequestOptions j() {
        return (AppRequestOptions) super.j();
    }

    @Override
    public final BaseRequestOptions k() {
        return (AppRequestOptions) super.k();
    }

    @Override
    public final BaseRequestOptions l() {
        return (AppRequestOptions) super.l();
    }

    @Override
    public final BaseRequestOptions override(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    public final BaseRequestOptions priority(Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @Override
    public final BaseRequestOptions set(Option option, Object value) {
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    public final BaseRequestOptions signature(Key key) {
        return (AppRequestOptions) super.signature(key);
    }

    @Override
    public final BaseRequestOptions t() {
        return (AppRequestOptions) super.t();
    }

    @Override
    public final BaseRequestOptions theme(Resources.Theme theme) {
        return (AppRequestOptions) super.theme(theme);
    }

    @Override
    public final BaseRequestOptions transform(Transformation transformation) {
        // Calls the two-argument transform with true, which in Glide marks the transformation as
        // required.
        return (AppRequestOptions) transform(transformation, true);
    }

    @Override
    public final BaseRequestOptions z() {
        return (AppRequestOptions) super.z();
    }
}
