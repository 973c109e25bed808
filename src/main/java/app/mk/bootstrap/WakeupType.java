package app.mk.bootstrap;

/** How a wake-up reached the app: a service by action or by component, an activity, a provider. */
public enum WakeupType {
    SERVICE_ACTION,
    SERVICE_COMPONENT,
    ACTIVITY,
    PROVIDER
}
