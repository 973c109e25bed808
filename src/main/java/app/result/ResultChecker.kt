package app.result

/** Builds the failed outcome that a Pigeon FlutterApi callback receives. */
object ResultChecker {
    @JvmStatic
    fun wrap(error: Throwable): Result<Nothing> = Result.failure(error)
}
