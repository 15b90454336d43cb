/*
 * Holds the views of an avatar-cropping screen as final fields: action texts, zoom controls, the
 * image, the crop overlay and the title. A subclass finds these views in the inflated layout and
 * passes them to the constructor, which forwards the base ViewDataBinding arguments and stores
 * each view once. Nothing here links the seek bar, the image and the overlay to each other.
 */
package com.elvizo.aiznyyth.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elvizo.aiznyyth.widget.CropOverlayView;

import io.getstream.photoview.PhotoView;

/**
 * 头像裁剪
 */
public abstract class ActivityCropAvatarBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;
  @NonNull
  public final TextView btnConfirm;
  @NonNull
  public final TextView btnRepick;
  @NonNull
  public final TextView btnZoomIn;
  @NonNull
  public final TextView btnZoomOut;
  @NonNull
  public final CropOverlayView cropOverlay;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final PhotoView cropImageView;
  @NonNull
  public final SeekBar seekZoom;
  @NonNull
  public final TextView tvTitle;

  /**
   * Five arguments in a row are TextViews, so swapping two of them at a call site still compiles;
   * only the position decides which field each view fills.
   */
  public ActivityCropAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnConfirm, TextView btnRepick, TextView btnZoomIn,
      TextView btnZoomOut, CropOverlayView cropOverlay, ImageView ivBack, PhotoView cropImageView,
      SeekBar seekZoom, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnRepick = btnRepick;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.cropOverlay = cropOverlay;
    this.ivBack = ivBack;
    this.cropImageView = cropImageView;
    this.seekZoom = seekZoom;
    this.tvTitle = tvTitle;
  }
}
