/*
 * Keeps the views of an account-creation form as final fields, so screen code can read the inputs
 * and attach listeners without looking views up. A concrete subclass finds the views in the
 * inflated layout and hands them to the constructor, which also forwards the base ViewDataBinding
 * arguments.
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
 * 创建帐号
 */
public abstract class ActivityCreateAccountBinding extends ViewDataBinding {
  @NonNull
  public final EditText accountInput;
  @NonNull
  public final EditText passwordInput;
  @NonNull
  public final EditText confirmPasswordInput;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final ImageView ivAgree;
  @NonNull
  public final TextView tvAgreement;
  @NonNull
  public final TextView tvRegister;
  @NonNull
  public final TextView tvRegisterWeb;
  @NonNull
  public final LinearLayout agreeCheck;

  /**
   * Each view argument is stored in the field of the same name and never reassigned, while the
   * first three arguments go unchanged to ViewDataBinding.
   */
  public ActivityCreateAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountInput, EditText passwordInput, EditText confirmPasswordInput, ImageView ivBack,
      ImageView ivAgree, TextView tvAgreement, TextView tvRegister, TextView tvRegisterWeb,
      LinearLayout agreeCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInput = accountInput;
    this.passwordInput = passwordInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.ivBack = ivBack;
    this.ivAgree = ivAgree;
    this.tvAgreement = tvAgreement;
    this.tvRegister = tvRegister;
    this.tvRegisterWeb = tvRegisterWeb;
    this.agreeCheck = agreeCheck;
  }
}
