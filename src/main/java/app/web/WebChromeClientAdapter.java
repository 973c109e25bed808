/*
 * Routes a WebView's chrome callbacks to behaviour for the host named by mode, casting owner to
 * that host on each call, so owner and mode must match or the cast throws ClassCastException. Mode
 * 2 does most of the work: it notifies the owner's chromeListeners in list order, queues console
 * and title logs through PelleLixUtils.registerDbTask, forwards progress and titles to the owner's
 * messageData, and answers JavaScript prompts itself. Mode 0 only adds popup windows, mode 1 only
 * toolbar titles, and every unmatched case falls back to the WebChromeClient default.
 */
package app.web;

import app.bean.cache.ErrorMapper;
import app.bean.cache.PelleLixUtils;
import databinding.ActivityWebViewBinding;
import app.bridge2.GeolocationClickListener;
import app.chrome.WebChromeListener;
import app.debug.DebugLog;
import app.download.MessageData;
import app.download.PermissionCancelListener;
import app.fdt.FdtManager;
import app.fdt.FdtSessionStore;
import app.log.LogFactory;
import app.log.LogTask;
import app.mk.bootstrap.ChatTypeRegistry;
import app.monitor.WebMonitorListener;
import app.record.LogRecord;
import app.report.ConsoleErrorReporter;
import app.script.ScriptChecker;
import app.script.ScriptException;
import app.service.BaseRequest;
import app.text.FileUtils;
import app.web2.WebViewUtils;
import app.webmonitor.DefaultWebMonitorListener;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.talvetra.mk.bussiness.ui.NormalWebViewActivity;

import talvetra.com.mklibrary.core.base.ui.MKWebView;
import talvetra.com.mklibrary.core.fdt.PageData;

import io.flutter.plugins.urllauncher.WebViewActivity;

public final class WebChromeClientAdapter extends WebChromeClient {

    // 宿主类型：0 为 WebViewActivity，1 为 NormalWebViewActivity，2 为 MKWebView
    public final int mode;
    /**
     * Cast to WebViewActivity, NormalWebViewActivity or MKWebView according to mode; the object
     * must be of that class for any mode-specific branch to run.
     */
    public final KeyEvent.Callback owner;

    public WebChromeClientAdapter(KeyEvent.Callback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage message) {
        switch (this.mode) {
            case 2:
                // Listeners hear every console message before any logging; null entries are
                // skipped, and the size is read again on each pass, so the loop bound follows a
                // list that changes size meanwhile.
                if (((MKWebView) this.owner).chromeListeners != null && ((MKWebView) this.owner).chromeListeners.size() > 0) {
                    for (int i = 0; i < (((MKWebView) this.owner).chromeListeners != null ? ((MKWebView) this.owner).chromeListeners.size() : 0); i++) {
                        if (((MKWebView) this.owner).chromeListeners.get(i) != null) {
                            ((WebChromeListener) ((MKWebView) this.owner).chromeListeners.get(i)).onConsoleMessage(message);
                        }
                    }
                }

                // Only ERROR-level messages take the error path; every other level becomes a
                // record with code "log" whose task flags are both false.
                ConsoleMessage.MessageLevel level = ConsoleMessage.MessageLevel.ERROR;
                if (level.equals(message.messageLevel())) {
                    String text = message.message();
                    // 以 "[CL]" 开头的错误日志携带自己的日志内容
                    String tagged;
                    // For example, "[CL]disk full" logs "disk full" under ERR_3.1, while "Uncaught
                    // TypeError" logs in full under ERR_2.3; a bare "[CL]" leaves an empty tag and
                    // is treated as untagged.
                    if (!TextUtils.isEmpty(text) && text.startsWith("[CL]")) {
                        tagged = text.substring(4);
                    } else {
                        tagged = null;
                    }
                    String logSessionKey = ((MKWebView) this.owner).getLogSessionKey();
                    boolean untagged = TextUtils.isEmpty(tagged);
                    String errorCode = !TextUtils.isEmpty(tagged) ? "ERR_3.1" : "ERR_2.3";
                    String content = TextUtils.isEmpty(tagged) ? message.message() : tagged;
                    LogRecord record = new LogRecord(logSessionKey, errorCode, 0);
                    record.message = content;
                    // Error tasks always pass true as the second argument, and the third is true
                    // only for untagged errors.
                    PelleLixUtils.registerDbTask(new LogTask(record, true, untagged));
                    // The reporter gets the raw text with any "[CL]" prefix still on it, plus the
                    // page URL, not the stripped log content.
                    if (((MKWebView) this.owner).consoleReportEnabled) {
                        ConsoleErrorReporter.report(((MKWebView) this.owner).getUrl(), ((MKWebView) this.owner).reportExtra, text);
                    }
                } else {
                    String logSessionKey = ((MKWebView) this.owner).getLogSessionKey();
                    String content = message.message();
                    LogRecord record = new LogRecord(logSessionKey, "log", 0);
                    record.message = content;
                    PelleLixUtils.registerDbTask(new LogTask(record, false, false));
                }

                if (((MKWebView) this.owner).getWebMonitorListener() != null && level.equals(message.messageLevel())) {
                    WebMonitorListener webMonitorListener = ((MKWebView) this.owner).getWebMonitorListener();
                    String monitorKey = ((MKWebView) this.owner).monitorKey;
                    message.message();
                    String currentMonitorKey = ((MKWebView) this.owner).monitorKey;
                    webMonitorListener.getClass();
                }
                // Whatever listeners or logging did, the result is the base class's, so WebView's
                // own console handling is unchanged.
                return super.onConsoleMessage(message);
            default:
                return super.onConsoleMessage(message);
        }
    }

