package web;

/** Settings of the web referee check. */
public class RefereeConfig {
    public static int flag;
}
