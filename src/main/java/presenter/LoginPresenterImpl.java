/*
 * Runs sendMsgCode and login on one background thread, in the order they are called, and reaches
 * the view only through the main Handler. login signs in with phone and code, stores the returned
 * auth token, then requests the IM user sig; a failure at any step goes to requestUserSigFailed.
 */
package presenter;

import android.os.Handler;
import android.os.Looper;

import com.lordefen.commonsdk.net.bean.BaseResult;
import com.lordefen.commonsdk.net.bean.HttpResult;
import com.lordefen.commonsdk.net.bean.NormalResult;
import com.lordefen.imsdk.model.bean.UserSign;
import com.lordefen.imsdk.model.bean.UserSignResult;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.common.JsonUtilsKt;
import app.login2.ApiUrls;
import app.net.ApiClient;
import app.net.TokenStore;
import ui.LoginView;

/**
 * Requests run off the main thread; the view hears on the main thread: login(account, sig) once the app sign-in and
 * the user sig request both succeed, else requestUserSigFailed with the server's message.
 */
public class LoginPresenterImpl implements LoginPresenter {
    private final LoginView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    public LoginPresenterImpl(LoginView view) {
        this.view = view;
    }

    @Override
    public void sendMsgCode(final String phone) {
        io.execute(() -> {
            HashMap<String, Object> params = new HashMap<>();
            params.put("mobile", phone);
            params.put("scene", "login");
            // The SMS request is sent with scene "login" and read through the same reply parser as
            // the sign-in request.
            NormalResult reply = account.LoginPresenterImpl.parseReply(ApiClient.getInstance().generatePost(ApiUrls.SMS_URL, 0, params));
            // A successful SMS send tells the view nothing; only a failure is reported.
            if (reply == null || !"1".equals(reply.getCode())) {
                failed(reply == null ? null : reply.getResult());
            }
        });
    }

    @Override
    public void login(final String phone, final String msgCode) {
        io.execute(() -> {
            HashMap<String, Object> params = new HashMap<>();
            params.put("mobile", phone);
            params.put("captcha", msgCode);
            NormalResult reply = account.LoginPresenterImpl.parseReply(ApiClient.getInstance().generatePost(ApiUrls.LOGIN_URL, 0, params));
            if (reply == null || !"1".equals(reply.getCode())) {
                failed(reply == null ? null : reply.getResult());
                return;
            }
            // The auth token is stored before the sig request is sent.
            TokenStore.updateAuthToken(reply.getResult().getAuth_token());
            BaseResult sign = JsonUtilsKt.parseJSON(ApiClient.getInstance().generatePost(ApiUrls.GET_SIGN_URL, 1, null), UserSignResult.class);
            // Both the code and the parsed type are checked, and the failure message is taken from
            // whichever result class came back.
            if (!"1".equals(sign.getCode()) || !(sign instanceof UserSignResult)) {
                failed(sign instanceof NormalResult ? ((NormalResult) sign).getResult() : ((UserSignResult) sign).getResult());
                return;
            }
            final UserSign data = ((UserSignResult) sign).getResult();
            // The account and sig are read on the background thread; only the view call runs on
            // the main thread.
            main.post(() -> view.login(data.getAccount(), data.getSign()));
        });
    }

    /** A null result (no reply) reads as a network error. */
    private void failed(HttpResult result) {
        // When no result came back, the view gets the text "network error".
        final String msg = result == null ? "network error" : result.getMsg();
        main.post(() -> view.requestUserSigFailed(msg));
    }
}
