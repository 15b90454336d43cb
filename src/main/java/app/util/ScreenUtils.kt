/*
 * Context forms use that context's density, the others the system density.
 */
package app.util

import android.content.Context
import android.content.res.Resources

/**
 * Screen sizes; the forms without a Context use the system density.
 */
object ScreenUtils {
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /**
     * Adds 0.5 before truncating: 40 dp at density 2.75 gives 110.5, so 110. The Float overload
     * returns the unrounded product.
     */
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp2px(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
