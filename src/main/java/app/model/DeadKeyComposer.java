/*
 * Keeps dead-key (accent) state across composeChar calls so the next ordinary character is
 * combined with it through KeyCharacterMap.getDeadChar.
 */
package app.model;

import android.view.KeyCharacterMap;

public final class DeadKeyComposer {
    /**
     * Zero means no accent is pending; otherwise it holds the accent code with the high flag bit
     * removed.
     */
    public int pendingDeadKey;

    public DeadKeyComposer() {
        this.pendingDeadKey = 0;
    }

    public DeadKeyComposer(int pending) {
        this.pendingDeadKey = pending;
    }

    public Character composeChar(int keyCode) {
        char ret = (char) keyCode;
        // A combining accent is kept as a pending dead key for the next character
        if ((0x80000000 & keyCode) != 0) {
            int nextDeadKey = 0x7fffffff & keyCode;
            int pending = this.pendingDeadKey;
            if (pending != 0) {
                // Two accents in a row are merged; getDeadChar returns 0 when they do not combine,
                // which clears the pending state.
                this.pendingDeadKey = KeyCharacterMap.getDeadChar(pending, nextDeadKey);
            } else {
                this.pendingDeadKey = nextDeadKey;
            }
        } else {
            int pending = this.pendingDeadKey;
            if (pending != 0) {
                // For example, a pending grave accent followed by 'e' yields 'è'; with no
                // combination the key's own character is kept, and the pending accent is dropped
                // either way.
                int deadChar = KeyCharacterMap.getDeadChar(pending, keyCode);
                if (deadChar > 0) {
                    ret = (char) deadChar;
                }
                this.pendingDeadKey = 0;
            }
        }
        return ret;
    }
}
