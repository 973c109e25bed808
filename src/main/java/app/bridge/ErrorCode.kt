package app.bridge

/** HTTP-DNS error kind (the names ResponseWriter and the host answer with); code is its value on the wire. */
enum class ErrorCode(@JvmField val code: Int) {
    UNKNOWN(0),
    NETWORK(1),
    TIMEOUT(2),
    CANCELED(3),
    FILE_EXISTS(4),
    INVALID_PATH(5)
}
