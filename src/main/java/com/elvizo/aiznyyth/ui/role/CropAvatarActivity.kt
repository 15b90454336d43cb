/*
 * Shows a local picture in a zoomable PhotoView and keeps the zoom seek bar and buttons tied to
 * its scale. initView hands each control a listener object built with this activity, routes
 * touches through CropPinchZoomListener together with PhotoView's own touch listener, and loads
 * the "imagePath" file. uploadAvatar sends a newly picked file through BaiduAiUtils.
 */
package com.elvizo.aiznyyth.ui.role

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import android.view.View
import app.role.chat.CropCancelClickListener
import app.role.chat.CropCancelListener
import app.role.chat.CropConfirmClickListener
import app.role.chat.CropPinchZoomListener
import app.role.chat.CropRefreshRunnable
import app.role.chat.CropZoomInListener
import app.role.chat.CropZoomSeekListener
import app.role.chat.PickAvatarClickListener
import app.role.chat.ZoomOutClickListener
import com.elvizo.aiznyyth.BR
import com.elvizo.aiznyyth.R
import com.elvizo.aiznyyth.databinding.ActivityCropAvatarBinding
import com.galrozo.ailibrary.BaiduAiUtils
import com.luck.picture.lib.utils.ToastUtils
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import io.getstream.photoview.PhotoView
import java.io.File
import kotlin.jvm.internal.Ref
import kotlin.math.hypot
import kotlin.math.roundToInt

/**
 * Frames the picture from "imagePath" under the crop square; confirm returns "croppedPath".
 */
class CropAvatarActivity : MvvmActivity<ActivityCropAvatarBinding, BaseViewModel>() {

    override fun getViewModel(): BaseViewModel = provideViewModel(BaseViewModel::class.java)
    override fun getBindingVariable(): Int = BR.baseViewModel
    override fun getLayoutId(): Int = R.layout.activity_crop_avatar

    override fun initView() {
        with(mViewDataBinding) {
            ivBack.setOnClickListener(CropCancelListener(this@CropAvatarActivity))
            btnCancel.setOnClickListener(CropCancelClickListener(this@CropAvatarActivity))
            btnConfirm.setOnClickListener(CropConfirmClickListener(this@CropAvatarActivity))
            btnRepick.setOnClickListener(PickAvatarClickListener(this@CropAvatarActivity))
            btnZoomIn.setOnClickListener(CropZoomInListener(this@CropAvatarActivity))
            btnZoomOut.setOnClickListener(ZoomOutClickListener(this@CropAvatarActivity))
            seekZoom.setOnSeekBarChangeListener(CropZoomSeekListener(this@CropAvatarActivity))
            // The view's own attacher, which PhotoView keeps private, goes on receiving every touch.
            val attacher = PhotoView::class.java.getDeclaredField("attacher")
                .apply { isAccessible = true }.get(cropImageView) as View.OnTouchListener
            cropImageView.setOnTouchListener(
                CropPinchZoomListener(Ref.FloatRef(), this@CropAvatarActivity, Ref.FloatRef(), cropImageView, Ref.BooleanRef(), attacher)
            )
        }
        showImage(intent.getStringExtra("imagePath") ?: "")
    }

    override fun initData() {
    }

    private fun showImage(path: String) {
        // A path that is not a regular file yields a null bitmap, so the view gets a drawable
        // without one; use closes the stream after decoding.
        val bitmap = File(path).takeIf { it.isFile }?.inputStream()?.use { BitmapFactory.decodeStream(it) }
        mViewDataBinding.cropImageView.setImageDrawable(BitmapDrawable(resources, bitmap))
        // Posted to the view's queue, so CropRefreshRunnable runs after this call returns and the
        // new drawable is in place.
        mViewDataBinding.cropImageView.post(CropRefreshRunnable(this))
    }

    fun syncSeekBarToScale() {
        val photoView = mViewDataBinding.cropImageView
        val min = photoView.minimumScale
        // Maps scale linearly onto 0 to 100: with minimum 1, maximum 3 and scale 2, (2 - 1) / (3 -
        // 1) * 100 gives 50; the maximum must exceed the minimum.
        mViewDataBinding.seekZoom.progress = ((photoView.scale - min) / (photoView.maximumScale - min) * 100).roundToInt()
    }

    fun getPointerDistance(event: MotionEvent): Float {
        // The event needs at least two pointers; pointers at (0, 0) and (3, 4) are 5 apart.
        return hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))
    }

    /**
     * A newly picked picture passes the same image audit as on the role screen before it is framed.
     */
    fun uploadAvatar(path: String) {
        // The loading view is hidden again in both callbacks; the first toasts the message it
        // receives, the second shows the picture.
        showTransLoadingView(true)
        BaiduAiUtils.uploadImage(path,
            {
                showTransLoadingView(false)
                ToastUtils.showToast(this, it)
            },
            {
                showTransLoadingView(false)
                showImage(path)
            })
    }
}
