/*
 * Lazily creates one shared instance of kind 0 through getInstance.
 */
package app.mk.bootstrap;

/** Process-wide lock object of the web container's page bookkeeping. */
public final class ChatTypeRegistry {
    private static volatile ChatTypeRegistry instance;
    public final int kind;

    public ChatTypeRegistry(int kind) {
        this.kind = kind;
    }

    public static ChatTypeRegistry getInstance() {
        if (instance == null) {
            synchronized (ChatTypeRegistry.class) {
                // The second null check, under the class lock, stops two threads that both saw
                // null from each creating an instance.
                if (instance == null) {
                    instance = new ChatTypeRegistry(0);
                }
            }
        }
        return instance;
    }
}
