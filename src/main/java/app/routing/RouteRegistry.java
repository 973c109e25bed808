package app.routing;

import java.util.LinkedHashMap;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/** Listeners of the events Flutter dispatches on fusion_channel/host/dispatchEvent, by event name. */
public final class RouteRegistry {
    public static final LinkedHashMap<String, Set<Function1>> listeners = new LinkedHashMap<>();
}
