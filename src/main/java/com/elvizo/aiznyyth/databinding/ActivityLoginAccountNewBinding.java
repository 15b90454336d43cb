/*
 * Exposes the views of an account-and-password login screen as final fields: two text inputs, an
 * agreement row with its image, a back image and several tappable texts. A concrete subclass pulls
 * them out of the inflated layout and passes them in. The constructor hands the first three
 * arguments to ViewDataBinding and then stores each view once.
 */
package com.elvizo.aiznyyth.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 账号密码登录
 */
public abstract class ActivityLoginAccountNewBinding extends ViewDataBinding {
  @NonNull
  public final EditText accountInput;
  @NonNull
  public final EditText passwordInput;
  @NonNull
  public final ImageView ivAgree;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final LinearLayout agreeCheck;
  @NonNull
  public final TextView tvLogin;
  @NonNull
  public final TextView tvPhoneLogin;
  @NonNull
  public final TextView tvPrivacyPolicy;
  @NonNull
  public final TextView tvRegister;
  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Several parameters share the TextView or ImageView type, so a caller that swaps two of them
   * still compiles; position alone decides the field.
   */
  public ActivityLoginAccountNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountInput, EditText passwordInput, ImageView ivAgree, ImageView ivBack,
      LinearLayout agreeCheck, TextView tvLogin, TextView tvPhoneLogin, TextView tvPrivacyPolicy,
      TextView tvRegister, TextView tvUserAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInput = accountInput;
    this.passwordInput = passwordInput;
    this.ivAgree = ivAgree;
    this.ivBack = ivBack;
    this.agreeCheck = agreeCheck;
    this.tvLogin = tvLogin;
    this.tvPhoneLogin = tvPhoneLogin;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRegister = tvRegister;
    this.tvUserAgreement = tvUserAgreement;
  }
}
