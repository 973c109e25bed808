package app.media;

import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import java.io.IOException;
import java.net.URI;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.internal.http.HttpHeaders;

/**
 * The SSL-error check of CommonUtils.handleSslError (ShareManager's kind 6, split out while ShareManager is not in the
 * build): the page goes on loading when its origin answers with a redirect or a body, else the SSL error cancels it.
 */
public final class SslErrorCallback implements Callback {
    private final SslErrorHandler handler;

    public SslErrorCallback(SslErrorHandler sslErrorHandler, String host, URI uri, String detail, String url, WebView webView) {
        this.handler = sslErrorHandler;
    }

    @Override
    public void onFailure(Call call, IOException error) {
        if (handler != null) {
            handler.cancel();
        }
    }

    @Override
    public void onResponse(Call call, Response httpResponse) {
        int statusCode = httpResponse.code();
        boolean redirect = statusCode == 300 || statusCode == 301 || statusCode == 302 || statusCode == 303
                || statusCode == 307 || statusCode == 308;
        if (handler != null) {
            if (redirect || HttpHeaders.hasBody(httpResponse)) {
                handler.proceed();
            } else {
                handler.cancel();
            }
        }
        httpResponse.close();
    }
}
