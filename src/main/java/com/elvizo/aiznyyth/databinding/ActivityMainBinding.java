/*
 * Abstract binding for a layout with a fragment container and three tab texts, plus one variable
 * of type MainViewModel. The subclass stores the variable in the protected field and decides how
 * the tabs react to it; this class only holds the views and exposes the current model.
 */
package com.elvizo.aiznyyth.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvizo.aiznyyth.ui.MainViewModel;

/**
 * Abstract binding for the main screen: the fragment container and the three tabs, bound to the
 * variable mainViewModel.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView tabHome;

  @NonNull
  public final TextView tabMine;

  @NonNull
  public final TextView tabRole;

  /**
   * Written by the subclass's setter, and null until a model is set.
   */
  @Nullable
  protected MainViewModel mMainViewModel;

  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, TextView tabHome, TextView tabMine, TextView tabRole) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.tabHome = tabHome;
    this.tabMine = tabMine;
    this.tabRole = tabRole;
  }

  public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

  @Nullable
  public MainViewModel getMainViewModel() {
    return mMainViewModel;
  }
}
