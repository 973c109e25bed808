package router;

/** The client router that AppRouterFixer gives a fake bean for in AppAsm. */
public interface ClientRouter {
}
