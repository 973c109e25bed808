/*
 * Gives every implementing class the shared MessageCodecHolder instance as the constant codec.
 */
package app.boot;

public interface CodecProvider {
    MessageCodecHolder codec = MessageCodecHolder.instance;
}
