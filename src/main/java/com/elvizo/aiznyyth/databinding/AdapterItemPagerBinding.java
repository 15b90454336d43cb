package com.elvizo.aiznyyth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for adapter_item_pager. Each field is assigned once in the constructor from a view the subclass
 * has already looked up, in ascending view-id order.
 */
public abstract class AdapterItemPagerBinding extends ViewDataBinding {
  public AdapterItemPagerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
