/*
 * Wraps a float color matrix as an image option, with equality and hashing taken from the array
 * contents, so two options holding equal values match.
 */
package image.option

data class ColorOption(
    val matrix: FloatArray
) : ImageOption {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ColorOption

        if (!matrix.contentEquals(other.matrix)) return false

        return true
    }

    override fun hashCode(): Int {
        return matrix.contentHashCode()
    }

    companion object {
        /**
         * Four rows of five values, one row per labelled channel, with ones on the diagonal.
         */
        val IDENTITY = ColorOption(
            floatArrayOf(
                1f, 0f, 0f, 0f, 0f, // r
                0f, 1f, 0f, 0f, 0f, // g
                0f, 0f, 1f, 0f, 0f, // b
                0f, 0f, 0f, 1f, 0f  // a
            )
        )
    }
}
