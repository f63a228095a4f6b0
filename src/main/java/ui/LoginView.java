package ui;

/** A screen that logs in to IM with the account and user sig its presenter fetched. */
public interface LoginView {
    void login(String phoneNumber, String msgCode);

    void requestUserSigFailed(String errorMsg);
}
