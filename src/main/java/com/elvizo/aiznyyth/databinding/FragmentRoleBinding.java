/*
 * Holds typed, final references to the eleven views of the role screen so callers use fields
 * instead of id lookups. FragmentRoleBindingImpl finds the views and passes them in the
 * constructor's parameter order, after the binding component, root and observable field count that
 * go to ViewDataBinding. Each field is assigned once there.
 */
package com.elvizo.aiznyyth.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 角色
 */
public abstract class FragmentRoleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutBottom;
  @NonNull
  public final LinearLayout layoutContentA;
  @NonNull
  public final LinearLayout layoutContentB;
  @NonNull
  public final LinearLayout layoutFooter;
  @NonNull
  public final FrameLayout layoutMiddle;
  @NonNull
  public final LinearLayout layoutTop;
  @NonNull
  public final RecyclerView recyclerList;
  @NonNull
  public final TextView textLabelA;
  @NonNull
  public final TextView textLabelB;
  @NonNull
  public final TextView textLabelC;
  @NonNull
  public final TextView textPrimary;

  public FragmentRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutBottom, LinearLayout layoutContentA, LinearLayout layoutContentB,
      LinearLayout layoutFooter, FrameLayout layoutMiddle, LinearLayout layoutTop,
      RecyclerView recyclerList, TextView textLabelA, TextView textLabelB, TextView textLabelC,
      TextView textPrimary) {
    // Java requires the superclass to be built first, so the base binding receives the component,
    // root and field count before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBottom = layoutBottom;
    this.layoutContentA = layoutContentA;
    this.layoutContentB = layoutContentB;
    this.layoutFooter = layoutFooter;
    this.layoutMiddle = layoutMiddle;
    this.layoutTop = layoutTop;
    this.recyclerList = recyclerList;
    this.textLabelA = textLabelA;
    this.textLabelB = textLabelB;
    this.textLabelC = textLabelC;
    this.textPrimary = textPrimary;
  }
}
