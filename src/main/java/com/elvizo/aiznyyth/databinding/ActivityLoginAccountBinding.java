/*
 * Abstract binding with no view fields; its constructor just forwards the binding component, root
 * view and observed-field count to ViewDataBinding.
 */
package com.elvizo.aiznyyth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 账号登录
 */
public abstract class ActivityLoginAccountBinding extends ViewDataBinding {

  public ActivityLoginAccountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
