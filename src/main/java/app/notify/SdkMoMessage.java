/*
 * Value object carrying one pass-through message in the shape sent to the Dart listener. Every
 * field is nullable, and equality, hashing and the string form are all based on the field values.
 */
package app.notify;

import app.text.StringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SdkMoMessage {
    public final String id;
    public final String toPkg;
    public final Long time;
    /**
     * Held as Long rather than int because PassThroughMessageSender widens the SDK's int type
     * before building this object.
     */
    public final Long type;
    public final String text;

    public SdkMoMessage(String id, String toPkg, Long time, Long type, String text) {
        this.id = id;
        this.toPkg = toPkg;
        this.time = time;
        this.type = type;
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SdkMoMessage)) {
            return false;
        }
        SdkMoMessage sdkMoMessage = (SdkMoMessage) obj;
        // Intrinsics.areEqual compares null-safely, so two messages with matching null fields are
        // equal.
        return Intrinsics.areEqual(this.id, sdkMoMessage.id) && Intrinsics.areEqual(this.toPkg, sdkMoMessage.toPkg) && Intrinsics.areEqual(this.time, sdkMoMessage.time) && Intrinsics.areEqual(this.type, sdkMoMessage.type) && Intrinsics.areEqual(this.text, sdkMoMessage.text);
    }

    @Override
    public final int hashCode() {
        String id = this.id;
        // A 31-multiplier fold in which a null field contributes 0; an all-null message hashes to
        // 0.
        int hashCode = (id != null ? id.hashCode() : 0) * 31;
        String toPkg = this.toPkg;
        int hashCode2 = (hashCode + (toPkg != null ? toPkg.hashCode() : 0)) * 31;
        Long time = this.time;
        int hashCode3 = (hashCode2 + (time != null ? time.hashCode() : 0)) * 31;
        Long type = this.type;
        int hashCode4 = (hashCode3 + (type != null ? type.hashCode() : 0)) * 31;
        String text = this.text;
        return hashCode4 + (text != null ? text.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The label is spelled SDKMoMessage rather than the class name. The text field and the
        // closing parenthesis are passed to StringUtils.finish.
        StringBuilder sb = new StringBuilder("SDKMoMessage(id=");
        sb.append(this.id);
        sb.append(", toPkg=");
        sb.append(this.toPkg);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", text=");
        return StringUtils.finish(sb, this.text, ")");
    }
}
