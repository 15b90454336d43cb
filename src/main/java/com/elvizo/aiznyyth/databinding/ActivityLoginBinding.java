/*
 * Abstract binding without view fields; its sole constructor passes the component, root view and
 * observed-field count to ViewDataBinding.
 */
package com.elvizo.aiznyyth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 登录
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
