package app.download;

/** Listener of the MK web container that its setup hands in (MkBootstrap): told before the container starts and once it is configured. */
public interface MkListener extends WebEventListener {

    void prepare();

    void onConfigured();
}
