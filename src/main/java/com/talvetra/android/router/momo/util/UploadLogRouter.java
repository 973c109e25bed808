/*
 * Declares the contract for upload logging and resumable upload progress. Its methods meet around
 * two types: findEntityByPath returns an IUploadTaskProgress that updateEntity accepts back, and
 * saveUploadLog takes a filled UploadLogContent keyed by a uuid, such as the one getTaskUUID
 * reports. The four status strings are declared twice, once as interface constants and once inside
 * Companion, whose single instance is exposed through the companion field. Both copies hold equal
 * text and have to be edited together.
 */
package com.talvetra.android.router.momo.util;

public interface UploadLogRouter {

    String UPLOAD_STATUS_CANCLE = "cancle";

    String UPLOAD_STATUS_ERRO = "response_fail";

    String UPLOAD_STATUS_FAIL = "send_fail";

    String UPLOAD_STATUS_SUCCESS = "send_finish";

    /**
     * A plain mutable holder with no validation and no synchronization: each setter stores its
     * argument as given, null included for the String fields, and each getter returns the stored
     * value. Numeric fields start at 1 and String fields start empty, except result, which starts
     * as "1". A record filled by no setter therefore still reads as nonzero sizes, counts and
     * timings.
     */
    final class UploadLogContent {

        /**
         * 总大小（字节）
         */
        private long file_size = 1;

        /**
         * 类型
         */
        private String file_type = "";

        /**
         * 总块数
         */
        private int chunk_count = 1;

        /**
         * 总块大小（字节）
         */
        private int chunk_size = 1;

        /**
         * 并发数
         */
        private int parallel_num = 1;

        /**
         * 传输大小（字节）
         */
        private long transfer_size = 1;

        /**
         * 结果
         */
        private String result = "1";

        /**
         * 重试次数
         */
        private int retry_count = 1;

        /**
         * 弹出次数
         */
        private int pop_count = 1;

        /**
         * 开始时网络状态
         */
        private String start_net_status = "";

        /**
         * 结果时网络状态
         */
        private String end_net_status = "";

        /**
         * 耗时
         */
        private float cast = 1;

        /**
         * 平均速度
         */
        private float speed = 1;

        /**
         * Starts at 1 like the other counters, so a record that is never populated reports one
         * success rather than zero. Set it explicitly when nothing succeeded.
         */
        private int successCount = 1;

        private long successSize = 1;

        private String endResult = "";

        /**
         * The code and error fields start empty rather than null. Their setters still accept null,
         * so a reader can't assume a non-null value once a setter has run.
         */
        private String code = "";

        private String errorCode = "";

        private String errorMessage = "";
        /**
         * 总大小（字节）
         */
        public long getFSz() {
            return this.file_size;
        }

        public String getFTp() {
            return this.file_type;
        }

        /**
         * 总块数
         */
        public int getChkCnt() {
            return this.chunk_count;
        }

        /**
         * 总块大小（字节）
         */
        public int getChkSz() {
            // Chunk size is an int while file and transfer sizes are longs. A single chunk is
            // capped at Integer.MAX_VALUE bytes (about 2 GiB), but totals are not.
            return this.chunk_size;
        }

        /**
         * 并发数
         */
        public int getParNum() {
            return this.parallel_num;
        }

        /**
         * 传输大小（字节）
         */
        public long getTrSz() {
            return this.transfer_size;
        }

        /**
         * 结果
         */
        public String isRs() {
            // Returns the String stored by setRs, which is "1" if setRs was never called.
            return this.result;
        }

        /**
         * 重试次数
         */
        public int getReCnt() {
            return this.retry_count;
        }

        /**
         * 弹出次数
         */
        public int getPopCnt() {
            return this.pop_count;
        }

        /**
         * 开始时网络状态
         */
        public String getSNetSt() {
            return this.start_net_status;
        }

        /**
         * 结果时网络状态
         */
        public String getENetSt() {
            return this.end_net_status;
        }

