/*
 * A Callable that, when run, takes the FDT repository from FdtManager's holder, sends the snapshot
 * as a login token and returns the repository's answer.
 */
package mappers;

import app.fdt.FdtManager;
import app.repository.FdtRepository;
import app.request.FdtAuthRequest;

import java.util.concurrent.Callable;

import snapshots.Snapshot;

/** Kind 0 sends the login token of an FdtAuthRequest to the FDT server. */
public final class ObjectMapper implements Callable<Object> {
    public final int kind;
    public final Snapshot snapshot;

    public ObjectMapper(int kind, Snapshot snapshot) {
        this.kind = kind;
        this.snapshot = snapshot;
    }

    @Override
    public Object call() throws Exception {
        FdtRepository repository = (FdtRepository) FdtManager.cacheHolder.getValue();
        // The snapshot must be an FdtAuthRequest; any other type throws ClassCastException, and
        // call passes it on to its caller.
        return repository.sendToken((FdtAuthRequest) snapshot);
    }
}
