/*
 * Abstract base that overrides every IUser method, including those from IUserVIPInfo and
 * IPrettyIdUser, with a fixed result, so a subclass overrides only what it has data for. Most
 * object getters return null, numbers return 0 and flags return false; the exceptions are the
 * empty avatar and sex, the boxed 0.0 coordinates, a live status of -1 and a locater of 200. No
 * method reads a field or calls another, so no default is derived from another one, and the two
 * setters store nothing.
 */
package com.talvetra.android.router.momo.bean;

import java.util.Date;
import java.util.List;

public abstract class SimpleUser implements IUser {

    @Override
    public String getAvatar() {
        // Returns an empty string rather than null, so callers can call String methods on the
        // avatar without a null check.
        return "";
    }

    @Override
    public Double getLocAcc() {
        return 0.0;
    }

    @Override
    public Double getLocLat() {
        // A boxed 0.0 instead of null means unboxing won't throw, but 0.0 is also a real
        // coordinate and can't be told apart from an actual reading at that point.
        return 0.0;
    }

    @Override
    public Double getLocLng() {
        return 0.0;
    }

    @Override
    public String getSex() {
        // Empty rather than null, like getAvatar.
        return "";
    }

    @Override
    public IUserActivityTag getActivityTag() {
        return null;
    }

    @Override
    public int getAge() {
        return 0;
    }

    @Override
    public String getAreaCode() {
        return null;
    }

    @Override
    public long getBalance() {
        return 0;
    }

    @Override
    public Date getBlocktime() {
        return null;
    }

    @Override
    public int getCertificateCount() {
        return 0;
    }

    @Override
    public String getConstellation() {
        return null;
    }

    @Override
    public String getDisplayName() {
        // Not derived from getName or getRemarkName; a subclass that supplies a name still gets
        // null here unless it overrides this too.
        return null;
    }

    @Override
    public float getDistance() {
        return 0;
    }

    @Override
    public int getFeedCount() {
        return 0;
    }

    @Override
    public int getFeedOnlineStatus() {
        return 0;
    }

    @Override
    public String getFeedSettingBackground() {
        return null;
    }

    @Override
    public int getFeedSettingMomentCount() {
        return 0;
    }

    @Override
    public int getFollowerCount() {
        return 0;
    }

    @Override
    public int getFollowingCount() {
        return 0;
    }

    @Override
    public int getGrowthLevel() {
        return 0;
    }

    @Override
    public int getLiveSceneLevel() {
        return 0;
    }

    @Override
    public int getLiveStatus() {
        // -1 matches none of the ON_VIDEO_LIVE, ON_RADIO_LIVE or ON_NEARBY_PEOPLE_LIVE values (1,
        // 2, 3) declared in IUser.
        return -1;
    }

    @Override
    public String getLoadImageId() {
        return null;
    }

    @Override
    public String getLocalDistance() {
        return null;
    }

    @Override
    public int getLocater() {
        // Returns 200, not 0 like the other int getters; a subclass that needs another value must
        // override it.
        return 200;
    }

    @Override
    public Date getLocationTimestamp() {
        // Same null result as IUser.DefaultImpls.getLocationTimestamp; getPhoto below matches
        // DefaultImpls as well.
        return null;
    }

    @Override
    public String getMarkIcon() {
        return null;
    }

    @Override
    public List<String> getMicroVideoUserLabels() {
        return null;
    }

    @Override
    public String getMomoid() {
        return null;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public int getNewFollowerCount() {
        return 0;
    }

    @Override
    public int getOnlineStatusMark() {
        return 0;
    }

    @Override
    public IUserOnlineTag getOnlineTag() {
        return null;
    }

    @Override
    public String getOnlineTimeText() {
        return null;
    }

    @Override
    public String getPhoneNumber() {
        return null;
    }

    @Override
    public String[] getPhoto() {
        return null;
    }

    @Override
    public IProfileRealAuth getRealAuth() {
        return null;
    }

    @Override
    public String getRelation() {
        return null;
    }

    @Override
    public String getRemarkName() {
        return null;
    }

    @Override
    public String getSession() {
        return null;
    }

    @Override
    public long getShopUpdateTime() {
        return 0;
    }

    @Override
    public int getShowGreet() {
        return 0;
    }

    @Override
    public String getSignature() {
        return null;
    }

    @Override
    public String getSignexColor() {
        return null;
    }

    @Override
    public String getSignexContent() {
        return null;
    }

    @Override
    public String getSignexIcon() {
        return null;
    }

    @Override
    public String getSpecialIndustryHometown() {
        return null;
    }

    @Override
    public String getSpecialIndustryName() {
        return null;
    }

    @Override
    public int getSprayMark() {
        return 0;
    }

    @Override
    public int getSvipActivityLevel() {
        return 0;
    }

    @Override
    public String[] getTagIcons() {
        return null;
    }

    @Override
    public List<IUserTag> getUserTag() {
        return null;
    }

    @Override
    public String[] getVerifyIcon() {
        return null;
    }

    @Override
    public int getVipActivityLevel() {
        return 0;
    }

    @Override
    public boolean isBindPhone() {
        return false;
    }

    @Override
    public boolean isCoreUser() {
        return false;
    }

    @Override
    public boolean isMomoVip() {
        return false;
    }

    @Override
    public boolean isMomoVipOrSvip() {
        // Fixed false, not computed from isMomoVip or isSvip, so overriding either of those alone
        // still leaves this false.
        return false;
    }

    @Override
    public boolean isMomoYearVip() {
        return false;
    }

    @Override
    public boolean isOfficial() {
        return false;
    }

    @Override
    public boolean isPrettyIdSVip() {
        return false;
    }

    @Override
    public boolean isRedStar() {
        return false;
    }

    @Override
    public boolean isShopUpdateTimeAbovePreference() {
        return false;
    }

    @Override
    public boolean isShowGreetGuide() {
        return false;
    }

    @Override
    public boolean isStar() {
        return false;
    }

    @Override
    public boolean isSvip() {
        return false;
    }

    @Override
    public boolean isSvipExperience() {
        // Stays false even after setSvipExperienceEndTime, since that setter stores nothing.
        return false;
    }

    @Override
    public boolean isVipExperience() {
        // Likewise unaffected by setVipExperienceEndTime.
        return false;
    }

    @Override
    public boolean isYearSvip() {
        return false;
    }

    /**
     * Discards endTime; a subclass whose experience flags must react has to override both this
     * setter and the matching experience query.
     */
    @Override
    public void setSvipExperienceEndTime(long endTime) {
    }

    @Override
    public void setVipExperienceEndTime(long endTime) {
    }

    @Override
    public boolean showRelation() {
        // False by default, so relation display stays off whatever a subclass's getRelation
        // returns.
        return false;
    }
}
