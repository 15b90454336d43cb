/*
 * Abstract view holder for the add-role layout: it keeps fifteen typed references to views from
 * the inflated tree and exposes them to screen code as final fields. The generated subclass
 * supplies the views in the constructor's parameter order, so moving a parameter would bind the
 * wrong widget to a field. This class declares no variables or binding logic, and dirty tracking
 * and rebinding live in the subclass.
 */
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

  @NonNull
  public final TextView tvPickAvatar;
  @NonNull
  public final TextView btnDelete;
  @NonNull
  public final TextView btnRoleSave;
  @NonNull
  public final ConstraintLayout clRoleForm;
  @NonNull
  public final EditText roleEdit;
  @NonNull
  public final FrameLayout flRoleAvatar;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final ImageView ivClearName;
  @NonNull
  public final ShapeableImageView ivRoleAvatar;
  @NonNull
  public final ImageView ivVoiceIcon;
  @NonNull
  public final ImageView ivAvatarAdd;
  /**
   * The binding sets neither an adapter nor a layout manager on this RecyclerView, so screen code
   * must supply both before it shows any rows.
   */
  @NonNull
  public final RecyclerView rvVoice;
  @NonNull
  public final TextView tvAvatarLabel;
  @NonNull
  public final TextView tvAvatarTip;
  @NonNull
  public final TextView title;

  /**
   * The view parameters are positional. tvRoleNameLabel and tvVoiceLabel are accepted but not
   * kept.
   */
  public ActivityAddRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPickAvatar, TextView btnDelete, TextView btnRoleSave, ConstraintLayout clRoleForm,
      EditText roleEdit, FrameLayout flRoleAvatar, ImageView ivBack, ImageView ivClearName,
      ShapeableImageView ivRoleAvatar, ImageView ivVoiceIcon, ImageView ivAvatarAdd,
      RecyclerView rvVoice, TextView tvRoleNameLabel, TextView tvAvatarLabel, TextView tvVoiceLabel,
      TextView tvAvatarTip, TextView title) {
    // The parent keeps _localFieldCount observed fields, and the subclass shown here passes 0, so
    // no observable field changes reach onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPickAvatar = tvPickAvatar;
    this.btnDelete = btnDelete;
    this.btnRoleSave = btnRoleSave;
    this.clRoleForm = clRoleForm;
    this.roleEdit = roleEdit;
    this.flRoleAvatar = flRoleAvatar;
    this.ivBack = ivBack;
    this.ivClearName = ivClearName;
    this.ivRoleAvatar = ivRoleAvatar;
    this.ivVoiceIcon = ivVoiceIcon;
    this.ivAvatarAdd = ivAvatarAdd;
    this.rvVoice = rvVoice;
    this.tvAvatarLabel = tvAvatarLabel;
    this.tvAvatarTip = tvAvatarTip;
    this.title = title;
  }
}
