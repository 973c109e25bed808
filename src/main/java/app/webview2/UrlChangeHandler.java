/*
 * A Kotlin two-argument function that receives toolbar data and a new start URL. It sets the URL
 * on the wrapper unless the URL is blank, then rebinds the wrapper's toolbar with that data and
 * the wrapper's page options. It returns Unit.
 */
package app.webview2;

import app.text.StringUtils;
import app.webui.ToolbarHolder;

import com.talvetra.mk.bussiness.ui.MKWebViewWrapper;

import kotlin.jvm.functions.Function2;

public final class UrlChangeHandler extends kotlin.jvm.internal.Lambda implements Function2 {
    public final MKWebViewWrapper wrapper;

    public UrlChangeHandler(MKWebViewWrapper wrapper) {
        super(2);
        this.wrapper = wrapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ToolbarHolder toolbarData = (ToolbarHolder) obj;
        String newStartUrl = (String) obj2;
        // A null URL throws here, before the wrapper is changed.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newStartUrl, "newStartUrl");
        if (StringUtils.isNotBlank(newStartUrl)) {
            this.wrapper.setMkUrl(newStartUrl);
        }
        // Rebinds the toolbar for the new start URL.
        MKWebViewWrapper.bindToolbar(this.wrapper, toolbarData, null, this.wrapper.pageOptions, null, null, 502);
        return kotlin.Unit.INSTANCE;
    }
}
