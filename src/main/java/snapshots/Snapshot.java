package snapshots;

import java.util.Map;

/** A request object: the form fields it sends. */
public abstract class Snapshot {
    public abstract Map<String, String> toParams();
}
