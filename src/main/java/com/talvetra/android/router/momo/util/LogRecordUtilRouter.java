/*
 * Contract for recording events keyed by source, item id and item value: item clicks, shows,
 * complete shows and profile clicks. It also batch-logs shown items as ExposureMeta lists, uploads
 * the records of a source, and records list enter and exit events. CLICK_AVATAR is declared on
 * both the interface and Companion with the same value.
 */
package com.talvetra.android.router.momo.util;

import java.util.List;

public interface LogRecordUtilRouter {
    void logItemClickCustom(String source, String itemId, String itemValue, String itemName);

    void logItemClick(String source, String itemId, String itemValue);

    void logItemShow(String source, String itemId, String itemValue);

    void logItemCompletelyShow(String source, String itemId, String itemValue);

    void logItemProfileClick(String source, String itemId, String itemValue);

    void logItemShowSync(String source, List<ExposureMeta> list);

    void uploadRecord(String source);

    void logListExit(String listKey, String itemValue, String itemName);

    void logListEnter(String listKey, String itemValue, String itemName);

    final class Companion {
        static final LogRecordUtilRouter.Companion INSTANCE = new LogRecordUtilRouter.Companion();
        public static final String CLICK_AVATAR = ":click_head";

        private Companion() {
        }
    }

    /**
     * Plain mutable record of one shown item, passed in lists to logItemShowSync; every field
     * starts null and changes only through its setter.
     */
    final class  ExposureMeta {
        private String itemId;

        private String itemValue;

        private String source;

        /**
         * Boxed Long, so getTimestamp returns null, not 0, until a time is set.
         */
        private Long timestamp;

        public final String getItemId() {
            return this.itemId;
        }

        public final void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public final String getItemValue() {
            return this.itemValue;
        }

        public final void setItemValue(String itemValue) {
            this.itemValue = itemValue;
        }

        public final String getSource() {
            return this.source;
        }

        public final void setSource(String source) {
            this.source = source;
        }

        public final Long getTimestamp() {
            return this.timestamp;
        }

        public final void setTimestamp(Long timestamp) {
            this.timestamp = timestamp;
        }
    }

    String CLICK_AVATAR = ":click_head";
    Companion COMPANION = Companion.INSTANCE;
}
