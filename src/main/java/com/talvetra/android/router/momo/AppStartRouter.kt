package com.talvetra.android.router.momo

import org.json.JSONObject

/**
 * AppStartRouter
 *
 * 作用：AppStart 启动项相关方法提供 Router
 *
 */
interface AppStartRouter {

  /**
   * 新手桥接卡是否正在投放中
   */
  fun isQiaoQiaoCardShowing(): Boolean

  /**
   * [key] 想要拿到AppStartConfig里面那个key对应的JSONObject
   *
   * return  返回 key 对应的 JSONObject
   */
  @Throws(Exception::class)
  fun requestAppStartConfigSync(key: String = ""): JSONObject?
}
