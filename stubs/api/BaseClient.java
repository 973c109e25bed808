// Stand-in for Google Play services client internals (not served) that R8 merged into app.executor.DispatchTask (kinds 22, 23, 25): not Google's code; only the members that file names.
package api;

import android.util.Log;

public class BaseClient {
    public void log(String message) {
        Log.d("BaseClient", message);
    }
}
