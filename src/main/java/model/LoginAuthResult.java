package model;

/** A carrier answer: success, code and message, and the data the request gave (masked number or token). */
public class LoginAuthResult {
    public boolean success;
    public String resultCode;
    public String message;
    public String securityPhone;
    public String token;
    public String accessCode;
    public String authCode;
}
