/*
 * Handles the two asynchronous steps of FDT login in one subscriber type, chosen by mode. Mode 0
 * receives the token from the whitelist check, cancels any earlier FdtManager.authTask, builds an
 * FdtAuthRequest and subscribes a fresh mode-1 instance to send it through the shared repository.
 * Mode 1 reports the outcome of that send. Both modes report to FdtManager.resultSink: 0 for a
 * sent token, 1 for a failed send and 2 for a failed whitelist check. A null sink drops the
 * report.
 */
package app.fdt;

import app.callback.ResultCallback;

import app.download.AppContext2;

import app.log.LogCache;

import app.repository.FdtRepository;

import app.request.FdtAuthRequest;

import app.subscriber.SubscriberBase;

import app.subscription.RepositorySubscriber;

import com.galravan.mdlog.MDLog;

import java.util.concurrent.ConcurrentHashMap;

public final class AuthCallback extends SubscriberBase {
    /**
     * 0 selects the whitelist step; any other value, such as the 1 passed in onSuccess, selects
     * the token-send step.
     */
    public final int mode;
    public AuthCallback(final int mode) {
        this.mode = mode;
    }

    @Override
    public final void onError(final Throwable th) {
        switch (mode) {
            case 0: {
                ConcurrentHashMap logCache = LogCache.entries;
                MDLog.i("FDTManager", "LoginFDTUseCase 验证白名单失败:" + (th != null ? th.getMessage() : null));
                // An FdtException's message goes out unchanged, while any other throwable gets the
                // failure prefix; a null throwable yields the text null.
                if (th instanceof FdtException) {
                    ResultCallback resultCallback = FdtManager.resultSink;
                    if (resultCallback != null) {
                        resultCallback.onResult(2, String.valueOf(th.getMessage()));
                    }
                } else {
                    ResultCallback resultCallback = FdtManager.resultSink;
                    if (resultCallback != null) {
                        resultCallback.onResult(2, "验证白名单失败:" + (th != null ? th.getMessage() : null));
                    }
                }
                break;
            }

            default: {
                ConcurrentHashMap logCache = LogCache.entries;
                MDLog.i("FDTManager", "sendInfoToFDT 发送token凭证失败:" + (th != null ? th.getMessage() : null));
                if (th instanceof FdtException) {
                    ResultCallback resultCallback = FdtManager.resultSink;
                    if (resultCallback != null) {
                        resultCallback.onResult(1, String.valueOf(th.getMessage()));
                    }
                } else {
                    ResultCallback resultCallback = FdtManager.resultSink;
                    if (resultCallback != null) {
                        resultCallback.onResult(1, "发送token凭证失败:" + (th != null ? th.getMessage() : null));
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onSuccess(final Object obj) {
        switch (mode) {
            case 0: {
                final String token = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(token, "t");
                // Disposing the previous task first keeps at most one token submission tracked in
                // authTask, since the field is overwritten just below.
                final RepositorySubscriber repositorySubscriber = FdtManager.authTask;
                if (repositorySubscriber != null) {
                    repositorySubscriber.dispose();
                }
                final FdtAuthRequest request = new FdtAuthRequest();
                request.accountId = AppContext2.getAccountId();
                request.userId = AppContext2.getAccountId();
                request.macAddress = FdtManager.macAddress;
                request.token = token;
                // The repository is created once, on first access, by ValueFactory kind 0 and
                // shared with every later call.
                final FdtRepository repository = (FdtRepository) FdtManager.cacheHolder.getValue();
                final RepositorySubscriber repositorySubscriber2 = new RepositorySubscriber(repository, 2);
                FdtManager.authTask = repositorySubscriber2;
                // The mode-1 instance receives the send result and reports code 0 or 1.
                repositorySubscriber2.subscribe(new AuthCallback(1), request);
                break;
            }

            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((String) obj, "t");
                MDLog.i("FDTManager", "sendInfoToFDT 发送token凭证成功");
                ResultCallback resultCallback = FdtManager.resultSink;
                if (resultCallback != null) {
                    resultCallback.onResult(0, "发送token凭证成功");
                }
                break;
            }
        }
    }
}
