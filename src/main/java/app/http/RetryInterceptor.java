package app.http;

import com.galravan.mdlog.MDLog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Protocol;

/**
 * Call listener of the MK web container's OkHttp client (MkBootstrap): logs each failed connection
 * attempt, which OkHttp then retries on the next route, and each call that fails for good.
 */
public final class RetryInterceptor extends EventListener {
    public final int kind;

    public RetryInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress address, Proxy proxy, Protocol protocol, IOException e) {
        MDLog.e("MKHttp", "connect failed " + address + " for " + call.request().url() + ": " + e);
    }

    @Override
    public void callFailed(Call call, IOException e) {
        MDLog.e("MKHttp", "call failed " + call.request().url() + ": " + e);
    }
}
