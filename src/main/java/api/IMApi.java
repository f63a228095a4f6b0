package api;

import okhttp3.ResponseBody;
import reactive.ApiObservable;
import retrofit2.http.POST;

/** Calls for the signed-in user on the message host. */
public interface IMApi {
    /** {code, result: {account, sign}}: the IM user signature. */
    @POST("getSign")
    ApiObservable<ResponseBody> getUserSig();
}