        /**
         * 耗时
         */
        public float getCast() {
            return this.cast;
        }

        /**
         * 平均速度
         */
        public float getSp() {
            // Speed is not derived here from transfer_size and cast; the getter returns whatever
            // value the caller passed to setSp.
            return this.speed;
        }

        public int getSuCCnt() {
            return this.successCount;
        }

        public long getSuSz() {
            return this.successSize;
        }

        /**
         * 结果
         */
        public String getEnRs() {
            return this.endResult;
        }

        public String getCode() {
            return this.code;
        }

        public String getEc() {
            return this.errorCode;
        }

        public String getEm() {
            return this.errorMessage;
        }

        /**
         * 总大小（字节）
         */
        public void setFSz(long value) {
            this.file_size = value;
        }

        public void setFTp(String value) {
            this.file_type = value;
        }

        /**
         * 总块数
         */
        public void setChkCnt(int value) {
            this.chunk_count = value;
        }

        /**
         * 总块大小（字节）
         */
        public void setChkSz(int value) {
            this.chunk_size = value;
        }

        /**
         * 并发数
         */
        public void setParNum(int value) {
            this.parallel_num = value;
        }

        /**
         * 传输大小（字节）
         */
        public void setTrSz(long value) {
            this.transfer_size = value;
        }

        /**
         * 结果
         */
        public void setRs(String value) {
            this.result = value;
        }

        /**
         * 重试次数
         */
        public void setReCnt(int value) {
            this.retry_count = value;
        }

        /**
         * 弹出次数
         */
        public void setPopCnt(int value) {
            this.pop_count = value;
        }

        /**
         * 开始时网络状态
         */
        public void setSNetSt(String value) {
            this.start_net_status = value;
        }

        /**
         * 结果时网络状态
         */
        public void setENetSt(String value) {
            this.end_net_status = value;
        }

        /**
         * 耗时
         */
        public void setCast(float value) {
            this.cast = value;
        }

        /**
         * 平均速度
         */
        public void setSp(float value) {
            this.speed = value;
        }

        public void setSuCCnt(int value) {
            this.successCount = value;
        }

        public void setSuSz(long value) {
            this.successSize = value;
        }

        public void setEnRs(String value) {
            this.endResult = value;
        }

        public void setCode(String value) {
            this.code = value;
        }

        public void setEc(String value) {
            this.errorCode = value;
        }

        public void setEm(String value) {
            this.errorMessage = value;
        }
    }

    /**
     * The private constructor and the single INSTANCE mean Companion is reachable only through
     * that instance, or through its static constants directly.
     */
    final class Companion {
        public static final String UPLOAD_STATUS_CANCLE = "cancle";

        public static final String UPLOAD_STATUS_ERRO = "response_fail";

        public static final String UPLOAD_STATUS_FAIL = "send_fail";

        public static final String UPLOAD_STATUS_SUCCESS = "send_finish";

        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

    /**
     * Interface fields are implicitly public, static and final, so every implementer shares this
     * one Companion reference.
     */
    Companion companion = Companion.INSTANCE;

    /**
     * This is the progress entity that the lookup and update methods below pass around.
     * UploadProgressManagerRoouter.isResumable also takes it.
     */
    interface IUploadTaskProgress {
        String getTaskUUID();

        long getUploadedSize();

        void increaseRetryTime();
    }

    IUploadTaskProgress findEntityByPath(String filepath);

    /**
     * Here chunkSize is a long, while UploadLogContent keeps chunk size as an int. Values above
     * Integer.MAX_VALUE fit here but not in a log record.
     */
    void createNewEntity(String uuid, String filePath,
                         String fileType, long fileSize, long chunkSize);

    void updateEntity(IUploadTaskProgress log);

    void saveUploadLog(String uuid, UploadLogContent logContent);

    boolean needUploadServer();

    void updateTimeInPreference(long uploadTime);

    void locationPermissionReqLogUpload(String errorUUID);

}
