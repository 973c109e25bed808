package com.talvetra.android.router.momo

/**
 * HotfixRouter
 *
 * 作用：发起修复校验提供 Router
 *
 */
interface HotfixRouter {

  /**
   * 校验
   *
   * [tag] 要校验类的tag
   * [params] 校验参数
   */
  fun fixVerify(tag: String, params: Map<String, String>? = null)

}
