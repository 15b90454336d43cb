/*
 * Concrete binding for the create-account layout. mapBindings gathers nine views into a ten-slot
 * array, and the private constructor passes three EditTexts, two ImageViews, three TextViews and a
 * LinearLayout to the abstract class. There are no binding expressions, so the state is limited to
 * mDirtyFlags, which invalidateAll sets, hasPendingBindings tests and executeBindings clears.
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

import com.hhjz.adlib.R;
import com.svkj.basemvvm.base.BaseViewModel;

/**
 * 创建帐号
 */
public class ActivityCreateAccountBindingImpl extends ActivityCreateAccountBinding {

  @Nullable
  public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();

  static {
    VIEW_INDEX_MAP.put(R.id.img_back, 1);
    // et_inputAccount, et_inputPasswd and et_confirm_passwd take slots 2 to 4 and are passed
    // first, in that order.
    VIEW_INDEX_MAP.put(R.id.et_inputAccount, 2);
    VIEW_INDEX_MAP.put(R.id.et_inputPasswd, 3);
    VIEW_INDEX_MAP.put(R.id.et_confirm_passwd, 4);
    VIEW_INDEX_MAP.put(R.id.tv_register, 5);
    VIEW_INDEX_MAP.put(R.id.ll_agree, 6);
    VIEW_INDEX_MAP.put(R.id.img_agree, 7);
    VIEW_INDEX_MAP.put(R.id.tv_agreement, 8);
    VIEW_INDEX_MAP.put(R.id.tv_register_web, 9);
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;

  public ActivityCreateAccountBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, VIEW_INDEX_MAP));
  }

  private ActivityCreateAccountBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 (img_back) is passed after the three EditTexts and slot 6 (ll_agree) last, matching
    // the abstract constructor's parameter order rather than slot numbers.
    super(bindingComponent, root, 0, (EditText) bindings[2],
        (EditText) bindings[3], (EditText) bindings[4],
        (ImageView) bindings[1], (ImageView) bindings[7],
        (TextView) bindings[8], (TextView) bindings[5],
        (TextView) bindings[9], (LinearLayout) bindings[6]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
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
    // Only id 1 is accepted, as a BaseViewModel. Every other id returns false.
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
    // The flags are reset under the lock with no views to update.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
