package app.message.codec;

import prefs.ChatType;

import kotlin.jvm.functions.Function0;

/**
 * Each call builds a new codec, except index 16, which returns the shared ChatType.INSTANCE.
 * Several indices map to the same codec argument, for example 1 and 2 both give
 * SdkMessageCodec(1). Index 28 and every other unlisted value, negatives included, fall through to
 * SdkMessageCodec(9).
 */
public final class ApiProvider implements Function0 {
    public final int index;

    public ApiProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return new SdkMessageCodec(0);
            case 1:
                return new SdkMessageCodec(1);
            case 2:
                return new SdkMessageCodec(1);
            case 3:
                return new SdkMessageCodec(2);
            case 4:
                return new SdkMessageCodec(3);
            case 5:
                return new SdkMessageCodec(3);
            case 6:
                return new SdkMessageCodec(4);
            case 7:
                return new SdkMessageCodec(5);
            case 8:
                return new SdkMessageCodec(5);
            case 9:
                return new SdkMessageCodec(5);
            case 10:
                return new SdkMessageCodec(6);
            case 11:
                return new SdkMessageCodec(6);
            case 12:
                return new SdkMessageCodec(6);
            case 13:
                return new SdkMessageCodec(6);
            case 14:
                return new SdkMessageCodec(6);
            case 15:
                return new SdkMessageCodec(7);
            // This is the only branch that hands out a singleton instead of a fresh object.
            case 16:
                return ChatType.INSTANCE;
            case 17:
                return new SdkMessageCodec(8);
            case 18:
                return new SdkMessageCodec(9);
            case 19:
                return new SdkMessageCodec(9);
            case 20:
                return new SdkMessageCodec(9);
            case 21:
                return new SdkMessageCodec(9);
            case 22:
                return new SdkMessageCodec(9);
            case 23:
                return new SdkMessageCodec(9);
            case 24:
                return new SdkMessageCodec(9);
            case 25:
                return new SdkMessageCodec(9);
            case 26:
                return new SdkMessageCodec(9);
            case 27:
                return new SdkMessageCodec(9);
            case 28:
                return new SdkMessageCodec(9);
            // The push plugin's codec (SdkMoNotify, SdkMoMessage, SDKPushType ...).
            case 30:
                return new SdkMessageCodec(11);
            default:
                return new SdkMessageCodec(9);
        }
    }
}
