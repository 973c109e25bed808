package app.bridge

/** HTTP-DNS error kind; code is its value on the wire. */
enum class ErrorCode(@JvmField val code: Int) {
    UNKNOWN(0),
    NETWORK(1),
    TIMEOUT(2),
    CANCELED(3),
    INVALID(4),
    FILE(5)
}
