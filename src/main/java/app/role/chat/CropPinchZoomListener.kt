/*
 * Scales the crop photo view by the ratio of the current finger spread to the spread when the
 * second finger landed. The start distance, start scale and zooming flag are kept in Ref holders
 * from the caller, so they persist across touch events and are shared with any code holding the
 * same refs. A pinch starts on a second pointer going down. Each move while zooming applies it. It
 * ends on pointer up, on cancel, or on any event with fewer than two pointers.
 */
package app.role.chat

import android.view.MotionEvent
import android.view.View
import io.getstream.photoview.PhotoView
import com.elvizo.aiznyyth.ui.role.CropAvatarActivity
import kotlin.jvm.internal.Ref

// Two-finger zoom around the pinch centre; every event is still passed on to the delegate.
class CropPinchZoomListener(
    private val startDist: Ref.FloatRef,
    private val activity: CropAvatarActivity,
    private val startScale: Ref.FloatRef,
    private val photoView: PhotoView,
    private val isZooming: Ref.BooleanRef,
    private val touchDelegate: View.OnTouchListener
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.pointerCount >= 2) {
            when (event.actionMasked) {
                MotionEvent.ACTION_POINTER_DOWN -> {
                    startDist.element = activity.getPointerDistance(event)
                    startScale.element = photoView.scale
                    // A start spread of 10 or less never begins a zoom, so the ratio below is
                    // never divided by a tiny distance.
                    isZooming.element = startDist.element > 10f
                }

                MotionEvent.ACTION_MOVE -> {
                    if (isZooming.element && startDist.element > 0f) {
                        val curDist = activity.getPointerDistance(event)
                        if (curDist > 10f) {
                            // Example: a start spread of 200, a current spread of 300 and a start
                            // scale of 1.5 give 1.5 × 1.5 = 2.25 before clamping.
                            val ratio = curDist / startDist.element
                            val newScale = (startScale.element * ratio).coerceIn(
                                photoView.minimumScale,
                                photoView.maximumScale
                            )
                            // The anchor is the midpoint of pointers 0 and 1 only; any extra
                            // fingers are ignored.
                            val cx = (event.getX(0) + event.getX(1)) / 2f
                            val cy = (event.getY(0) + event.getY(1)) / 2f
                            photoView.setScale(newScale, cx, cy, false)
                            activity.syncSeekBarToScale()
                        }
                    }
                }

                MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL -> {
                    isZooming.element = false
                }
            }
        } else {
            isZooming.element = false
        }
        // Whether the event counts as consumed is decided solely by what the delegate returns.
        return touchDelegate.onTouch(v, event)
    }
}
