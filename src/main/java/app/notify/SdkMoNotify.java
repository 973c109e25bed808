/*
 * Holds one notification message in twenty-two final, nullable fields: text fields as String,
 * numeric options as Long, two flags as Boolean, and a raw Map of extra data. equals, hashCode and
 * toString cover every field in declaration order. Two instances are equal exactly when each pair
 * of fields is either null on both sides or equal by its own equals. Nothing is validated or
 * defaulted, so absent values stay null.
 */
package app.notify;

import java.util.Map;

public final class SdkMoNotify {
  @androidx.annotation.Nullable
  public final String id;
  @androidx.annotation.Nullable
  public final String toPkg;
  @androidx.annotation.Nullable
  public final String type;
  @androidx.annotation.Nullable
  public final String title;
  @androidx.annotation.Nullable
  public final String desc;
  @androidx.annotation.Nullable
  public final String action;
  /**
   * Numeric options are boxed Long, so a missing value (null) stays distinct from 0 in equals,
   * hashCode and toString.
   */
  @androidx.annotation.Nullable
  public final Long actionType;
  @androidx.annotation.Nullable
  public final String icon;
  @androidx.annotation.Nullable
  public final Long sound;
  @androidx.annotation.Nullable
  public final String soundType;
  @androidx.annotation.Nullable
  public final Long backgroundShow;
  @androidx.annotation.Nullable
  public final Long vibrate;
  @androidx.annotation.Nullable
  public final Long light;
  @androidx.annotation.Nullable
  public final Long time;
  @androidx.annotation.Nullable
  public final Long showTime;
  @androidx.annotation.Nullable
  public final Long showExpire;
  /**
   * The two flags are Boolean objects with three states: true, false and null.
   */
  @androidx.annotation.Nullable
  public final Boolean popNotify;
  @androidx.annotation.Nullable
  public final Boolean autoCancel;
  @androidx.annotation.Nullable
  public final String channelId;
  @androidx.annotation.Nullable
  public final Long logType;
  @androidx.annotation.Nullable
  public final Long multi;
  /**
   * A raw map held by the reference passed in. Its entries take part in equals, hashCode and
   * toString, so changing the map after construction changes them too, and an instance already
   * used as a hash key may no longer be found.
   */
  @androidx.annotation.Nullable
  public final Map data;

  /**
   * Assigns each argument as given, in the same order as the fields, with no copying, null checks
   * or defaults.
   */
  public SdkMoNotify(
      @androidx.annotation.Nullable String id,
      @androidx.annotation.Nullable String toPkg,
      @androidx.annotation.Nullable String type,
      @androidx.annotation.Nullable String title,
      @androidx.annotation.Nullable String desc,
      @androidx.annotation.Nullable String action,
      @androidx.annotation.Nullable Long actionType,
      @androidx.annotation.Nullable String icon,
      @androidx.annotation.Nullable Long sound,
      @androidx.annotation.Nullable String soundType,
      @androidx.annotation.Nullable Long backgroundShow,
      @androidx.annotation.Nullable Long vibrate,
      @androidx.annotation.Nullable Long light,
      @androidx.annotation.Nullable Long time,
      @androidx.annotation.Nullable Long showTime,
      @androidx.annotation.Nullable Long showExpire,
      @androidx.annotation.Nullable Boolean popNotify,
      @androidx.annotation.Nullable Boolean autoCancel,
      @androidx.annotation.Nullable String channelId,
      @androidx.annotation.Nullable Long logType,
      @androidx.annotation.Nullable Long multi,
      @androidx.annotation.Nullable Map data) {

    this.id = id;
    this.toPkg = toPkg;
    this.type = type;
    this.title = title;
    this.desc = desc;
    this.action = action;
    this.actionType = actionType;
    this.icon = icon;
    this.sound = sound;
    this.soundType = soundType;
    this.backgroundShow = backgroundShow;
    this.vibrate = vibrate;
    this.light = light;
    this.time = time;
    this.showTime = showTime;
    this.showExpire = showExpire;
    this.popNotify = popNotify;
    this.autoCancel = autoCancel;
    this.channelId = channelId;
    this.logType = logType;
    this.multi = multi;
    this.data = data;
  }

  @Override
  public final boolean equals(Object o) {
    // The same reference is equal at once, skipping the field comparisons.
    if (this == o) return true;
    // instanceof also rejects null; since the class is final, only another SdkMoNotify can match.
    if (!(o instanceof SdkMoNotify)) {
      return false;
    }
    SdkMoNotify other = (SdkMoNotify) o;
    // Objects.equals treats two nulls as equal and a null against a value as unequal; the data
    // maps are compared by Map.equals, that is, by their entries.
    return java.util.Objects.equals(this.id, other.id) && java.util.Objects.equals(this.toPkg, other.toPkg) && java.util.Objects.equals(this.type, other.type) && java.util.Objects.equals(this.title, other.title) && java.util.Objects.equals(this.desc, other.desc) && java.util.Objects.equals(this.action, other.action) && java.util.Objects.equals(this.actionType, other.actionType) && java.util.Objects.equals(this.icon, other.icon) && java.util.Objects.equals(this.sound, other.sound) && java.util.Objects.equals(this.soundType, other.soundType) && java.util.Objects.equals(this.backgroundShow, other.backgroundShow) && java.util.Objects.equals(this.vibrate, other.vibrate) && java.util.Objects.equals(this.light, other.light) && java.util.Objects.equals(this.time, other.time) && java.util.Objects.equals(this.showTime, other.showTime) && java.util.Objects.equals(this.showExpire, other.showExpire) && java.util.Objects.equals(this.popNotify, other.popNotify) && java.util.Objects.equals(this.autoCancel, other.autoCancel) && java.util.Objects.equals(this.channelId, other.channelId) && java.util.Objects.equals(this.logType, other.logType) && java.util.Objects.equals(this.multi, other.multi) && java.util.Objects.equals(this.data, other.data);
  }

