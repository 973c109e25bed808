package model;

/** Gets the result of a one-tap login (the carrier token). */
public interface LoginAuthListener {
    void onLoginAuthResult(LoginAuthResult result);
}
