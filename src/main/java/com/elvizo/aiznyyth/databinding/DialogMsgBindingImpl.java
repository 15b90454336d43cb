/*
 * Wires the notice dialog's agree and close buttons and its content TextView to DialogMsgBinding's
 * fields. mapBindings builds a four-slot array from the id map. The private constructor passes
 * slots 1 to 3 positionally to the base class and keeps slot 0 as the LinearLayout root, then
 * calls invalidateAll. A single dirty flag, locked on this object, is set there, reported by
 * hasPendingBindings and cleared by executeBindings.
 */
package com.elvizo.aiznyyth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elvizo.aiznyyth.R;

/**
 * 使用须知弹窗
 */
public class DialogMsgBindingImpl extends DialogMsgBinding {

  @Nullable
  public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();

  static {
    // Slots 1 to 3 become btnAgree, btnClose and tvContent; because all three are TextViews, a
    // wrong number would not fail a cast but would hand a field the wrong view.
    VIEW_INDEX_MAP.put(R.id.btn_agree, 1);
    VIEW_INDEX_MAP.put(R.id.btn_close, 2);
    VIEW_INDEX_MAP.put(R.id.tv_content, 3);
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout rootLayout;

  public DialogMsgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 4 is the root plus three mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_INDEX_MAP));
  }

  private DialogMsgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any non-zero value makes hasPendingBindings return true until executeBindings runs.
      mDirtyFlags = 0x1L;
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
    // No variables are declared, so the result is always false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
