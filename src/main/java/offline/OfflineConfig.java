package offline;

import java.util.ArrayList;

/** The offline downloaders run for the web config's mk_config: one, for its downloadMk list. */
public final class OfflineConfig {
    public static final ArrayList downloads = new ArrayList();

    static {
        downloads.add(new OfflineTask("downloadMk"));
    }
}
