package app.animator

import android.animation.Animator
import android.view.View
import android.view.ViewPropertyAnimator
import jp.wasabeef.recyclerview.animators.BaseItemAnimator

class OldHolderChangeListener(
    private val animator: BaseItemAnimator,
    private val holder: BaseItemAnimator.c,
    private val propertyAnimator: ViewPropertyAnimator,
    private val view: View
) : BaseItemAnimator.b() {
    /**
     * The listener is detached first because the view's property animator is reused, then alpha
     * and translation are reset.
     */
    override fun onAnimationEnd(animation: Animator) {
        propertyAnimator.setListener(null)
        view.alpha = 1f
        view.translationX = 0f
        view.translationY = 0f
        // true marks this as the old holder's change; the new-holder listener passes false.
        animator.dispatchChangeFinished(holder.a, true)
        holder.a?.also { animator.k.remove(it) }
        BaseItemAnimator.a(animator)
    }

    override fun onAnimationStart(animation: Animator) {
        animator.dispatchChangeStarting(holder.a, true)
    }
}
