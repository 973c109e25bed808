package com.garvolia.outbase.platform

/** Why SDKMMSecurityAPI.uploadPostBodyInfo collects device data (its preset); code is its value on the wire (app_boot codec tag 129). */
enum class SDKMMSecuritySource(@JvmField val code: Int) {
    REGISTER(0),
    LOGIN(1),
    LAUNCH(2),
    GUEST(3),
    LOGOUT(4)
}
