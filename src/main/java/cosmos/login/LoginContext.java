package cosmos.login;

/** The host object that LoginHandler serves: the login plugin's SdkClient. */
public interface LoginContext {
}
