/*
 * Turns issues reported by Matrix plugins into this program's own reports; the only hook with code
 * is onReportIssue, which dispatches on the issue type string. Evil-method issues whose detail is
 * a StallType become AnrEvent reports. Memory issues produced in FORK_ANALYSE dump mode have their
 * leak_detail text parsed into a JSON array of reference entries. That array, the page path held
 * by PageMonitor.tracker and the activity name are packed into a GarvoTo, which is queued and
 * uploaded through the TraceInitializer singleton.
 */
package com.mm.rifle

import app.anr.AnrEvent
import app.mk.bootstrap.FileStore as ReportStorage
import app.radar.AppContextHolder as TaskQueue
import app.radar.TraceInitializer
import anr.StallType
import monitor.PageMonitor
import garvoto.GarvoTo
import com.tencent.matrix.plugin.Plugin
import com.tencent.matrix.plugin.PluginListener
import com.tencent.matrix.report.Issue

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal object MatrixPluginListener : PluginListener {

    override fun onStart(plugin: Plugin?) {
    }

    override fun onStop(plugin: Plugin?) {
    }

    /**
     * Issue types other than the two handled here are ignored, and so are memory issues from any
     * other dump mode.
     */
    override fun onReportIssue(issue: Issue) {
        when (issue.type) {
            "Trace_EvilMethod" -> {
                val detail: Any? = issue.extra.get("detail")
                // A detail that is not a StallType reports nothing. Among StallType values, only
                // STARTUP, LAG and ANR report, and only the lag and ANR pass the
                // processError text.
                if (detail is StallType) {
                    when (detail) {
                        StallType.STARTUP->
                            AnrEvent.report(null)
                        StallType.LAG, StallType.ANR->
                            AnrEvent.report(issue.extra.optString("processError"))
                        else -> {}
                    }
                }
            }
            "memory" -> {
                if (issue.extra.optString("dump_mode") == "FORK_ANALYSE") {
                    val code: String = issue.extra.optString("activity")
                    val extra: String = issue.extra.optString("leak_detail")
                    // Text without the marker is dropped; when the marker appears more than once,
                    // everything after its first occurrence is parsed.
                    if (extra.contains("Leak Reference:")) {
                        //截取Leak Reference之后的内容
                        val firstIndex = extra.indexOf("Leak Reference:")
                        val tracer = extra.substring(firstIndex + "Leak Reference:".length)
                        // Entries are separated by semicolons and blank ones are filtered out, so
                        // a trailing separator adds no empty entry.
                        val javaObjectLeakResult = tracer.split(";")

                        val leakList =
                            javaObjectLeakResult.asSequence().filter{it.isNotBlank()}.map {result->
                                val leakResult = result.split(" ").map{it.trim()}
                                if (leakResult.isEmpty()) return@map null

                                val referenceType = leakResult[0]

                                JSONObject().apply {
                                    // Only these three first words count as a reference type.
                                    // "static com.a.B sInst" gives referenceType static, className
                                    // com.a.B and referenceName sInst. "com.a.B mField" gives
                                    // referenceType "", className com.a.B and referenceName
                                    // mField. Missing words become "".
                                    if (referenceType == "static" || referenceType == "array" || referenceType == "thread") {
                                        put("referenceType",referenceType)
                                        put("className",leakResult.getOrNull(1) ?:"")
                                        put("referenceName",leakResult.getOrNull(2) ?:"")
                                    } else {
                                        put("referenceType","")
                                        put("className",leakResult.getOrNull(0) ?:"")
                                        put("referenceName",leakResult.getOrNull(1) ?:"")
                                    }
                                }
                            }.filterNotNull()
                        val leakJsonArray = JSONArray()
                        leakList.forEach {
                            leakJsonArray.put(it)
                        }

                        val garvoTo = GarvoTo()
                        garvoTo.leakList=leakJsonArray
                        // Takes a snapshot of the page path as it is when the issue is reported,
                        // not as it was when the leak occurred.
                        val pagePathArray = JSONArray()
                        for (page in PageMonitor.tracker.pagePath) {
                            pagePathArray.put(page)
                        }
                        garvoTo.pagePath = pagePathArray
                        // A failure to add the page name leaves the report without
                        // completePageName but still sends it.
                        try {
                            garvoTo.json.put("completePageName", code)
                        }catch (e: JSONException){
                            // ignore
                        }

                        val traceInit = TraceInitializer.getInstance()
                        val storage: ReportStorage? = traceInit.storage
                        // With no storage configured the report is neither queued nor uploaded;
                        // with storage but no task queue, it is only uploaded.
                        if (storage != null) {
                            val taskQueue: TaskQueue? = traceInit.taskQueue
                            taskQueue?.enqueue(garvoTo)
                            storage.upload(garvoTo)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy(plugin: Plugin?) {
    }

    override fun onInit(plugin: Plugin?) {
    }
}
