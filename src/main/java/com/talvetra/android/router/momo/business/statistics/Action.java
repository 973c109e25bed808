/*
 * Mutable holder of four strings; its toString renders them inside brackets, separated by pipes,
 * through LogHelper.build.
 */
package com.talvetra.android.router.momo.business.statistics;

import util.LogHelper;

import kotlin.jvm.internal.Intrinsics;

public final class Action {
    private String extension;
    private String identifier;
    /**
     * text starts as the empty string, and setText rejects null through the Kotlin intrinsic
     * check, so text is never null. The other three fields default to null and their setters
     * accept null.
     */
    private String text = "";
    private String type;

    public final String getExtension() {
        return this.extension;
    }

    public final String getIdentifier() {
        return this.identifier;
    }

    public final String getText() {
        return this.text;
    }

    public final String getType() {
        return this.type;
    }

    public final void setExtension(String extension) {
        this.extension = extension;
    }

    public final void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public final void setText(String text) {
        Intrinsics.checkParameterIsNotNull(text, "<set-?>");
        this.text = text;
    }

    public final void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // For text "a", type "t" and a null extension, the builder holds "[a|t|null|" when
        // LogHelper.build receives it together with identifier and ']'.
        return LogHelper.build(new StringBuilder("[").append(this.text).append('|').append(this.type).append('|').append(this.extension).append('|'), this.identifier, ']');
    }
}
