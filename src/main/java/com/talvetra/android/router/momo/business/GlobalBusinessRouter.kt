/*
 * Declares calls into the main tab screen: its bottom view and current fragment are read or
 * toggled through an Activity, while login, binding, recharge, profile, web and other pages open
 * from a Context.
 */
package com.talvetra.android.router.momo.business

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment

/**
 * GlobalBusinessRouter
 *
 * 作用: main tab 相关方法提供 Router
 *
 */
interface GlobalBusinessRouter {

  /**
   * 获取主模块 Activity 中的 BottomView
   */
  fun getMainTabBottomView(activity: Activity): View?

  /**
   * 更新主模块 BottomView
   */
  fun updateBottomView(activity: Activity, isVisible: Boolean)

  /**
   * 获取主页面当前 Fragment
   */
  fun getMainTabCurrentFragment(activity: Activity): Fragment?

  /**
   * 打开登录页面
   * [source]:  login_undefined ：未定义，常用于 deeplink   、login_exp_first ：体验   注册/登录
   *            、login_reg ：直接注册/登录页  、login_registration_welcome ：欢迎页
   */
  fun openLoginPage (context: Context, source: String)

  /**
   * 打开绑定手机号页面
   */
  fun openBindPhoneNumberPage(context: Context)

  /**
   * 打开设置页面
   */
  fun openLiveSetting(context: Context)

  /**
   * 打开充值页面
   */
  fun openRechargePage(context: Context)

  fun openSinaCommunityBindPage(context: Context)

  fun openWebView(context: Context, url: String)

  fun openUserMiniProfile(context: Context, momoid: String, type: Int)

  fun openUserProfile(context: Context, momoid: String)

  /**
   * Overloads the two-argument form with a source string; openUserProfileWithSrc takes the same
   * types under its own name.
   */
  fun openUserProfile(context: Context, momoid: String, source: String)

  fun openUserProfileWithSrc(context: Context, momoid: String, src: String)

  fun openUserProfileFromLocal(context: Context, momoid: String)

  fun openNetCheckPage(context: Context)

  /**
   * Takes an Activity and a requestCode, so the picked result comes back through that code; the
   * returned String is nullable.
   */
  fun openSingleFriendsSelectPageForResult(activity: Activity, from: String, requestCode: Int): String?

  fun openToastPermissionDialogPage(context: Context, msg: String)

  /**
   * Kotlin picks the overload above for a two-argument call because it needs no default, so
   * reaching this one takes an explicit isLive.
   */
  fun openToastPermissionDialogPage(context: Context, msg: String, isLive: Boolean = false)

  fun releaseImageFaceDetect()

  fun cityCardRemoveWindowIfNeeded(context: Context)
}
