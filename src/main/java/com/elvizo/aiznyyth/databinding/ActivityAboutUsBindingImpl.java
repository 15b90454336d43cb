/*
 * Concrete binding for the about layout, whose root is a ConstraintLayout. The public constructor
 * collects seven views into an eight-slot array with mapBindings and VIEW_INDEX_MAP, and the
 * private constructor passes them to the abstract class by slot. No variables are bound, so the
 * remaining methods only keep mDirtyFlags in step with the rebind cycle: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings tests it.
 */
package com.elvizo.aiznyyth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.svkj.lib_trackz.R;

/**
 * 关于我们
 */
public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding {

  /**
   * Maps each view id to its slot in the array that mapBindings fills; slot 0 holds the root, so
   * ids start at 1.
   */
  @Nullable
  public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();

  static {
    VIEW_INDEX_MAP.put(R.id.img_back, 1);
    VIEW_INDEX_MAP.put(R.id.img_logo, 2);
    VIEW_INDEX_MAP.put(com.hhjz.adlib.R.id.tv_appName, 3);
    VIEW_INDEX_MAP.put(com.hhjz.adlib.R.id.tv_version, 4);
    // rl_about_2 takes slot 5 and rl_about_1 takes slot 6, and the private constructor passes slot
    // 6 as firstRow and slot 5 as secondRow, so each row field still matches its numbered id.
    VIEW_INDEX_MAP.put(R.id.rl_about_2, 5);
    VIEW_INDEX_MAP.put(R.id.rl_about_1, 6);
    VIEW_INDEX_MAP.put(R.id.rl_about_3, 7);
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;

  public ActivityAboutUsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_INDEX_MAP));
  }

  private ActivityAboutUsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1],
        (ImageView) bindings[2], (TextView) bindings[3],
        (TextView) bindings[4], (RelativeLayout) bindings[6],
        (RelativeLayout) bindings[5], (RelativeLayout) bindings[7]);
    this.rootLayout = (ConstraintLayout) bindings[0];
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
    return true;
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
