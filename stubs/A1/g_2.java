package A1;

import java.util.ArrayList;
import java.util.List;

// Stand-in for library internals that R8 merged into app.fep.Alignment (mergeGroups): not the vendor's code; only the members that file names.
/** A group that takes in the members of other groups. */
public class g_2 {
    public final List<g_2> members = new ArrayList<>();

    public void a(g_2 other) {
        if (other != null) {
            members.add(other);
        }
    }
}
