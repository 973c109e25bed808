// Stand-in for the photon IM core SDK (not served): not the maker's code. The overseas instance of the app's PelleLixApi.
package com.galravan.photon.im;

/** History URLs of the overseas IM server. {@link #baseUrl} is the setting that points them at a server. */
public final class OverSeasIMApi extends PelleLixApi {
    public static volatile String baseUrl = "https://im-api-global.example";
    private static final OverSeasIMApi INSTANCE = new OverSeasIMApi();

    public static OverSeasIMApi getInnerInstance() {
        return INSTANCE;
    }

    @Override
    public String getSyncHistoryMsgUrl() {
        return baseUrl + SYNC_HISTORY_MSG_URL_PATH;
    }

    @Override
    public String getSyncHistoryGMsgUrl() {
        return baseUrl + SYNC_HISTORY_GMSG_URL_PATH;
    }
}
