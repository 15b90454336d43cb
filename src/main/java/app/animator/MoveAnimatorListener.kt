package app.animator

import android.animation.Animator
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView
import jp.wasabeef.recyclerview.animators.BaseItemAnimator

class MoveAnimatorListener(
    private val animator: BaseItemAnimator,
    private val holder: RecyclerView.ViewHolder,
    private val deltaX: Int,
    private val view: View,
    private val deltaY: Int,
    private val propertyAnimator: ViewPropertyAnimator
) : BaseItemAnimator.b() {
    /**
     * Only axes that actually moved are reset; onAnimationEnd still runs after a cancel.
     */
    override fun onAnimationCancel(animation: Animator) {
        if (deltaX != 0) {
            view.translationX = 0f
        }
        if (deltaY != 0) {
            view.translationY = 0f
        }
    }

    /**
     * The listener is cleared so later animations on this view skip it, then the move is reported
     * finished.
     */
    override fun onAnimationEnd(animation: Animator) {
        propertyAnimator.setListener(null)
        animator.dispatchMoveFinished(holder)
        animator.i.remove(holder)
        BaseItemAnimator.a(animator)
    }

    override fun onAnimationStart(animation: Animator) {
        animator.dispatchMoveStarting(holder)
    }
}
