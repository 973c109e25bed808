package info.torvemex.android.appasm

/**
 * A qualifier identified by a string, compared and printed by value.
 */
data class StringQualifier(val value: String) : Qualifier {
    override fun toString(): String {
        return value
    }
}
