package common.app;

import android.app.Application;

import androidx.annotation.Nullable;

/**
 * Holds the application once its SDKs are initialised; null before that.
 */
public class AppUtils {

    @Nullable
    public static Application instance;
}
