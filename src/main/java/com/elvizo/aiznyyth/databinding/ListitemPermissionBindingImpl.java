/*
 * Binds the permission list row through its root alone: with VIEW_INDEX_MAP null and a count of
 * one, mapBindings fills a single slot, which becomes rootLayout. The dirty word starts at -1,
 * invalidateAll replaces it with bit 0x1 and requests a rebind, and executeBindings clears it
 * without touching any view.
 */
package com.elvizo.aiznyyth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * 权限列表项
 */
public class ListitemPermissionBindingImpl extends ListitemPermissionBinding {

  @Nullable
  public static final SparseIntArray VIEW_INDEX_MAP = null;

  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout rootLayout;

  public ListitemPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, VIEW_INDEX_MAP));
  }

  private ListitemPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // Returns false for every id, so setting any variable on this binding reports that it was not
    // taken.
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
