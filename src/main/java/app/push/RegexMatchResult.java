package app.push;

import java.util.List;
import java.util.regex.Matcher;
import text.MatchGroupList;

/** A regex match over the input: its group values ("" for a group that did not take part). */
public final class RegexMatchResult {
    public final Matcher matcher;
    public final CharSequence input;

    public RegexMatchResult(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }

    public List<String> getGroupValues() {
        return new MatchGroupList(matcher);
    }
}