    // 在新的 WebView 中打开新窗口
    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // Only mode 0 answers a popup request: a new WebView is built on the context of the
        // activity's c, given a GotoManager(0, this) client, and handed back through the transport
        // in resultMsg.
        switch (this.mode) {
            case 0:
                GotoManager gotoManager = new GotoManager(0, this);
                WebView newWebView = new WebView(((WebViewActivity) this.owner).c.getContext());
                newWebView.setWebViewClient(gotoManager);
                ((WebView.WebViewTransport) resultMsg.obj).setWebView(newWebView);
                // The message must be sent after setWebView, since the receiver takes the new view
                // from the transport; returning true tells WebView the window was created.
                resultMsg.sendToTarget();
                return true;
        }

          // Other modes get the default, which creates no window.
          return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
     }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        switch (this.mode) {
            case 0:
                super.onGeolocationPermissionsShowPrompt(origin, callback);
                break;

            // Mode 2 asks the user in a dialog built on the real context. Allow goes to
            // GeolocationClickListener, Deny refuses without keeping the choice, and cancelling goes to
            // PermissionCancelListener.
            case 2:
                // The default runs first; with no owner, context or callback, no dialog appears
                // and the callback is never invoked here.
                super.onGeolocationPermissionsShowPrompt(origin, callback);
                MKWebView webView = (MKWebView) this.owner;
                if (webView != null && webView.getContext() != null && callback != null) {

                    webView.getContext();
                    Context context = webView.getRealContext();
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("此网页正在获取你的地理位置信息，是否允许？");
                    builder.setPositiveButton("允许", new GeolocationClickListener(1, origin, callback));
                    builder.setNegativeButton("不允许", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, false, false);
                        }
                    });
                    builder.setOnCancelListener(new PermissionCancelListener(0, origin, callback));
                    builder.show();
                }
                break;

            default:
                super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        switch (this.mode) {
            case 0:
                return super.onJsAlert(view, url, message, result);
            case 2:
                // Starts false, so a missing view or context, or the owner's dialogsBlocked flag,
                // returns false without notifying listeners; otherwise listeners see the alert
                // before the base result is returned.
                boolean handled = false;
                if (view != null) {
                    if (view.getContext() != null) {
                        if (!((MKWebView) this.owner).dialogsBlocked) {
                            if (((MKWebView) this.owner).chromeListeners != null && ((MKWebView) this.owner).chromeListeners.size() > 0) {
                                for (int i = 0; i < (((MKWebView) this.owner).chromeListeners != null ? ((MKWebView) this.owner).chromeListeners.size() : 0); i++) {
                                    if (((MKWebView) this.owner).chromeListeners.get(i) != null) {
                                        ((WebChromeListener) ((MKWebView) this.owner).chromeListeners.get(i)).onJsAlert(view, url, message, result);
                                    }
                                }
                            }
                            handled = super.onJsAlert(view, url, message, result);
                        }
                    }
                }
                return handled;
            default:
                return super.onJsAlert(view, url, message, result);
        }
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        switch (this.mode) {
            case 0:
                return super.onJsConfirm(view, url, message, result);
            case 2:
                // Same guards as onJsAlert: a missing view or context, or dialogsBlocked, returns
                // false and skips the listeners.
                if (view != null) {
                    if (view.getContext() != null) {
                       if (!((MKWebView) this.owner).dialogsBlocked) {
                        if (((MKWebView) this.owner).chromeListeners != null && ((MKWebView) this.owner).chromeListeners.size() > 0) {
                            for (int i = 0; i < (((MKWebView) this.owner).chromeListeners != null ? ((MKWebView) this.owner).chromeListeners.size() : 0); i++) {
                                if (((MKWebView) this.owner).chromeListeners.get(i) != null) {
                                    ((WebChromeListener) ((MKWebView) this.owner).chromeListeners.get(i)).onJsConfirm(view, url, message, result);
                                }
                            }
                        }

                        // Listeners are told before the base handler, whose result becomes this
                        // callback's answer.
                        return super.onJsConfirm(view, url, message, result);

                      }
                   }
                 }
                 return false;
            default:
                return super.onJsConfirm(view, url, message, result);
            }
        }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        switch (this.mode) {
            case 0:
                return super.onJsPrompt(view, url, message, defaultValue, result);

            case 2:

            // Unlike alert and confirm, the prompt also requires the owner's own context; any
            // failed guard just cancels the result.
            if (((MKWebView) this.owner).getContext() != null && view != null && view.getContext() != null) {
                if (!((MKWebView) this.owner).dialogsBlocked) {
                    if (((MKWebView) this.owner).chromeListeners != null && ((MKWebView) this.owner).chromeListeners.size() > 0) {
                    for (int i = 0; i < (((MKWebView) this.owner).chromeListeners != null ? ((MKWebView) this.owner).chromeListeners.size() : 0); i++) {
                        if (((MKWebView) this.owner).chromeListeners.get(i) != null) {
                            ((WebChromeListener) ((MKWebView) this.owner).chromeListeners.get(i)).onJsPrompt(view, url, message, defaultValue, result);
                            }
                        }
                    }

            System.currentTimeMillis();
            try {
                // An empty URL skips the check; a ScriptException from check or from
                // handlePromptMessage is only printed, and when check throws, the message is never
                // handled.
                if (!TextUtils.isEmpty(url)) {
                    ScriptChecker.check(url);
                }
                MKWebView.handlePromptMessage((MKWebView) this.owner, message);
            } catch (ScriptException exception) {
                exception.printStackTrace();
            } finally {
                System.currentTimeMillis();
                // Runs even if handling throws: the result is cancelled so no value goes back to
                // the page, then listeners are notified a second time, now seeing the cancelled
                // result.
                result.cancel();
                    if (((MKWebView) this.owner).chromeListeners != null && ((MKWebView) this.owner).chromeListeners.size() > 0) {
                        for (int i = 0; i < (((MKWebView) this.owner).chromeListeners != null ? ((MKWebView) this.owner).chromeListeners.size() : 0); i++) {
                            if (((MKWebView) this.owner).chromeListeners.get(i) != null) {
                                ((WebChromeListener) ((MKWebView) this.owner).chromeListeners.get(i)).onJsPrompt(view, url, message, defaultValue, result);
                            }
                        }
                    }

       }
                } else {
                    // A blocked dialog still cancels, so the page's prompt call returns at once
                    // without a value.
                    result.cancel();
                }
            } else {
                // A missing owner context, view or view context cancels the prompt the same way.
                result.cancel();
            }

        // Mode 2 returns true on every path that does not throw, so WebView does not show its own
        // prompt dialog.
        return true;

                                  default:

                                 return super.onJsPrompt(view, url, message, defaultValue, result);
                                 }
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        switch (this.mode) {
            case 0:
                super.onProgressChanged(view, progress);
                break;

            case 2:

                super.onProgressChanged(view, progress);
                // Records one load event per owner: the first progress above 30 sets
                // progressLogged, so a run of 10, 35, 80, 100 records only at 35; exactly 30 does
                // not count.
                if (!((MKWebView) this.owner).progressLogged && progress > 30) {
                    ((MKWebView) this.owner).progressLogged = true;
                    ErrorMapper.recordLoadEvent((MKWebView) this.owner, "onProgressChanged");
                }

                // Listeners get every progress value, repeats included, unlike messageData below.
                if (((MKWebView) this.owner).chromeListeners != null && ((MKWebView) this.owner).chromeListeners.size() > 0) {
                    for (int i = 0; i < (((MKWebView) this.owner).chromeListeners != null ? ((MKWebView) this.owner).chromeListeners.size() : 0); i++) {
                        if (((MKWebView) this.owner).chromeListeners.get(i) != null) {
                            ((WebChromeListener) ((MKWebView) this.owner).chromeListeners.get(i)).onProgressChanged(view, progress);
                        }
                    }
                }

                // With a monitor set, each progress value is written to DebugLog.
                if (((MKWebView) this.owner).getWebMonitorListener() != null) {
                    ((DefaultWebMonitorListener) ((MKWebView) this.owner).getWebMonitorListener()).getClass();
                    DebugLog.log("onProgressChanged " + progress);
                }
                try {
                    // Sends only changes while enabled: after 40, another 40 sends nothing and 55
                    // sends "55"; lastProgress is stored only while enabled, and exceptions are
                    // printed so they never leave this callback.
                    MessageData messageData = ((MKWebView) this.owner).messageData;
                    if (messageData != null) {
                        Integer current = progress;
                        if (messageData.enabled) {
                            Integer prev = messageData.lastProgress;
                            boolean isEqual = prev != null && prev.equals(current);
                            if (!isEqual) {
                                String str = String.valueOf(progress);
                                if (str == null) str = "0";
                                messageData.sendEvent("onProgressChanged", str);
                            }
                            messageData.lastProgress = current;
                        }
                     }
                  } catch (Exception e) {
                    e.printStackTrace();
                }

        break;

     default: {
        super.onProgressChanged(view, progress);

          }
        }
      }

    @Override
    public void onReceivedIcon(WebView view, Bitmap bitmap) {
        switch (mode) {
            case 0:
                super.onReceivedIcon(view, bitmap);
                break;

            case 2:
                // Icons reach listeners after the default handling; no other mode adds anything.
                super.onReceivedIcon(view, bitmap);
                if (((MKWebView) this.owner).chromeListeners != null && ((MKWebView) this.owner).chromeListeners.size() > 0) {
                    for (int i = 0; i < (((MKWebView) this.owner).chromeListeners != null ? ((MKWebView) this.owner).chromeListeners.size() : 0); i++) {
                        if (((MKWebView) this.owner).chromeListeners.get(i) != null) {
                            ((WebChromeListener) ((MKWebView) this.owner).chromeListeners.get(i)).onReceivedIcon(view, bitmap);
                        }
                    }
                }

        break;

       default:
        super.onReceivedIcon(view, bitmap);
        }
      }

    @Override
    public Bitmap getDefaultVideoPoster() {
        switch (mode) {
            case 0:
                return super.getDefaultVideoPoster();
            case 1:
                return super.getDefaultVideoPoster();
            case 2:
                // Mode 2 decodes a fixed resource id from the application held by WebViewUtils in
                // place of the default poster, decoding it again on every call.
                return BitmapFactory.decodeResource(WebViewUtils.application.getResources(), 2131165453);
        }
              // Any mode not listed also keeps the default poster.
              return super.getDefaultVideoPoster();
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        switch (mode) {
            case 0:
                super.onReceivedTitle(view, title);
                break;

            case 1:
                 super.onReceivedTitle(view, title);
                 // Mode 1 sets the activity toolbar's title, using "" for a null title; an unset
                 // binding throws UninitializedPropertyAccessException and a null toolbar a
                 // NullPointerException.
                 ActivityWebViewBinding binding = ((NormalWebViewActivity) this.owner).binding;
                 if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                 }

                    Toolbar toolbar = (Toolbar) binding.mkToolbar;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(toolbar, "binding.mkToolbar");
                    toolbar.setTitle(title == null ? "" : title);
                    // Returns directly instead of breaking, so nothing follows the toolbar update.
                    return;

                case 2:

                // Mode 2 runs in order: default handling, listeners, page data, the messageData
                // event, then the title error check.
                super.onReceivedTitle(view, title);
                ((MKWebView) this.owner).getCurrentLogKey();

                ChatTypeRegistry.getInstance().getClass();
                if (((MKWebView) this.owner).chromeListeners != null && ((MKWebView) this.owner).chromeListeners.size() > 0) {
                    for (int i = 0; i < (((MKWebView) this.owner).chromeListeners != null ? ((MKWebView) this.owner).chromeListeners.size() : 0); i++) {
                        if (((MKWebView) this.owner).chromeListeners.get(i) != null) {
                            ((WebChromeListener) ((MKWebView) this.owner).chromeListeners.get(i)).onReceivedTitle(view, title);
                        }
                    }
                }
                // Page data is kept only while the FDT session sends the page log. The first
                // title for a pageUuid creates its entry with uuid and device id; later titles
                // only overwrite the title.
                if (BaseRequest.mkLogSendEnabled && BaseRequest.mkLogSender != null) {
                    FdtSessionStore store = FdtManager.getSession();
                    // Without a pageUuid nothing is stored for this title.
                    if (((MKWebView) this.owner).pageUuid != null) {
                        if (store.entries.get(((MKWebView) this.owner).pageUuid) == null) {
                            PageData pageData = new PageData();
                            pageData.setUuid(((MKWebView) this.owner).pageUuid);
                            pageData.setDeviceID(FileUtils.getDeviceId());
                            store.entries.put(((MKWebView) this.owner).pageUuid, pageData);
                            // Setting the title after put still reaches the stored entry, since
                            // the map holds this same object.
                            pageData.setTitle(title);
                        } else {
                            PageData entry = (PageData) store.entries.get(((MKWebView) this.owner).pageUuid);
                            if (entry != null) {
                                entry.setTitle(title);
                            }
                        }
                    } else {
                        store.getClass();
                    }
                }

                // The title is passed on as it arrived, null included.
                if (((MKWebView) this.owner).messageData != null) {
                    ((MKWebView) this.owner).messageData.sendEvent("onReceivedTitle", title);
                }

                // A title equal to "安全错误", ignoring case, queues an ERR_1.5 error log unless
                // errorReported is set; nothing here sets that flag, so each such title logs
                // again.
                if ("安全错误".equalsIgnoreCase(title) && !((MKWebView) this.owner).errorReported) {
                    PelleLixUtils.registerDbTask(LogFactory.createError(((MKWebView) this.owner).getLogSessionKey(), "ERR_1.5", title));
                }

            break;

            default:
                super.onReceivedTitle(view, title);

           }
        }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback filePathCallback, FileChooserParams fileChooserParams) {
        switch (mode) {
            case 0:
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            case 1:
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            case 2:
                // 不打开文件选择器，直接视为已处理
                boolean enabled = MKWebView.fileChooserFlag;
                ((MKWebView) this.owner).getClass();
                // A null value tells WebView no file was chosen, closing the request so a later
                // chooser can open.
                filePathCallback.onReceiveValue(null);
                return true;
        }

        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }
}
