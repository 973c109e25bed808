package com.talvetra.android.router.momo.resource;

/**
 * 资源预加载检查
 */
public interface ResourceCheckerRouter {

    /**
     * 短视频资源检查
     * @param callback
     * @return
     */
    boolean checkMediaEffectReady(DynamicResourceRouter.ResourceLoadCallback callback);


    /**
     * lua server资源是否就绪
     */
    boolean isLuaResourceReady();

    /**
     * 录制与连麦资源是否就绪
     */
    boolean isRecordAndLinkChatReady();

    /**
     * 拍摄使用贴纸、美型、变声、阻止弹窗检查和资源加载
     * @return true 资源已就绪，false 资源准备中
     */
    boolean checkMmcvFaFdResource(boolean isLoadFaBundle, boolean isLoadFdBundle, DynamicResourceRouter.ResourceLoadCallback callback);

    /**
     * 短视频资源检查
     * @param callback
     * @param cancelNeedSetFlag   资源加载状态回调不设置变量
     * @param showDialog          是否显示加载弹框
     * @param resourceUrls
     * @return
     */
    boolean checkResource(DynamicResourceRouter.ResourceLoadCallback callback, boolean cancelNeedSetFlag, boolean showDialog, String... resourceUrls);

    /**
     * mgs资源检测
     * @param callback
     * @return
     */
    boolean checkMgsReady(DynamicResourceRouter.ResourceLoadCallback callback);


    /**
     * 检测是否需要等待连麦资源
     * @param businessType  业务类型（可传null)
     * @param listener      资源加载状态回调
     * @param showDialog    是否显示加载弹框
     * @param isActiveBlock  是否需要加载资源
     * @return  true：有资源正在下载 false: 资源已下载或不需要下载资源
     */
    boolean needBlockRecordAndLink(DynamicResourceRouter.BusinessType businessType,
                                   DynamicResourceRouter.ResourceLoadCallback listener, boolean showDialog, boolean isActiveBlock);


    /**
     * This overload takes no flag argument. The overload below documents that true means a
     * resource is still downloading and that type may be null.
     */
    boolean needBlockService(DynamicResourceRouter.BusinessType type, DynamicResourceRouter.ResourceLoadCallback listener);


    /**
     * 检测是否需要等待服务资源
     * @param type  业务类型（可传null)
     * @param flag           资源类型
     * @param listener       资源加载状态回调
     * @return true：有资源正在下载 false: 资源已下载或不需要下载资源
     */
    boolean needBlockService(DynamicResourceRouter.BusinessType type, int flag, DynamicResourceRouter.ResourceLoadCallback listener);
}
