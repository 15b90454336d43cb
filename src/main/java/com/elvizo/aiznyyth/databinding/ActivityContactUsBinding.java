/*
 * Abstract binding for the contact layout: it holds the back icon and contact text view, plus a
 * bindable BaseViewModel that the subclass stores through setVariable and reads in executeBindings
 * to update the icon.
 */
package com.elvizo.aiznyyth.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.svkj.basemvvm.base.BaseViewModel;

/**
 * 联系我们
 */
public abstract class ActivityContactUsBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView backIcon;
  @NonNull
  public final TextView tvContact;

  @Bindable
  public BaseViewModel viewModel;

  public ActivityContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backIcon, TextView tvContact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.tvContact = tvContact;
  }
}
