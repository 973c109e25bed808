/*
 * Bundles several small one-argument functions into one class, with the constructor's kind
 * choosing which function invoke runs. Some kinds test or cast the input, some log or read a
 * static field, and some build SQL-like text fragments. Kinds with no branch return Unit.
 */
package app.channel2

import android.content.res.Configuration
import android.content.res.Resources
import android.util.Log
import app.coroutine.RasterCanvas
import app.media.SyncFlags
import app.query.SortOrder
import com.garvolia.outbase.NormalFlutterActivity

class MapperFunction(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? {
        return when (kind) {
            // Kind 0 returns a Boolean that is true only for a null input.
            0 -> it == null
            1 -> it as? RasterCanvas
            2 -> {
                Log.d("SDKPelleLixInitAPIImpl", "flutterCallback called $it")
                Unit
            }
            3 -> {
                // the field is read, its value is not used
                NormalFlutterActivity.G
                Unit
            }
            4 -> {
                // the field is read, its value is not used
                SyncFlags.queue
                Unit
            }
            // True only when the night bits of uiMode equal UI_MODE_NIGHT_YES, so an undefined
            // night mode counts as false.
            5 -> ((it as Resources).configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            6 -> "?"
            7 -> {
                // For a SortOrder with column "name" and ascending true, this yields "name asc".
                val order = it as SortOrder
                "${order.column} ${if (order.ascending) "asc" else "desc"}"
            }
            8 -> {
                // Requires "column" to be a String and "isAsc" a Boolean, otherwise the casts
                // throw; for example {column: "date", isAsc: false} gives "date DESC".
                val map = it as Map<*, *>
                "${map["column"] as String} ${if (map["isAsc"] as Boolean) "ASC" else "DESC"}"
            }
            9 -> "?"
            10 -> "?"
            11 -> "?"
            // For input 3 this yields "media_type = 3"; a null input yields "media_type = null".
            12 -> "media_type = ${it as Int?}"
            else -> Unit
        }
    }
}
