package app.mk.bootstrap;

/**
 * The push SDK's remote-config loader that AppContextHolder keeps once the SDK is set up (nothing sets it up in
 * this app: the set-up branch of DispatchTask is cut); no members are read.
 */
public class ConfigLoader {
}
