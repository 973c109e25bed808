package coroutine;

/** Thrown by a member that is not implemented (AppRouterFixer's fake routers), like Kotlin's TODO(). */
public final class MessageData extends Error {
    public MessageData() {
        super("An operation is not implemented.");
    }
}
