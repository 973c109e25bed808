/*
 * Computes one of three values on each invoke, chosen by kind: 0 gives a new date formatter, 1 the
 * hprofs folder under the app cache directory, and any other kind a process label. The companion
 * holds one instance per kind.
 */
package app.hprof

import com.tencent.matrix.Matrix
import com.tencent.matrix.util.MatrixUtil
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class LazyHprofValue(private val kind : Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US)
            1 -> File(Matrix.with().application.cacheDir.absolutePath + "/hprofs")
            else -> {
                val processName = Matrix.with().let {
                    if (MatrixUtil.isInMainProcess(it.application)) {
                        "Main"
                    } else {
                        val pName = MatrixUtil.getProcessName(Matrix.with().application)
                        val parts = pName.split(":")
                        // For "com.app:push" the label is "push"; a name with no colon gives
                        // "unknown".
                        if (parts.size > 1) parts[1] else "unknown"
                    }
                }
                processName
            }
        }
    }

    companion object {
        val DATE_FORMAT = LazyHprofValue(0)
        val HPROF_DIR = LazyHprofValue(1)
        val PROCESS_NAME = LazyHprofValue(2)
    }
}