  @Override
  public final int hashCode() {
    // Folds the fields in declaration order as 31 * result + field hash, with 0 for null, matching
    // equals. With id a and toPkg b the first two steps give 97 * 31 + 98 = 3105; each later field
    // multiplies by 31 again, and int overflow wraps silently.
    int result = id == null ? 0 : id.hashCode();
    result = 31 * result + (toPkg == null ? 0 : toPkg.hashCode());
    result = 31 * result + (type == null ? 0 : type.hashCode());
    result = 31 * result + (title == null ? 0 : title.hashCode());
    result = 31 * result + (desc == null ? 0 : desc.hashCode());
    result = 31 * result + (action == null ? 0 : action.hashCode());
    // Long hashes fold the high and low 32 bits together, so values differing only in their high
    // bits can still collide.
    result = 31 * result + (actionType == null ? 0 : actionType.hashCode());
    result = 31 * result + (icon == null ? 0 : icon.hashCode());
    result = 31 * result + (sound == null ? 0 : sound.hashCode());
    result = 31 * result + (soundType == null ? 0 : soundType.hashCode());
    result = 31 * result + (backgroundShow == null ? 0 : backgroundShow.hashCode());
    result = 31 * result + (vibrate == null ? 0 : vibrate.hashCode());
    result = 31 * result + (light == null ? 0 : light.hashCode());
    result = 31 * result + (time == null ? 0 : time.hashCode());
    result = 31 * result + (showTime == null ? 0 : showTime.hashCode());
    result = 31 * result + (showExpire == null ? 0 : showExpire.hashCode());
    // Boolean hashes are 1231 for true and 1237 for false, so a null flag (0) hashes differently
    // from either.
    result = 31 * result + (popNotify == null ? 0 : popNotify.hashCode());
    result = 31 * result + (autoCancel == null ? 0 : autoCancel.hashCode());
    result = 31 * result + (channelId == null ? 0 : channelId.hashCode());
    result = 31 * result + (logType == null ? 0 : logType.hashCode());
    result = 31 * result + (multi == null ? 0 : multi.hashCode());
    // The map's hash is the sum of its entries' hashes, so equal maps with different iteration
    // order hash alike.
    result = 31 * result + (data == null ? 0 : data.hashCode());
    return result;
  }

  @Override
  public final String toString() {
    // The text starts with SDKMoNotify( and lists every field as name=value, separated by a comma
    // and a space.
    StringBuilder toStringResult = new StringBuilder("SDKMoNotify(");
    toStringResult.append("id=");
    // StringBuilder prints a null field as null, so an instance with only id 7 set reads
    // SDKMoNotify(id=7, toPkg=null, and so on through data=null).
    toStringResult.append(this.id);
    toStringResult.append(", ");
    toStringResult.append("toPkg=");
    toStringResult.append(this.toPkg);
    toStringResult.append(", ");
    toStringResult.append("type=");
    toStringResult.append(this.type);
    toStringResult.append(", ");
    toStringResult.append("title=");
    toStringResult.append(this.title);
    toStringResult.append(", ");
    toStringResult.append("desc=");
    toStringResult.append(this.desc);
    toStringResult.append(", ");
    toStringResult.append("action=");
    toStringResult.append(this.action);
    toStringResult.append(", ");
    toStringResult.append("actionType=");
    toStringResult.append(this.actionType);
    toStringResult.append(", ");
    toStringResult.append("icon=");
    toStringResult.append(this.icon);
    toStringResult.append(", ");
    toStringResult.append("sound=");
    toStringResult.append(this.sound);
    toStringResult.append(", ");
    toStringResult.append("soundType=");
    toStringResult.append(this.soundType);
    toStringResult.append(", ");
    toStringResult.append("backgroundShow=");
    toStringResult.append(this.backgroundShow);
    toStringResult.append(", ");
    toStringResult.append("vibrate=");
    toStringResult.append(this.vibrate);
    toStringResult.append(", ");
    toStringResult.append("light=");
    toStringResult.append(this.light);
    toStringResult.append(", ");
    toStringResult.append("time=");
    toStringResult.append(this.time);
    toStringResult.append(", ");
    toStringResult.append("showTime=");
    toStringResult.append(this.showTime);
    toStringResult.append(", ");
    toStringResult.append("showExpire=");
    toStringResult.append(this.showExpire);
    toStringResult.append(", ");
    toStringResult.append("popNotify=");
    toStringResult.append(this.popNotify);
    toStringResult.append(", ");
    toStringResult.append("autoCancel=");
    toStringResult.append(this.autoCancel);
    toStringResult.append(", ");
    toStringResult.append("channelId=");
    toStringResult.append(this.channelId);
    toStringResult.append(", ");
    toStringResult.append("logType=");
    toStringResult.append(this.logType);
    toStringResult.append(", ");
    toStringResult.append("multi=");
    toStringResult.append(this.multi);
    toStringResult.append(", ");
    toStringResult.append("data=");
    // The map is printed with its own toString, for example {k=v}.
    toStringResult.append(this.data);
    // Closes the text; no trailing separator follows data.
    toStringResult.append(")");
    return toStringResult.toString();
  }

}
