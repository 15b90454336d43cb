package app.animator

import android.animation.Animator
import android.view.View
import android.view.ViewPropertyAnimator
import jp.wasabeef.recyclerview.animators.BaseItemAnimator

class NewHolderChangeListener(
    private val animator: BaseItemAnimator,
    private val holder: BaseItemAnimator.c,
    private val propertyAnimator: ViewPropertyAnimator,
    private val view: View
) : BaseItemAnimator.b() {
    /**
     * Detaches itself from the reused property animator before restoring alpha and translation.
     */
    override fun onAnimationEnd(animation: Animator) {
        propertyAnimator.setListener(null)
        view.alpha = 1f
        view.translationX = 0f
        view.translationY = 0f
        // false marks this as the new holder's change; the old-holder listener passes true.
        animator.dispatchChangeFinished(holder.b, false)
        holder.b?.also { animator.k.remove(it) }
        BaseItemAnimator.a(animator)
    }

    override fun onAnimationStart(animation: Animator) {
        animator.dispatchChangeStarting(holder.b, false)
    }
}
