/*
 * Callback contract for the login flow: a verification code request for a phone number, an IM
 * login with a token, and the result of a bind.
 */
package app.callback;

public interface LoginCallback {

    void getCode(String phone, String url);

    //登陆IM
    void loginIM(String tokey);

    void bindResult(String resultJson, Object object);

}
