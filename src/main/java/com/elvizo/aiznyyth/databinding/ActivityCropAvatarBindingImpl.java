/*
 * Concrete binding for the avatar-crop layout. mapBindings collects ten views into an eleven-slot
 * array, including a PhotoView, a custom CropOverlayView and a zoom SeekBar. The private
 * constructor casts each view to the type the abstract class expects and keeps the root
 * LinearLayout. Beyond that wiring it binds nothing, and mDirtyFlags alone records whether a
 * rebind is pending.
 */
package com.elvizo.aiznyyth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import io.getstream.photoview.PhotoView;
import com.hhjz.adlib.R;
import com.elvizo.aiznyyth.widget.CropOverlayView;
import com.svkj.basemvvm.base.BaseViewModel;

/**
 * 头像裁剪
 */
public class ActivityCropAvatarBindingImpl extends ActivityCropAvatarBinding {

  @Nullable
  public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();

  static {
    VIEW_INDEX_MAP.put(R.id.iv_back, 1);
    VIEW_INDEX_MAP.put(R.id.tv_title, 2);
    VIEW_INDEX_MAP.put(R.id.btn_crop_repick, 3);
    VIEW_INDEX_MAP.put(R.id.crop_photo_view, 4);
    VIEW_INDEX_MAP.put(R.id.crop_overlay, 5);
    VIEW_INDEX_MAP.put(R.id.btn_crop_zoom_in, 6);
    VIEW_INDEX_MAP.put(R.id.sb_crop_zoom, 7);
    VIEW_INDEX_MAP.put(R.id.btn_crop_zoom_out, 8);
    // This id comes from a different R class than the others, and slot 9 is filled only if a view
    // with that id is present in this layout.
    VIEW_INDEX_MAP.put(com.galrozo.aiagent.R.id.btn_cancel, 9);
    VIEW_INDEX_MAP.put(R.id.btn_crop_confirm, 10);
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout rootLayout;

  public ActivityCropAvatarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, VIEW_INDEX_MAP));
  }

  private ActivityCropAvatarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 9 (btn_cancel) and slot 10 (btn_crop_confirm) are passed first. Slot 4 becomes the
    // PhotoView, slot 5 the CropOverlayView and slot 7 the SeekBar.
    super(bindingComponent, root, 0, (TextView) bindings[9],
        (TextView) bindings[10], (TextView) bindings[3],
        (TextView) bindings[6], (TextView) bindings[8],
        (CropOverlayView) bindings[5],
        (ImageView) bindings[1],
        (PhotoView) bindings[4], (SeekBar) bindings[7],
        (TextView) bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value makes hasPendingBindings return true until executeBindings resets it to
      // 0.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 1 is accepted. A non-null value that is not a BaseViewModel throws
    // ClassCastException at this cast.
    if (1 == variableId) {
      BaseViewModel viewModel = (BaseViewModel) variable;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are cleared under the lock, and no view is changed, because this layout has no
    // binding expressions.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
