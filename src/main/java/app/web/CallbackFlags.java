package app.web;

/**
 * 回调标志
 */
public final class CallbackFlags {
    /**
     * 标志值
     */
    public Boolean flag;
}
