/*
 * Unpacks a map into the byte array under src.memory and an index range built from position.
 */
package image.option

import app.range.IndexRange

class SourceBuffer(map: Map<*, *>) {
    val memory: ByteArray
    val position: IndexRange


    init {
        val headers = map["src"] as Map<*, *>
        memory = headers["memory"] as ByteArray
        val positionMap = map["position"] as Map<*, *>
        position = IndexRange(positionMap)
    }
}
