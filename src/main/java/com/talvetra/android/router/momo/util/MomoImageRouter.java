package com.talvetra.android.router.momo.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

import java.io.File;

/**
 * renameImage here has the same signature as MediaFileRouter.renameImage.
 */
public interface MomoImageRouter {

    /**
     * 0使用默认的方式
     * 1：新执行三步法 先压缩到40000 再resize 再压缩到200k
     * 2: 图片压缩CDN，除拍摄直接上传以外，传递过程不再需要node服务器resize和压缩
     * 3：图片压缩CDN 拍摄不再直接上传到LB中，而是经过node服务器：moremo 本地不压缩，上传到node服务器，由服务器进行压缩，resize 上传到CDN
     *
     * @return
     */
    int useOptimizeImage();


    /**
     * This returns a String path and may return null. width and height are passed through to the
     * implementation as given.
     */
    @Nullable
    String compress(String fromFile, String targetName, int width, int height, Context context);

    /**
     * It takes the same parameters as compress, and its result may also be null.
     */
    @Nullable
    String specialForPinchFace(String fromFile, String targetName, int width, int height, Context context);

    String buildImageUrlAppend(String originUrl, int imageType);

    String generateImageUrl(String cropedImageUrl, int imageType);

    /**
     * @param context  传入的上下文
     * @param file     要保存的图片文件
     * @return
     */
    @Nullable
    Uri putBitmapIntoGalleryAndGetUri(@NonNull Context context, @NonNull File file);

    /**
     * 修改图片文件名字
     * @param originFileName
     * @param targetFileName
     * @param imageType
     * @param isTemp
     */
    void renameImage(@NotNull String originFileName, @NotNull String targetFileName, int imageType, boolean isTemp);

    /**
     * 处理图片裁剪的结果
     *
     * @param requestCode request code
     * @param data        result data
     */
    void processPhotoCropResult(int requestCode, @Nullable Intent data);

    /**
     * @param requestCode request code
     * @param data        result data
     */
    void oldProcessPhotoCropResult(int requestCode, @Nullable Intent data);
}
