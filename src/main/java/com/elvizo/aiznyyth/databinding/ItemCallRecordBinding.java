package com.elvizo.aiznyyth.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Call record row; it binds no view beyond its root.
 */
public abstract class ItemCallRecordBinding extends ViewDataBinding {
  public ItemCallRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
