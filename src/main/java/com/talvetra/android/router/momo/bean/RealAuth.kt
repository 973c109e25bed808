package com.talvetra.android.router.momo.bean

/**
 * 实人认证接口返回的实人图标和跳转的实体
 */
data class RealAuth(
    val status:Int?,
    val icon:String?,
    val goto: String?
)
