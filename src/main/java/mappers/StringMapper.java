package mappers;

import app.fdt.FdtManager;
import app.repository.FdtRepository;

import java.util.concurrent.Callable;

/** Kind 0 asks the FDT server to auth the device for a token, kind 1 checks an account's whitelist. */
public final class StringMapper implements Callable<Object> {
    public final String value;
    public final int kind;

    public StringMapper(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        FdtRepository repository = (FdtRepository) FdtManager.cacheHolder.getValue();
        return kind == 0 ? repository.authDevice(value) : repository.checkWhiteList(value);
    }
}
