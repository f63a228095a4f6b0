package presenter;

/** Sign-in by phone and SMS code, ending with the IM user sig handed to the view. */
public interface LoginPresenter {
    void sendMsgCode(String phone);

    void login(String phone, String msgCode);
}
