/*
 * Holds the set of report endpoint URLs, with two preset sets, DOMESTIC and OVERSEA, that differ
 * in host and in an "Oversea" suffix on each path. Builder starts every field from DOMESTIC, so
 * any setter that is never called keeps the domestic URL. build copies the builder's current
 * fields into a new immutable instance.
 */
package com.mm.rifle

/**
 * As a data class, two instances with the same eleven URLs compare equal, and copy() can change
 * one endpoint of a preset without using the Builder.
 */
data class CompassApiEndpoints(
    val domainUrl:String,
    val uploadCrash:String,
    val codeBoot:String,
    val enterBusinessInfo:String,
    val log:String,
    val logBatch:String,
    val symbolCheck:String,
    val symbolUpload:String,
    val uploadPerformance:String,
    val clientConfig:String,
    val reportPageEnterBusiness:String,

) {

    /**
     * Mutable and not synchronized, so one instance should be filled from a single thread before
     * build is called.
     */
    class Builder {
        /**
         * Defaults read the companion's DOMESTIC instance, so a fresh builder builds a value equal
         * to DOMESTIC.
         */
        private var domainUrl: String = DOMESTIC.domainUrl
        private var uploadCrash: String = DOMESTIC.uploadCrash
        private var codeBoot: String = DOMESTIC.codeBoot
        private var enterBusinessInfo: String = DOMESTIC.enterBusinessInfo
        private var log: String = DOMESTIC.log
        private var logBatch: String = DOMESTIC.logBatch
        private var symbolCheck: String = DOMESTIC.symbolCheck
        private var symbolUpload: String = DOMESTIC.symbolUpload
        private var uploadPerformance: String = DOMESTIC.uploadPerformance
        private var clientConfig: String = DOMESTIC.clientConfig
        private var reportPageEnterBusiness: String = DOMESTIC.reportPageEnterBusiness
        fun domainUrl(url: String) = apply { this.domainUrl = url }
        fun uploadCrash(url: String) = apply { this.uploadCrash = url }
        fun codeBoot(url: String) = apply { this.codeBoot = url }
        fun enterBusinessInfo(url: String) =
            apply { this.enterBusinessInfo = url }

        fun log(url: String) = apply { this.log = url }
        fun logBatch(url: String) = apply { this.logBatch = url }
        fun symbolCheck(url: String) = apply { this.symbolCheck = url }
        fun symbolUpload(url: String) = apply { this.symbolUpload = url }
        fun uploadPerformance(url: String) =
            apply { this.uploadPerformance = url }

        fun clientConfig(url: String) = apply { this.clientConfig = url }
        fun reportPageEnterBusiness(url: String) =
            apply { this.reportPageEnterBusiness = url }
        /**
         * Each call makes a new instance from the current fields, so the builder can be changed
         * and built again without altering earlier results.
         */
        fun build(): CompassApiEndpoints {
            return CompassApiEndpoints(
                domainUrl = domainUrl,
                uploadCrash = uploadCrash,
                codeBoot = codeBoot,
                enterBusinessInfo = enterBusinessInfo,
                log = log,
                logBatch = logBatch,
                symbolCheck = symbolCheck,
                symbolUpload = symbolUpload,
                uploadPerformance = uploadPerformance,
                clientConfig = clientConfig,
                reportPageEnterBusiness = reportPageEnterBusiness,
            )
        }
    }

    companion object {
        /**
         * The hosts have no trailing slash, because each path below adds its own leading "/".
         */
        private const val DOMESTIC_DOMAIN = "https://report-api.example"
        private const val OVERSEA_DOMAIN = "https://report-api-intl.example"


        @JvmField
        val DOMESTIC = CompassApiEndpoints(
            domainUrl = DOMESTIC_DOMAIN,
            uploadCrash = "$DOMESTIC_DOMAIN/uploadCrash",
            codeBoot = "$DOMESTIC_DOMAIN/uploadCodeStart",
            enterBusinessInfo = "$DOMESTIC_DOMAIN/uploadEnterBusinessInfo",
            log = "$DOMESTIC_DOMAIN/log",
            logBatch = "$DOMESTIC_DOMAIN/log/batch",
            symbolCheck = "$DOMESTIC_DOMAIN/symbol/check",
            symbolUpload = "$DOMESTIC_DOMAIN/symbol/upload",
            uploadPerformance = "$DOMESTIC_DOMAIN/uploadPerformance",
            clientConfig = "$DOMESTIC_DOMAIN/performance/getClientConfig",
            reportPageEnterBusiness = "$DOMESTIC_DOMAIN/performance/performanceEnterBusinessNotice",
        )

        /**
         * The suffix is appended to the last path segment, for example "/log/batchOversea", not
         * "/log/batch/Oversea".
         */
        @JvmField
        val OVERSEA = CompassApiEndpoints(
            domainUrl = OVERSEA_DOMAIN,
            uploadCrash = "$OVERSEA_DOMAIN/uploadCrashOversea",
            codeBoot = "$OVERSEA_DOMAIN/uploadCodeStartOversea",
            enterBusinessInfo = "$OVERSEA_DOMAIN/uploadEnterBusinessInfoOversea",
            log = "$OVERSEA_DOMAIN/logOversea",
            logBatch = "$OVERSEA_DOMAIN/log/batchOversea",
            symbolCheck = "$OVERSEA_DOMAIN/symbol/checkOversea",
            symbolUpload = "$OVERSEA_DOMAIN/symbol/uploadOversea",
            uploadPerformance = "$OVERSEA_DOMAIN/uploadPerformanceOversea",
            clientConfig = "$OVERSEA_DOMAIN/performance/getClientConfigOversea",
            reportPageEnterBusiness = "$OVERSEA_DOMAIN/performance/performanceEnterBusinessNoticeOversea",
        )
    }
}
