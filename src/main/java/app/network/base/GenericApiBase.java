package app.network.base;

import java.lang.reflect.ParameterizedType;

/**
 * 泛型 API 基类
 */
public abstract class GenericApiBase<T> {

    public GenericApiBase() {
        System.getProperty("line.separator");
        //noinspection unchecked
        Class<T> typeParameterClass = (Class<T>) (((ParameterizedType) (getClass().getGenericSuperclass())).getActualTypeArguments()[0]);
    }

}
