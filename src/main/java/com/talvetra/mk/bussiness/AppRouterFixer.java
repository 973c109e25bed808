package com.talvetra.mk.bussiness;

import app.bean.cache.BeanDefinitionFixer;
import app.bean.cache.BeanIdMapper;
import cache.DarkUtilRouterBean;
import app.bean.cache.ErrorMapper;
import app.bean.cache.PelleLixUtils;
import cache.UserRouterBean;
import coroutine.MessageData;
import dialog.DialogWrapper;
import app.activity.ActivityHelper;
import router.ClientRouter;
import app.text.PhotonBridgeContract;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.galravan.mdlog.MDLog;
import com.talvetra.android.router.momo.MomoRouter;
import com.talvetra.android.router.momo.UserRouter;
import com.talvetra.android.router.momo.util.DarkUtilRouter;

import info.torvemex.android.appasm.AppAsm;
import info.torvemex.android.appasm.TypeBeanDefinition;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 采用 Hack 的方式，借助反射向 AppAsm 注册 UserRouter、MomoRouter 等组件。
 */
public final class AppRouterFixer {
    /**
     * Single shared instance; the private constructor stops callers from making others, so fix()
     * is reached through INSTANCE.
     */
    public static final AppRouterFixer INSTANCE = new AppRouterFixer();

    private AppRouterFixer() {}

