package lang

/** kotlin.Result for Java callers, which cannot call Result's mangled members (exceptionOrNull-impl, box-impl). */
object ResultUtils {
    /** The Throwable that a Result (boxed, or its raw value) holds; null on success. */
    @JvmStatic
    fun exceptionOrNull(result: Any?): Throwable? =
        (if (result is Result<*>) result else Result.success(result)).exceptionOrNull()

    /** The value of a boxed Result; null on failure. */
    @JvmStatic
    fun getOrNull(result: Any?): Any? = (result as Result<*>).getOrNull()

    /** A raw value (a ResultKt.createFailure value included) boxed as a kotlin.Result. */
    @JvmStatic
    fun box(value: Any?): Any = Result.success(value)
}
