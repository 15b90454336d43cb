/*
 * Declares typed, final references to the mine tab's login panel, ad container, avatar, two
 * divider views, menu rows and status TextViews for a concrete subclass to supply. The single
 * constructor takes them as 22 positional arguments after the binding component, root and local
 * field count, and stores each one in the field of the same name. Nothing here reads or changes
 * the views; the subclass decides which layout view lands in which field.
 */
package com.elvizo.aiznyyth.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * 我的
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout consLogin;
  @NonNull
  public final FrameLayout flAd;
  @NonNull
  public final ImageView ivAvatar;
  /**
   * Typed as plain View, so it gives no widget-specific methods; the same holds for lineTeenMode.
   */
  @NonNull
  public final View lineContactUs;
  @NonNull
  public final View lineTeenMode;
  @NonNull
  public final LinearLayout llAboutUs;
  @NonNull
  public final LinearLayout llBottom;
  @NonNull
  public final LinearLayout llContactUs;
  @NonNull
  public final LinearLayout llFeedback;
  @NonNull
  public final LinearLayout llPermission;
  @NonNull
  public final LinearLayout llPrivacyPolicy;
  @NonNull
  public final LinearLayout llRealName;
  @NonNull
  public final LinearLayout llSetting;
  @NonNull
  public final LinearLayout llTeenMode;
  @NonNull
  public final LinearLayout llUserAgreement;
  @NonNull
  public final TextView tvAccountServiceTitle;
  @NonNull
  public final TextView tvLoginAction;
  @NonNull
  public final TextView tvLoginStatus;
  @NonNull
  public final TextView tvNickname;
  @NonNull
  public final TextView tvRealName;
  @NonNull
  public final TextView tvTeenMode;
  /**
   * FragmentMineBindingImpl fills this from the view with id tv_version_name.
   */
  @NonNull
  public final TextView tvVersion;

  /**
   * Argument order must match bindings[] slots 1 to 22 in FragmentMineBindingImpl; the runs of
   * LinearLayout and TextView parameters share types, so swapping two still compiles and assigns
   * the wrong views.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout consLogin, FrameLayout flAd, ImageView ivAvatar, View lineContactUs,
      View lineTeenMode, LinearLayout llAboutUs, LinearLayout llBottom, LinearLayout llContactUs,
      LinearLayout llFeedback, LinearLayout llPermission, LinearLayout llPrivacyPolicy,
      LinearLayout llRealName, LinearLayout llSetting, LinearLayout llTeenMode,
      LinearLayout llUserAgreement, TextView tvAccountServiceTitle, TextView tvLoginAction,
      TextView tvLoginStatus, TextView tvNickname, TextView tvRealName, TextView tvTeenMode,
      TextView tvVersion) {
    // FragmentMineBindingImpl passes 0 here, so no observable slots are reserved.
    super(_bindingComponent, _root, _localFieldCount);
    this.consLogin = consLogin;
    this.flAd = flAd;
    this.ivAvatar = ivAvatar;
    this.lineContactUs = lineContactUs;
    this.lineTeenMode = lineTeenMode;
    this.llAboutUs = llAboutUs;
    this.llBottom = llBottom;
    this.llContactUs = llContactUs;
    this.llFeedback = llFeedback;
    this.llPermission = llPermission;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llRealName = llRealName;
    this.llSetting = llSetting;
    this.llTeenMode = llTeenMode;
    this.llUserAgreement = llUserAgreement;
    this.tvAccountServiceTitle = tvAccountServiceTitle;
    this.tvLoginAction = tvLoginAction;
    this.tvLoginStatus = tvLoginStatus;
    this.tvNickname = tvNickname;
    this.tvRealName = tvRealName;
    this.tvTeenMode = tvTeenMode;
    this.tvVersion = tvVersion;
  }
}
