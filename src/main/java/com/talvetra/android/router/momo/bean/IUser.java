/*
 * Defines the full user record that other code reads, combining profile, location, social counts,
 * live status and the VIP flags inherited from IUserVIPInfo and IPrettyIdUser. Live-mode numbers
 * and relation strings are declared twice, once as interface fields and once in the nested
 * Companion, which is reachable through COMPANION. DefaultImpls offers static fallbacks for two
 * accessors. Two setters let callers push experience end times into an otherwise read-only
 * contract.
 */
package com.talvetra.android.router.momo.bean;

import java.util.Date;
import java.util.List;

public interface IUser extends IUserVIPInfo {
    /**
     * Interface fields are implicitly public static final; each value is repeated in Companion, so
     * changing one copy without the other makes them disagree.
     */
    String MomoID10000 = "10000";
    int ON_NEARBY_PEOPLE_LIVE = 3;
    int ON_RADIO_LIVE = 2;
    int ON_VIDEO_LIVE = 1;
    /**
     * Relation names are String values, so compare them with equals rather than ==.
     */
    String RELATION_BOTH = "both";
    String RELATION_FANS = "fans";
    String RELATION_FOLLOW = "follow";
    String RELATION_NONE = "none";
    String RELATION_SELF = "self";

    /*****************************
     * Static fields through companion object
     ********************************/

    final class Companion {
        /**
         * The private constructor means INSTANCE is the only Companion object that can exist.
         */
        private Companion() {}

        public static final String MomoID10000 = "10000";
        public static final int ON_NEARBY_PEOPLE_LIVE = 3;
        public static final int ON_RADIO_LIVE = 2;
        public static final int ON_VIDEO_LIVE = 1;
        public static final String RELATION_BOTH = "both";
        public static final String RELATION_FANS = "fans";
        public static final String RELATION_FOLLOW = "follow";
        public static final String RELATION_NONE = "none";
        public static final String RELATION_SELF = "self";
        static final Companion INSTANCE = new Companion();
    }

    /**
     * Refers to the same object as Companion.INSTANCE.
     */
    static final Companion COMPANION = Companion.INSTANCE;

    IUserActivityTag getActivityTag();

    int getAge();

    String getAreaCode();

    String getAvatar();

    long getBalance();

    Date getBlocktime();

    int getCertificateCount();

    String getConstellation();

    String getDisplayName();

    float getDistance();

    int getFeedCount();

    int getFeedOnlineStatus();

    String getFeedSettingBackground();

    int getFeedSettingMomentCount();

    int getFollowerCount();

    int getFollowingCount();

    int getGrowthLevel();

    int getLiveSceneLevel();

    int getLiveStatus();

    String getLoadImageId();

    /**
     * Location values are boxed Doubles, so an implementation may return null and callers must
     * check before unboxing.
     */
    Double getLocAcc();

    Double getLocLat();

    Double getLocLng();

    String getLocalDistance();

    int getLocater();

    Date getLocationTimestamp();

    String getMarkIcon();

    List<String> getMicroVideoUserLabels();

    String getMomoid();

    String getName();

    int getNewFollowerCount();

    int getOnlineStatusMark();

    IUserOnlineTag getOnlineTag();

    String getOnlineTimeText();

    String getPhoneNumber();

    String[] getPhoto();

    IProfileRealAuth getRealAuth();

    String getRelation();

    String getRemarkName();

    String getSession();

    String getSex();

    long getShopUpdateTime();

    int getShowGreet();

    String getSignature();

    String getSignexColor();

    String getSignexContent();

    String getSignexIcon();

    String getSpecialIndustryHometown();

    String getSpecialIndustryName();

    int getSprayMark();

    String[] getTagIcons();

    List<IUserTag> getUserTag();

    String[] getVerifyIcon();

    boolean isBindPhone();

    boolean isCoreUser();

    boolean isMomoVipOrSvip();

    boolean isOfficial();

    boolean isRedStar();

    boolean isShopUpdateTimeAbovePreference();

    boolean isShowGreetGuide();

    boolean isStar();

    boolean isSvipExperience();

    boolean isVipExperience();

    /**
     * The only mutators in the contract; each takes a long end time and returns nothing.
     */
    void setSvipExperienceEndTime(long endTime);

    void setVipExperienceEndTime(long endTime);

    boolean showRelation();

    /**
     * Each helper takes the user as a parameter, ignores it, and returns null.
     */
    final class DefaultImpls {
        public static Date getLocationTimestamp(IUser iUser) {
            return null;
        }

        public static String[] getPhoto(IUser iUser) {
            return null;
        }
    }
}
