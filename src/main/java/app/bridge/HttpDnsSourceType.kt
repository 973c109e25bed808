package app.bridge

/** Where an HTTP-DNS download is stored; code is its value on the wire. */
enum class HttpDnsSourceType(@JvmField val code: Int) {
    DOCUMENTS(0),
    CUSTOM_PATH(1)
}
