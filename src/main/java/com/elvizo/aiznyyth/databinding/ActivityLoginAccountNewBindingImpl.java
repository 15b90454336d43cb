/*
 * Wires an account-login layout to its abstract binding. The static map assigns ten view ids to
 * array slots 1 to 10, and mapBindings fills the array from the inflated tree. The private
 * constructor casts each slot into the parent's fields and keeps slot 0 as the root. invalidateAll
 * then marks the binding dirty and requests a rebind, and executeBindings only resets the flags,
 * since no view carries an expression.
 */
package com.elvizo.aiznyyth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.elvizo.aiznyyth.R;
import com.svkj.basemvvm.base.BaseViewModel;

/**
 * 账号密码登录
 */
public class ActivityLoginAccountNewBindingImpl extends ActivityLoginAccountNewBinding {

  @Nullable
  public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();

  static {
    VIEW_INDEX_MAP.put(R.id.et_account, 1);
    VIEW_INDEX_MAP.put(R.id.et_password, 2);
    VIEW_INDEX_MAP.put(R.id.img_agree, 3);
    VIEW_INDEX_MAP.put(R.id.iv_back, 4);
    VIEW_INDEX_MAP.put(R.id.ll_agree, 5);
    VIEW_INDEX_MAP.put(R.id.tv_login, 6);
    VIEW_INDEX_MAP.put(R.id.tv_phone_login, 7);
    VIEW_INDEX_MAP.put(R.id.tv_privacy_policy, 8);
    VIEW_INDEX_MAP.put(R.id.tv_register, 9);
    VIEW_INDEX_MAP.put(R.id.tv_user_agreement, 10);
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;

  public ActivityLoginAccountNewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array length is 11: ten mapped views plus the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, VIEW_INDEX_MAP));
  }

  private ActivityLoginAccountNewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow slot order, so slot 5 (ll_agree) must be the LinearLayout. Renumbering a
    // map entry means moving the matching cast and argument too; otherwise a ClassCastException or
    // a swapped field results.
    super(bindingComponent, root, 0, (EditText) bindings[1], (EditText) bindings[2],
        (ImageView) bindings[3], (ImageView) bindings[4], (LinearLayout) bindings[5],
        (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8],
        (TextView) bindings[9], (TextView) bindings[10]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so after construction the flags read 0x2 until executeBindings
      // clears them.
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
    if (1 == variableId) {
      BaseViewModel viewModel = (BaseViewModel) variable;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
