/*
 * Tracks Fusion containers through weak references, so the registry never keeps a container alive,
 * and finds one by its unique id.
 */
package app.fusion;

import fusion.FusionContainer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/** The live Fusion containers, oldest first; each container adds itself on create and leaves on destroy. */
public final class PageRegistry {
    public static final ArrayList<WeakReference<FusionContainer>> containers = new ArrayList<>();

    public static void add(FusionContainer container) {
        containers.add(new WeakReference<>(container));
    }

    public static void remove(FusionContainer container) {
        // Also prunes entries whose container has already been collected, so dead references do
        // not pile up.
        containers.removeIf(reference -> reference.get() == null || reference.get() == container);
    }

    public static FusionContainer findContainer(String uniqueId) {
        for (WeakReference<FusionContainer> reference : containers) {
            FusionContainer container = reference.get();
            if (container != null && uniqueId.equals(container.uniqueId())) {
                return container;
            }
        }
        return null;
    }
}
