package api;

import com.lordefen.imsdk.model.bean.UserSignResult;

import reactive.ApiObservable;
import reactive.ApiRequest;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** Calls that need no signed-in user, on the core host (the paths the login module calls). */
public interface UserUnRelatedApi {
    @FormUrlEncoded
    @POST("apiCenter/sms")
    ApiRequest<UserSignResult> sendMessage(@Field("mobile") String phone, @Field("type") String type);

    @FormUrlEncoded
    @POST("apiCenter/login")
    ApiObservable<UserSignResult> login(@Field("mobile") String phone, @Field("captcha") String code);
}
