/*
 * Exposes the shared InitApi singleton as an interface constant for implementers.
 */
package app.pellelix;

public interface InitApiHolder {
    public static final InitApi initApi = InitApi.INSTANCE;
}
