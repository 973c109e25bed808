package cache;

/** The fake bean AppRouterFixer registers for DarkUtilRouter: nothing of it is implemented. */
public final class DarkUtilRouterBean {
}
