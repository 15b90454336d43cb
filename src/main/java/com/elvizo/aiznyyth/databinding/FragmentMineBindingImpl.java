/*
 * Binds the mine tab layout to FragmentMineBinding's 22 view fields and keeps its ScrollView root.
 * The public constructor asks mapBindings for a 23-slot array using the id map. The private
 * constructor passes slots 1 to 22 in order to the base constructor, keeps slot 0 as the root,
 * records this binding on it and marks it dirty. The only state is mDirtyFlags, locked on this
 * object: invalidateAll sets 0x2, hasPendingBindings reports non-zero and executeBindings clears
 * it. setVariable accepts one id, and nothing is ever written to a view.
 */
package com.elvizo.aiznyyth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.elvizo.aiznyyth.R;
import com.svkj.basemvvm.base.BaseViewModel;

/**
 * 我的
 */
public class FragmentMineBindingImpl extends FragmentMineBinding {

  /**
   * Maps 22 view ids to the bindings[] slots they fill; slot 0 is kept for the ScrollView root,
   * which gives the size of 23 below.
   */
  @Nullable
  public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();

  static {
    VIEW_INDEX_MAP.put(R.id.cons_login, 1);
    VIEW_INDEX_MAP.put(R.id.fl_ad, 2);
    VIEW_INDEX_MAP.put(R.id.iv_avatar, 3);
    VIEW_INDEX_MAP.put(R.id.line_contact_us, 4);
    VIEW_INDEX_MAP.put(R.id.line_teen_mode, 5);
    VIEW_INDEX_MAP.put(R.id.ll_about_us, 6);
    VIEW_INDEX_MAP.put(R.id.ll_bottom, 7);
    VIEW_INDEX_MAP.put(R.id.ll_contact_us, 8);
    VIEW_INDEX_MAP.put(R.id.ll_feedback, 9);
    VIEW_INDEX_MAP.put(R.id.ll_permission, 10);
    VIEW_INDEX_MAP.put(R.id.ll_privacy_policy, 11);
    VIEW_INDEX_MAP.put(R.id.ll_real_name, 12);
    VIEW_INDEX_MAP.put(R.id.ll_setting, 13);
    VIEW_INDEX_MAP.put(R.id.ll_teen_mode, 14);
    VIEW_INDEX_MAP.put(R.id.ll_user_agreement, 15);
    VIEW_INDEX_MAP.put(R.id.tv_account_service_title, 16);
    VIEW_INDEX_MAP.put(R.id.tv_login_action, 17);
    VIEW_INDEX_MAP.put(R.id.tv_login_status, 18);
    VIEW_INDEX_MAP.put(R.id.tv_nickname, 19);
    VIEW_INDEX_MAP.put(R.id.tv_real_name, 20);
    VIEW_INDEX_MAP.put(R.id.tv_teen_mode, 21);
    // Slot 22 is passed as the tvVersion argument, so the field name differs from this id.
    VIEW_INDEX_MAP.put(R.id.tv_version_name, 22);
  }

  /**
   * Overwritten with 0x2 by invalidateAll before the constructor returns.
   */
  public long mDirtyFlags = -1L;

  /**
   * The root is a ScrollView and has no field in the abstract class, so it is reachable only here
   * or through getRoot().
   */
  @NonNull
  public final ScrollView rootLayout;

  public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, VIEW_INDEX_MAP));
  }

  private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 4 and 5 are cast only to View, so those divider views may be any widget; every other
    // slot must match its cast, or construction throws ClassCastException.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (FrameLayout) bindings[2],
        (ImageView) bindings[3], (View) bindings[4], (View) bindings[5], (LinearLayout) bindings[6],
        (LinearLayout) bindings[7], (LinearLayout) bindings[8], (LinearLayout) bindings[9],
        (LinearLayout) bindings[10], (LinearLayout) bindings[11], (LinearLayout) bindings[12],
        (LinearLayout) bindings[13], (LinearLayout) bindings[14], (LinearLayout) bindings[15],
        (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[18],
        (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[21],
        (TextView) bindings[22]);
    this.rootLayout = (ScrollView) bindings[0];
    // Clears the root's tag after mapBindings has read it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting this under the lock means hasPendingBindings reports a pending pass until
      // executeBindings runs.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the literal id 1 returns true; the cast throws ClassCastException for a value that is
    // not a BaseViewModel, while null passes.
    if (1 == variableId) {
      BaseViewModel viewModel = (BaseViewModel) variable;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are tracked, so every change is ignored.
    return false;
  }

  @Override
  public void executeBindings() {
    // Resetting to 0 is the whole binding pass; no view is updated from data.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
