package text;

import java.util.AbstractList;
import java.util.regex.Matcher;

/** The groups of a match as a list; index 0 is the whole match, a missing group is "". */
public final class MatchGroupList extends AbstractList<String> {
    private final Matcher matcher;

    public MatchGroupList(Matcher matcher) {
        this.matcher = matcher;
    }

    @Override
    public String get(int index) {
        String group = matcher.group(index);
        return group != null ? group : "";
    }

    @Override
    public int size() {
        return matcher.groupCount() + 1;
    }
}
