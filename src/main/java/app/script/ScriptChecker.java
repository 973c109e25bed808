package app.script;

import app.download.UrlFilter;

/** Gate of the MK bridge: only pages on the allow-list (SDKMKGlobalApi.setWhiteList) may call it. */
public final class ScriptChecker {
    private ScriptChecker() {
    }

    public static void check(String url) throws ScriptException {
        if (!UrlFilter.isAllowedUrl(url)) {
            throw new ScriptException("bridge refused for " + url);
        }
    }
}
