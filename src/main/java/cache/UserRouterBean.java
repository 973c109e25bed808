package cache;

/** The fake bean AppRouterFixer registers for UserRouter: nothing of it is implemented. */
public final class UserRouterBean {
}
