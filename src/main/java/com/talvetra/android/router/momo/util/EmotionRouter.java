/*
 * Emotion contract: opening emotion pages, turning an emote name into an int static icon or an
 * emote id into a Drawable, returning the emotion hot URL, and handling GIF emote clicks and emote
 * profile pages.
 */
package com.talvetra.android.router.momo.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface EmotionRouter {

    void openCustomEmotionPage(Context context);
    
    void openMainEmotionPage(Context context);
    
    int getEmoteStaticIcon(String emoteName);
    
    Drawable getDynamicDrawable(CharSequence emoteId);

    String getEmotionHotUrl();

    void gifEmotionClick(Context context, String appId, String emoteId, boolean enableDeleteEmote);

    void openEmotionProfilePage(Context context, String emoteId);

    /**
     * Holds the same BIG_EMOTION_TYPE value, 1, as the interface constant.
     */
    final class Companion {
        static final EmotionRouter.Companion INSTANCE = new EmotionRouter.Companion();
        public static final int BIG_EMOTION_TYPE = 1;

        private Companion() {
        }
    }

    int BIG_EMOTION_TYPE = 1;
    Companion COMPANION = Companion.INSTANCE;


}
