package app.navigation

/**
 * Pigeon enum of the shared codec (SdkMessageCodec); code is its value on the wire. The code names
 * no value of it; the values follow the app's goto origins: the launch intent's "goto" extra, a
 * push click, a scheme link, and a goto issued by Flutter itself.
 */
enum class GotoSource(@JvmField val code: Int) {
    INTENT(0),
    PUSH(1),
    SCHEME(2),
    FLUTTER(3)
}
