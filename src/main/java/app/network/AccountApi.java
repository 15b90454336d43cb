/*
 * Retrofit interface with two POST calls that each send a prebuilt body and return the raw
 * response.
 */
package app.network;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AccountApi {

    @POST("api/datacenter/account/login")
    Call<ResponseBody> login(@Body RequestBody requestBody);

    @POST("api/datacenter/account/register")
    Call<ResponseBody> register(@Body RequestBody requestBody);
}
