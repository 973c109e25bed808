package app.notify;

/**
 * Host of the Android push API (implemented by PushPlugin). PushContextSetup registers its channels
 * on a messenger, each answered by a PushHandler of one kind.
 */
public interface PushContext {
    PushContextSetup api = PushContextSetup.instance;
}
