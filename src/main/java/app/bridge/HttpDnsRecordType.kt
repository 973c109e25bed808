package app.bridge

/** HTTP-DNS response mode: in memory, to a file, or chosen by size (AUTO); code is its value on the wire. */
enum class HttpDnsRecordType(@JvmField val code: Int) {
    MEMORY(0),
    FILE(1),
    AUTO(2)
}
