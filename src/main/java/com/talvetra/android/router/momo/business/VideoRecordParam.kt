package com.talvetra.android.router.momo.business

import android.os.Bundle
import android.os.Parcelable
import java.util.ArrayList

class VideoRecordParam {
    var videoUseSoft =false;

    //是否是虚拟空间  0 正常模式、1 假身份模式

    var isVirtualActivity = 0
    //ststeKey
    var state: State? = null
    //使用该字段指定子类 （xx_EditPhotoActivity）即在哪个界面点击 “下一步”
    var gotoActivityName: String? = null
    /**
     * The nullable fields below use null to mean "not set by the caller".
     */
    var mode: Mode? = null
    var initAlbumIndex: AlbumTabs? = null
    //是否是九宫格机型
    var isNineToSixteen: Boolean? = null
    //ststeKey  section 0
    var from: String? = null //ststeKey
    //（use in multselect Mode.）最大选择的图片张数
    var maxSelectedCount: Int? = null
    var maxSelectedCountStr: String? = null
    //可以选择的图片最小size(bytes单位)
    var imageMinSize: Int? = null
    //可以选择 多种类型（图片 ，视频，混合）
    var mediaType: MediaType? = null
    //设置 statekey
    var statKey: String? = null
    //设置 logKey
    var logKey: String? = null
    //是否可以编辑封面
    var hasOriginalCovers: Boolean? = null
    // 配置是否可以选主要有录制面板的 classifypannel 来控制相机
    var showCamera: Boolean? = null
    //CustomeCameraFragment 是否有水印 （默认水印 和 无水印 ）
    var hasWaterMask: Boolean? = null
    // 编辑时所对应的id（topic/classify）
    var faceId: String? = null
    // 依赖 faceId 一起作用 ，也是被修改的字段
    var faceClassId: String? = null
    //CameraFragment  发布界面、mood编辑界面 、聊天编辑界面 、编辑头像 等
    var desireWidth: Int? = null
    /**
     * Set together with desireWidth as one width/height pair.
     */
    var desireHeight: Int? = null
    //个性装扮 不允许全屏显示
    var behindDefault: Boolean? = null
    //裁切宽高比
    var aspectX: Int? = null
    /**
     * Read with aspectX as a ratio. aspectX=1 and aspectY=1 asks for a square crop.
     */
    var aspectY: Int? = null
    //弹窗内容
    var alertToast: String? = null
    var maxDuration: Long? = null
    var minDuration: Long? = null
    //AddTopicController  包裹其下，调用start  指向onClick,在onClick进行事物分发
    var showTopic: Boolean? = null
    var topicId: String? = null //配合didClickCopy 使用 回传 topicID datequtery
    //形象装扮
    var isCutSizeLiveAvatar: Boolean? = null
    var canChangeTopic: Boolean? = null
    //相册所需参数 ChooseMediaFragment
    //相机tab -photo gridView
    //相册tab -album 列表
    //录制tab -视频录制
    //多成员聊天装扮 相机 、相册 | 聊天单成员装扮 相机 相册 | 上传头像 相机 一键p图 相册 | 个性装扮  上传照片 从相册选  发布sing/postmoment  相机、 相册、录制|  ...
    var showTabs: ShowTabs? = null
    //发送文字 发送 /下一步、 完成
    var sendText: SendText? = null
    var navigationText: String? = null
    //相册附加属性 是否显示原图
    var originalMode: OriginalMode? = null
    //发布界面带入单图视频  CameraFragment 放入初始 content
    var selectedPhotos: ArrayList<Parcelable>? = null
    var extraBundle: Bundle? = null
    //多图编辑附加地理位    lbs_info
    var hasLatLonPhotos: Boolean? = null
    // 是否是个性装扮 即 只能照片 不能视频
    var isOnlyCut = false
    //  相册tab 风格 (  dark ) 对拍照/视频录制 无影响
    var albumThemeStyle = ThemeStyle.Light
    //仅使用专辑tab 自定义 titleSize
    var albumTabTitleSize = -1
    //仅使用专辑tab 自定义 indicator  是否隐藏
    var albumIndicatorHide = true
    //仅使用专辑tab 自定义 indicator 关闭 具体由主题 控制
    var albumTabScaleEnable = true
    //仅使用专辑tab 自定义 indicator 关闭 具体由主题 控制
    var albumTabInCenter = true
    //控制cut里面的头像 是否支持doudou装扮头像（多人包）
    var supportAllVideos: Boolean? = null
    //是否为设置聊天背景
    var blockBusiness: Boolean? = null
    var chooseMediaTips: String? = null
    var musicContent: Parcelable? = null
    var showAlbumTabs: AlbumTabs? = null
    /**
     * Unlike most nullable flags here, this one starts as true rather than null, and gifEnable
     * starts as false.
     */
    var showLiveAvatarAppendWindow: Boolean? = true
    var gifEnable: Boolean? = false
    /**
     * Typed Any?, so nothing here checks what object is stored.
     */
    var latLonMedias: Any? = null
    var arrowHeightDip: Int? = null
    var arrowWidthDip: Int? = null
    var guideFromType: String? = null
    var previewSupportEdit:Boolean = true;
    /**
     * Int codes for State, converted by State.fromValue. ChooseMedia is -1, not 0, so they are not
     * the enum ordinals.
     */
    object StateValue {

