/*
 * Immutable value holding a list, a finish flag and an anchor string. Equality, hashing and text
 * output are built from all three fields.
 */
package app.pellelix;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import util.StringUtils;

public final class ConversationFindListResult {
    public final List list;
    public final boolean finish;

    public final String netAnchor;

    /**
     * Takes netAnchor first, although the fields, equals and toString place it last, so callers
     * must pass the arguments in this constructor's order.
     */
    public ConversationFindListResult(String netAnchor, List list, boolean finish) {
        this.list = list;
        this.finish = finish;
        this.netAnchor = netAnchor;
    }

    /**
     * Two results are equal when list, finish and anchor all match; a null list matches only
     * another null list.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConversationFindListResult)) {
            return false;
        }
        ConversationFindListResult conversationFindListResult = (ConversationFindListResult) other;
        List list = conversationFindListResult.list;
        List list2 = this.list;
        if (!Intrinsics.areEqual(list2, list)) {
            return false;
        }
        if (this.finish == conversationFindListResult.finish) {
            return Intrinsics.areEqual(this.netAnchor, conversationFindListResult.netAnchor);
        }
        return false;
    }

    /**
     * Folds list, finish and netAnchor with multiplier 31, and a null list counts as 0. netAnchor
     * is dereferenced directly, so hashing requires a non-null anchor.
     */
    @Override
    public final int hashCode() {
        List list = this.list;
        return this.netAnchor.hashCode() + ((Boolean.hashCode(this.finish) + ((list == null ? 0 : list.hashCode()) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sbAppend = new StringBuilder("SDKPelleLixConversationFindListResult(list=").append(this.list).append(", finish=").append(this.finish).append(", netAnchor=");
        return StringUtils.appendWithSuffix(sbAppend, this.netAnchor, ")");
    }
}
