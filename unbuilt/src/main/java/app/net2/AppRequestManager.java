/*
 * Subclasses Glide's RequestManager so the requests it starts are built as AppImageRequestBuilder
 * and the options it stores are AppRequestOptions.
 */
package app.net2;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public final class AppRequestManager extends RequestManager {
    @Override
    public final RequestBuilder as(Class cls) {
        // Every typed request made through as uses the app builder; asDrawable reaches it by
        // calling as with Drawable.class.
        return new AppImageRequestBuilder(this.glide, this, cls, this.context);
    }

    @Override
    public final RequestBuilder l() {
        return (AppImageRequestBuilder) super.l();
    }

    @Override
    public final RequestBuilder asDrawable() {
        return (AppImageRequestBuilder) as(Drawable.class);
    }

    @Override
    public final RequestBuilder load(File file) {
        return (AppImageRequestBuilder) super.load(file);
    }

    @Override
    public final void setRequestOptions(RequestOptions options) {
        // Options that are already the app subclass are stored as they are.
        if (options instanceof AppRequestOptions) {
            super.setRequestOptions(options);
        } else {
            // Options of another type are copied into a new AppRequestOptions through applyOptions
            // before being stored, so either branch stores the app subclass.
            super.setRequestOptions(new AppRequestOptions().applyOptions(options));
        }
    }

    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