        const val STATE_CHOOSE_MEDIA = -1
        const val STATE_DEFAULT_RECORD = 0
        const val STATE_ADVANCED_RECORD = 1
    }

    /**
     * Do not use ordinal as a state code: ChooseMedia has ordinal 0 but code -1. PhotoTemplate has
     * no int code at all.
     */
    enum class State {
        ChooseMedia,
        DefaultRecord,
        AdvancedRecord,
        PhotoTemplate;

        companion object {

            /**
             * Any code other than -1, 0 or 1 falls back to ChooseMedia, so fromValue(5) gives
             * ChooseMedia. PhotoTemplate is never returned from here.
             */
            fun fromValue(state: Int): State {
                return when (state) {

                    StateValue.STATE_CHOOSE_MEDIA -> ChooseMedia
                    StateValue.STATE_DEFAULT_RECORD -> DefaultRecord
                    StateValue.STATE_ADVANCED_RECORD -> AdvancedRecord
                    else -> ChooseMedia
                }
            }
        }
    }

    enum class Mode {
        /**
         * 默认，功能如下<br></br>
         * <br></br>
         * default. <br></br>
         * 侧滑作为返回键 、<br></br>
         * 存在图片编辑功能、<br></br>
         * 存在视频录制功能，录制后进入压制等进一步操作 <br></br>
         * <br></br>
         *
         * @see corner Popup
         * @see singleSelect
         * @see multiSelect
         */
        Default,
        /**
         * 只拍照 进入`PreviewPhotoActivity` <br></br>
         *
         * @see corner Popup
         * @see singleSelect
         * @see multiSelect
         */
        StyleOne,
        /**
         * 无论是 拍照、视频录制、拾取图片、拾取视频（SenderHub)主动触发，
         * 首先单次选择、触发 立即返回，主类型单次选择结束立即返回 “sceneKey”
         *
         *
         * <br></br>
         * corner Popup 、
         * singleSelect 、
         * multiSelect 、
         */
        BackResultImmediately,
        /**
         * *
         * 只选择立即返回
         */
        BackResultImmediatlyChoose
    }

    /**
     * 作为见 sendText
     * 用于当选择视频后：是停留在当前页
     * 发送 （+ 本质上 ChooseMedia<br></br>
     * 完成 （+ 本质上 ChooseMedia -> upLoadBlur-> finish)<br></br>
     *
     * @see sendText
     *
     * @see canChangeTopic
     */
    enum class MediaType {
        Image, Video, Mixed
    }

    enum class SendText {
        /** 转入发送状态  */
        Send,
        /** 进行 转入下一步 操作  */
        Next,
        /** 完成上传,获取 videoInfo  */
        Complete
    }

    enum class OriginalMode {
        Default, Global, Forbidden
    }

    /**
     * Shared by initAlbumIndex and showAlbumTabs.
     */
    enum class AlbumTabs {
        Picture, Album, Video, PictureAlbumVideoCollect
    }

    enum class ThemeStyle {
        Light, Dark
    }

     /**
      * The string values are the extra keys. Any reader matching the same literal breaks if a
      * value changes. EXTAR_MIN_SIZE maps to "minsize".
      */
     object Extra {
         const val EXTRA_ASPECT_X = "aspectX"
         const val EXTRA_ASPECT_Y = "aspectY"
         const val EXTRA_CROP_COVER = "cropCover"
         const val EXTAR_MIN_SIZE = "minsize"
         const val EXTRA_SIZE_ERROR_TEXT = "key_size_error_text"
     }

    companion object {
        const val IMAGE_CROP_DEFAULT_WIDTH = 300
    }

    /** 只在上传里面用到  */
    enum class ShowTabs {
        /**
         * Used only for upload flows, per the note above. STATE_ALL is one of the four values, not
         * a bit mask.
         */
        STATE_PICTURE_ALBUM, STATE_ALBUM, STATE_VIDEO, STATE_ALL
    }
}