    public final void fix() {
        try {
            AppAsm appAsm = AppAsm.INSTANCE;
            // getAppAsmContext is looked up by name on AppAsm's own class and made accessible
            // before it is invoked; a renamed or absent method raises NoSuchMethodException, which
            // the catch at the end swallows.
            Method getContextMethod = appAsm.getClass().getDeclaredMethod("getAppAsmContext");
            getContextMethod.setAccessible(true);
            Object appAsmContext = getContextMethod.invoke(appAsm);

            Field listField = appAsmContext.getClass().getDeclaredField("beanDefinitionList");
            listField.setAccessible(true);
            Object listValue = listField.get(appAsmContext);
            // A field value that is not a List is treated like an absent one, which sets maxId to
            // 0 below.
            List beanDefinitionList = listValue instanceof List ? (List) listValue : null;

            // 已注册的最大 id，新的定义排在其后
            int maxId;
            // Scans every definition, maps each to its id with BeanIdMapper, and keeps the largest
            // by compareTo; for ids 3, 7 and 5 the result is 7, so the new entries get 8 through
            // 12. An empty or absent list gives 0, and the new ids are 1 through 5.
            if (beanDefinitionList != null) {
                Iterator iterator = beanDefinitionList.iterator();
                Comparable maxValue;
                if (!iterator.hasNext()) {
                    maxValue = null;
                } else {
                    maxValue = (Comparable) BeanIdMapper.INSTANCE.invoke(iterator.next());
                    while (iterator.hasNext()) {
                        Comparable value = (Comparable) BeanIdMapper.INSTANCE.invoke(iterator.next());
                        if (maxValue.compareTo(value) < 0) {
                            maxValue = value;
                        }
                    }
                }
                // The largest id must be an Integer; any other Comparable makes this cast throw
                // ClassCastException, which ends fix() before anything is registered.
                Integer maxInteger = (Integer) maxValue;
                if (maxInteger != null) {
                    maxId = maxInteger;
                } else {
                    maxId = 0;
                }
            } else {
                maxId = 0;
            }

            Field mapField = appAsmContext.getClass().getDeclaredField("beanDefinitionTypeMap");
            mapField.setAccessible(true);
            Object mapValue = mapField.get(appAsmContext);
            // Same rule as for the list: a value that is not a Map reaches BeanDefinitionFixer as
            // null.
            Map beanDefinitionTypeMap = mapValue instanceof Map ? (Map) mapValue : null;

            // Only the first declared constructor is taken, and setAccessible lets it be called
            // even when it is not public; when the class declares none, null is passed on.
            Constructor[] declaredConstructors = TypeBeanDefinition.class.getDeclaredConstructors();
            Constructor constructor;
            if (declaredConstructors.length == 0) {
                constructor = null;
            } else {
                constructor = declaredConstructors[0];
            }
            if (constructor != null) {
                constructor.setAccessible(true);
            }

            BeanDefinitionFixer fixer = new BeanDefinitionFixer(beanDefinitionTypeMap, constructor);
            // Each call pairs an interface with the class that serves it and a fresh id one above
            // the previous, so the five ids differ from each other and from every existing id.
            fixer.putFakeBeanDefinition(DarkUtilRouter.class, maxId + 1, DarkUtilRouterBean.class);
            fixer.putFakeBeanDefinition(MomoRouter.class, maxId + 2, FakeMomoRouter.class);
            fixer.putFakeBeanDefinition(UserRouter.class, maxId + 3, UserRouterBean.class);
            fixer.putFakeBeanDefinition(ClientRouter.class, maxId + 4, ErrorMapper.class);
            fixer.putFakeBeanDefinition(PhotonBridgeContract.class, maxId + 5, PelleLixUtils.class);
            // Logged only when all five registrations return without throwing.
            MDLog.i("AppRouterFixer", "fix AppRouter done");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final class FakeMomoRouter implements MomoRouter {
        @Override
        public boolean enableWebDns() {
            throw new MessageData();
        }

        @Override
        public boolean isPublicTest() {
            throw new MessageData();
        }

        @Override
        public boolean showDialogOnOldActivity(Activity activity, DialogWrapper dialog) {
            throw new MessageData();
        }

        @Override
        public boolean isGuestMode() {
            throw new MessageData();
        }

        @Override
        public boolean isTeenMode() {
            throw new MessageData();
        }

        @Override
        public boolean isDebugAlphaOrBetaVersion() {
            throw new MessageData();
        }

        @Override
        public long getTotalMemory() {
            throw new MessageData();
        }

        @Override
        public String getPackageName() {
            throw new MessageData();
        }

        @Override
        public String getAppName() {
            throw new MessageData();
        }

        @Override
        public String getUserAgent() {
            throw new MessageData();
        }

        @Override
        public String getDeviceId() {
            throw new MessageData();
        }

        @Override
        public String getSafeDeviceIdForLive() {
            throw new MessageData();
        }

        @Override
        public String getChannel() {
            throw new MessageData();
        }

        @Override
        public String getCookie() {
            throw new MessageData();
        }

        @Override
        public String getOaid() {
            throw new MessageData();
        }

        @Override
        public String getVersionName() {
            throw new MessageData();
        }

        @Override
        public int getVersionCode() {
            throw new MessageData();
        }

        @Override
        public int getBaseVersionCode() {
            throw new MessageData();
        }

        @Override
        public String getWebUserAgent() {
            throw new MessageData();
        }

        @Override
        public String getFileProviderName() {
            throw new MessageData();
        }

        @Override
        public String getMKUserAgent() {
            throw new MessageData();
        }

        @Override
        public boolean isHideMode() {
            throw new MessageData();
        }

        @Override
        public Activity getTopActivity() {
            // The one member that still answers: it logs an error to flag the unexpected call,
            // then returns whatever ActivityHelper.top() yields.
            MDLog.e("AppRouterFixer", "getTopActivity should not be called");
            return ActivityHelper.top();
        }

        @Override
        public File getAppCacheDir() {
            throw new MessageData();
        }

        @Override
        public void asyncWatchIMService() {
            throw new MessageData();
        }

        @Override
        public boolean isTeenModeEnable() {
            throw new MessageData();
        }

        @Override
        public boolean checkApkIsInstalled(String str) {
            throw new MessageData();
        }

        @Override
        public void gotoMainActivity(Context context, int id) {
            throw new MessageData();
        }

        @Override
        public void dispatchMessage(Bundle bundle, String str) {
            throw new MessageData();
        }

        @Override
        public void setLiveMute(boolean mute) {
            throw new MessageData();
        }

        @Override
        public void removeMomoApplicationEventListener(String str) {
            throw new MessageData();
        }

        @Override
        public void addMomoApplicationEventListener(String str, MomoRouter.MomoApplicationEventListener momoApplicationEventListener) {
            throw new MessageData();
        }
    }
}
