/*
 * Builds a point from a map: kind, target, c1, and c2 only when kind is 3.
 */
package geometry.option

import android.graphics.Point

class PointOption(
    map: Map<*, *>
) : GeometryOption(map) {
    val kind = map["kind"] as Int
    val target: Point = readPoint("target")
    val control1: Point = readPoint("c1")
    val control2: Point? = if (kind == 3) readPoint("c2") else null
}
