/*
 * Exposes the views of a phone-number login screen as final fields: phone and code inputs, a login
 * button, agreement controls and several tappable texts. A concrete subclass finds them in the
 * inflated layout and passes them to the constructor. The static inflate method builds a detached
 * binding from the activity_login_phone layout.
 */
package com.elvizo.aiznyyth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvizo.aiznyyth.R;

/**
 * 手机号登录
 */
public abstract class ActivityLoginPhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLogin;
  @NonNull
  public final EditText verifyValue;
  @NonNull
  public final EditText phoneValue;
  @NonNull
  public final ImageView ivAgree;
  @NonNull
  public final ImageView ivWechatLogin;
  @NonNull
  public final LinearLayout agreeCheck;
  @NonNull
  public final TextView tvAccountLogin;
  @NonNull
  public final TextView tvPrivacyPolicy;
  @NonNull
  public final TextView tvSendCode;
  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Argument position, not name, decides the field: verifyValue comes before phoneValue, so
   * callers must pass the two inputs in that order.
   */
  public ActivityLoginPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLogin, EditText verifyValue, EditText phoneValue, ImageView ivAgree,
      ImageView ivWechatLogin, LinearLayout agreeCheck, TextView tvAccountLogin,
      TextView tvPrivacyPolicy, TextView tvSendCode, TextView tvUserAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.verifyValue = verifyValue;
    this.phoneValue = phoneValue;
    this.ivAgree = ivAgree;
    this.ivWechatLogin = ivWechatLogin;
    this.agreeCheck = agreeCheck;
    this.tvAccountLogin = tvAccountLogin;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSendCode = tvSendCode;
    this.tvUserAgreement = tvUserAgreement;
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the root view detached and without parent
    // layout params; the result is cast from whatever binding DataBindingUtil creates for this
    // layout.
    return DataBindingUtil.inflate(inflater, R.layout.activity_login_phone, null, false);
  }
}
