package app.launcher;

import java.util.List;

public interface ResultListener2 {
    void onResults(List results);
}
