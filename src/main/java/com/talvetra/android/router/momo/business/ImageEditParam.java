/*
 * Mutable option set for an image-edit request: optional size limits, an aspect ratio and an
 * output format. Each option is stored as a nullable wrapper, so an option that was never set
 * stays null and can be told apart from zero. It is filled through its setters and is the
 * parameter type that ImageEditRouter.openImageEdit takes.
 */
package com.talvetra.android.router.momo.business;

public final class ImageEditParam {
    private Integer extarMaxHeight;
    private Integer extarMaxWidth;
    private Integer extarMinSize;
    private Integer extraAspectX;
    private Integer extraAspectY;
    private ImageEditParam.ExtraCompressFormat extraCompressFormat;

    /**
     * Every field starts null; no defaults are applied here.
     */
    public ImageEditParam() {
    }

    public final Integer getExtarMaxHeight() {
        return extarMaxHeight;
    }

    public final Integer getExtarMaxWidth() {
        return extarMaxWidth;
    }

    public final Integer getExtarMinSize() {
        return extarMinSize;
    }

    public final Integer getExtraAspectX() {
        return extraAspectX;
    }

    public final Integer getExtraAspectY() {
        return extraAspectY;
    }

    public final ImageEditParam.ExtraCompressFormat getExtraCompressFormat() {
        return extraCompressFormat;
    }

    public final void setExtarMaxHeight(Integer extarMaxHeight) {
        this.extarMaxHeight = extarMaxHeight;
    }

    public final void setExtarMaxWidth(Integer extarMaxWidth) {
        this.extarMaxWidth = extarMaxWidth;
    }

    public final void setExtarMinSize(Integer extarMinSize) {
        this.extarMinSize = extarMinSize;
    }

    public final void setExtraAspectX(Integer extraAspectX) {
        this.extraAspectX = extraAspectX;
    }

    public final void setExtraAspectY(Integer extraAspectY) {
        this.extraAspectY = extraAspectY;
    }

    public final void setExtraCompressFormat(ImageEditParam.ExtraCompressFormat format) {
        this.extraCompressFormat = format;
    }

    /**
     * Output encoding choice; null in extraCompressFormat means no format was chosen.
     */
    public enum ExtraCompressFormat {
        Jpeg,
        Png
    }
}
