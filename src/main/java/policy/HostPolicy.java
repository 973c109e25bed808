package policy;

/** Whether full URLs on other hosts may be called as given. */
public class HostPolicy {
    public boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
