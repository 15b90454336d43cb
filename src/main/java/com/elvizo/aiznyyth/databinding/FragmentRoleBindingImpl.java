/*
 * Creates the role screen binding: mapBindings walks the inflated tree and fills a twelve-slot
 * array using VIEW_INDEX_MAP, and the private constructor casts each slot to the view type
 * FragmentRoleBinding expects. A dirty-flag word marks a pending rebind; executeBindings only
 * resets it and writes to no view.
 */
package com.elvizo.aiznyyth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.elvizo.aiznyyth.R;
import com.svkj.basemvvm.base.BaseViewModel;

/**
 * 角色
 */
public class FragmentRoleBindingImpl extends FragmentRoleBinding {

  @Nullable
  public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();

  static {
    // Slot numbers follow the superclass constructor's parameter order, with slot 0 left for the
    // root; layout_middle goes to slot 5, which is cast to FrameLayout for layoutMiddle.
    VIEW_INDEX_MAP.put(R.id.layout_bottom, 1);
    VIEW_INDEX_MAP.put(R.id.layout_content_a, 2);
    VIEW_INDEX_MAP.put(R.id.layout_content_b, 3);
    VIEW_INDEX_MAP.put(R.id.layout_footer, 4);
    VIEW_INDEX_MAP.put(R.id.layout_middle, 5);
    VIEW_INDEX_MAP.put(R.id.layout_top, 6);
    VIEW_INDEX_MAP.put(R.id.recycler_list, 7);
    VIEW_INDEX_MAP.put(R.id.text_label_a, 8);
    VIEW_INDEX_MAP.put(R.id.text_label_b, 9);
    VIEW_INDEX_MAP.put(R.id.text_label_c, 10);
    VIEW_INDEX_MAP.put(R.id.text_primary, 11);
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout rootLayout;

  public FragmentRoleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 is the array size: the root plus the eleven mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, VIEW_INDEX_MAP));
  }

  private FragmentRoleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[2],
        (LinearLayout) bindings[3], (LinearLayout) bindings[4], (FrameLayout) bindings[5],
        (LinearLayout) bindings[6], (RecyclerView) bindings[7], (TextView) bindings[8],
        (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // setRootTag stores this binding on the root view so it can be fetched back from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // hasPendingBindings reports true from here until executeBindings sets the word to zero.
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
    // Only variable id 1 is reported as set; any other id returns false.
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
