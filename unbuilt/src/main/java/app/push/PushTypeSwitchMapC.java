/*
 * Separate lookup array with the same layout as PushTypeSwitchMapA: ordinals 0 to 3 map to 1 to 4,
 * and later ordinals stay 0.
 */
package app.push;

// Maps MessageData ordinals to switch case labels
public abstract class PushTypeSwitchMapC {
    public static final int[] $SwitchMap$app$push$MessageData = new int[MessageData.values().length];

    static {
        // Entries are guarded one by one so that one failed store leaves the rest filled.
        try {
            $SwitchMap$app$push$MessageData[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$push$MessageData[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$push$MessageData[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$push$MessageData[3] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
