/*
 * Subclasses Glide's RequestBuilder so that its option and load methods hand back this subclass.
 * Almost every override delegates to the superclass or to a sibling method and casts the result.
 * The downsample, transform and lock overrides are rerouted or done in place, and the File, String
 * and ImageModel loads go through K. AppRequestManager.as is what creates instances.
 */
package app.net2;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import app.image.ImageModel;
import app.upload.ImageUploadCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

/**
 * The declared return types stay BaseRequestOptions or RequestBuilder, so only the runtime cast
 * checks that each result is an AppImageRequestBuilder; another class there would throw
 * ClassCastException.
 */
public final class AppImageRequestBuilder extends RequestBuilder {
    @Override
    public final BaseRequestOptions apply(BaseRequestOptions options) {
        // apply is routed to super.B_4 instead of the superclass apply, so both entry points share
        // one path.
        return (AppImageRequestBuilder) super.B_4(options);
    }

    @Override
    public final BaseRequestOptions c_5() {
        // c_5 and clone both delegate to super.D_3, so they give the same result, cast to this
        // type.
        return (AppImageRequestBuilder) super.D_3();
    }

    @Override
    public final Object clone() {
        return (AppImageRequestBuilder) super.D_3();
    }

    @Override
    public final BaseRequestOptions decode(Class cls) {
        return (AppImageRequestBuilder) super.decode(cls);
    }

    @Override
    public final BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppImageRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public final BaseRequestOptions downsample(DownsampleStrategy strategy) {
        // downsample is expressed as setting DownsampleStrategy.OPTION, so it passes through this
        // class's own set override rather than the superclass downsample.
        return (AppImageRequestBuilder) set(DownsampleStrategy.OPTION, strategy);
    }

    @Override
    public final BaseRequestOptions lock() {
        // Only the isLocked flag is set and this is returned; the superclass lock is not called.
        this.isLocked = true;
        return this;
    }

    @Override
    public final BaseRequestOptions j() {
        return (AppImageRequestBuilder) super.j();
    }

    @Override
    public final BaseRequestOptions k() {
        return (AppImageRequestBuilder) super.k();
    }

    @Override
    public final BaseRequestOptions l() {
        return (AppImageRequestBuilder) super.l();
    }

    @Override
    public final BaseRequestOptions override(int width, int height) {
        return (AppImageRequestBuilder) super.override(width, height);
    }

    @Override
    public final BaseRequestOptions priority(Priority priority) {
        return (AppImageRequestBuilder) super.priority(priority);
    }

    @Override
    public final BaseRequestOptions set(Option option, Object value) {
        return (AppImageRequestBuilder) super.set(option, value);
    }

    @Override
    public final BaseRequestOptions signature(Key key) {
        return (AppImageRequestBuilder) super.signature(key);
    }

    @Override
    public final BaseRequestOptions t() {
        return (AppImageRequestBuilder) super.t();
    }

    @Override
    public final BaseRequestOptions theme(Resources.Theme theme) {
        return (AppImageRequestBuilder) super.theme(theme);
    }

    @Override
    public final BaseRequestOptions transform(Transformation transformation) {
        // Calls the two-argument transform with true, which in Glide marks the transformation as
        // required.
        return (AppImageRequestBuilder) transform(transformation, true);
    }

    @Override
    public final BaseRequestOptions z() {
        return (AppImageRequestBuilder) super.z();
    }

    @Override
    public final RequestBuilder A(RequestListener listener) {
        return (AppImageRequestBuilder) super.A(listener);
    }

    @Override
    public final RequestBuilder B_4(BaseRequestOptions options) {
        return (AppImageRequestBuilder) super.B_4(options);
    }

    @Override
    public final RequestBuilder D_3() {
        return (AppImageRequestBuilder) super.D_3();
    }

    @Override
    public final RequestBuilder F(ImageUploadCallback uploadCallback) {
        return (AppImageRequestBuilder) super.F(uploadCallback);
    }

    @Override
    public final RequestBuilder load(Uri uri) {
        // Unlike the other load overloads, a Uri goes straight to the superclass load.
        return (AppImageRequestBuilder) super.load(uri);
    }

    @Override
    public final RequestBuilder load(File file) {
        // File, String and ImageModel models are all passed to K instead of the superclass load
        // methods.
        return (AppImageRequestBuilder) K(file);
    }

    @Override
    public final RequestBuilder load(String str) {
        return (AppImageRequestBuilder) K(str);
    }

    @Override
    public final RequestBuilder J(ImageModel model) {
        return (AppImageRequestBuilder) K(model);
    }

    /**
     * Passes glide, the owning manager, the resource class and context unchanged to
     * RequestBuilder.
     */
    public AppImageRequestBuilder(Glide glide, RequestManager requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }
}
