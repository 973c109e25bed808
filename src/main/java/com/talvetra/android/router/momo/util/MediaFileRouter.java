package com.talvetra.android.router.momo.util;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

import java.io.File;

public interface MediaFileRouter {

    /**
     * @param fileName  存储的文件名
     * @param bitmap    图片
     * @param quality   图片质量
     * @param isTemp    标记是否是临时文件
     * @return
     */
    @Nullable
    File storeImage(@NotNull String fileName, @NotNull Bitmap bitmap, int quality, boolean isTemp);

    /**
     * @param path      原始文件路径
     * @param imageType 图片类型
     */
    @Nullable
    File getImageFile(@NotNull String path, int imageType);

    /**
     * @param bitmap
     * @param destFile
     * @return
     */
    @Nullable
    File saveImageFile(@NotNull Bitmap bitmap, @NotNull File destFile);

    /**
     * 指定 quality 保存图片
     *
     * @param bitmap
     * @param destFile
     * @param quality
     * @return
     */
    @Nullable
    File saveImageFile(@NotNull Bitmap bitmap, @NotNull File destFile, int quality);

    /**
     * 获取视频文件夹中的文件
     *
     * @param uid 用户 uid
     * @return
     */
    @Nullable
    File getProfileVideoFile(@NotNull String uid);

    /**
     * 获取语音文件...
     *
     * @param audioId 语音id
     * @return
     */
    @Nullable
    File getAudioFile(@NotNull String audioId);

    /**
     * 在个人资料文件夹中创建语音文件（用于录制、上传）
     * @return File
     */
    @Nullable
    File createAudioFile();

    /**
     * 获取语音简介文件
     *
     * @param fileName
     * @return File
     */
    @Nullable
    File getAudioDescFile(@NotNull String fileName);

    /**
     * 拷贝临时视频到视频文件夹中
     *
     * @param tempVideoFile
     * @param newName       新的文件名
     */
    void copyTempVideoToVideo(@NonNull File tempVideoFile, @NonNull String newName);

    /**
     * 修改文件名字
     * @param oldName
     * @param newName
     * @param imageType
     * @param isTemp
     */
    void renameImage(@NotNull String oldName, @NotNull String newName, int imageType, boolean isTemp);

    /**
     * 生成视频缩略图
     * @param videoFile
     * @param name
     * @param time
     * @param highQuality
     * @param width
     * @param rotation
     * @return
     */
    @Nullable
    File generateThumbnail(@NonNull File videoFile, @NonNull String name, int time, boolean highQuality, int width, String rotation);
}
