// Stand-in for the MK web SDK (not served): not the maker's code; only the members this app calls.
package talvetra.com.mklibrary.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;

/**
 * The MK container's preparation service. The maker's preparation tasks are not known here: none are
 * queued, so collectTasks gives an empty list.
 */
public class MKPrepareService extends Service {

    public static int state;

    public boolean preparing;

    public static ArrayList collectTasks() {
        return new ArrayList();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
