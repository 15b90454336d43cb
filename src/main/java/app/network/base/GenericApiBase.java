package app.network.base;

import android.os.Handler;
import android.os.Looper;

import app.dialog2.GsonHolder;
import com.galrozo.ailibrary.ConstantsPool;

import java.lang.reflect.ParameterizedType;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

/**
 * 泛型 API 基类
 */
public abstract class GenericApiBase<T> {

    public final T api;

    public GenericApiBase() {
        //noinspection unchecked
        Class<T> typeParameterClass = (Class<T>) (((ParameterizedType) (getClass().getGenericSuperclass())).getActualTypeArguments()[0]);
        // Answers come back on the main thread, as Retrofit does by default on a device.
        api = new Retrofit.Builder().baseUrl(ConstantsPool.SERVER_URL)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post).build().create(typeParameterClass);
    }

    public RequestBody createRequestBody(Map<String, Object> map) {
        return RequestBody.create(GsonHolder.INSTANCE.getGson().toJson(map), MediaType.get("application/json; charset=utf-8"));
    }

}
