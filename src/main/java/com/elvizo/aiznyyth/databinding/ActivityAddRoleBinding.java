package com.elvizo.aiznyyth.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * 新增角色
 */
public abstract class ActivityAddRoleBinding extends ViewDataBinding {

  /**
   * Each view field is set once in the constructor and never reassigned.
   */
  @NonNull
  public final TextView backIcon;
  @NonNull
  public final TextView addImageIcon;
  @NonNull
  public final TextView resetIcon;
  @NonNull
  public final ConstraintLayout rootLayout1;
  @NonNull
  public final EditText roleEdit;
  @NonNull
  public final FrameLayout defaultIcon;
  @NonNull
  public final ImageView dashLine;
  @NonNull
  public final ImageView layoutImg;
  @NonNull
  public final ShapeableImageView luImg;
  @NonNull
  public final ImageView rightIcon;
  @NonNull
  public final ImageView rightIcon2;
  @NonNull
  public final RecyclerView rvRole;
  @NonNull
  public final TextView tvAddSKy;
  @NonNull
  public final TextView tvAdd3Hb2;
  @NonNull
  public final TextView title;

  /**
   * The view parameters are positional. The third one, addSKy, is stored in resetIcon.
   * tvAddRoleType and tvAdd3Hb are accepted but not kept.
   */
  public ActivityAddRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backIcon, TextView addImageIcon, TextView addSKy, ConstraintLayout rootLayout1,
      EditText roleEdit, FrameLayout defaultIcon, ImageView dashLine, ImageView layoutImg,
      ShapeableImageView luImg, ImageView rightIcon, ImageView rightIcon2, RecyclerView rvRole,
      TextView tvAddRoleType, TextView tvAddSKy, TextView tvAdd3Hb, TextView tvAdd3Hb2,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.addImageIcon = addImageIcon;
    this.resetIcon = addSKy;
    this.rootLayout1 = rootLayout1;
    this.roleEdit = roleEdit;
    this.defaultIcon = defaultIcon;
    this.dashLine = dashLine;
    this.layoutImg = layoutImg;
    this.luImg = luImg;
    this.rightIcon = rightIcon;
    this.rightIcon2 = rightIcon2;
    this.rvRole = rvRole;
    this.tvAddSKy = tvAddSKy;
    this.tvAdd3Hb2 = tvAdd3Hb2;
    this.title = title;
  }
}
