/*
 * Connects a call-record layout to its abstract binding. Four view ids map to slots 1 to 4, and
 * mapBindings fills a five-slot array from the inflated tree. The private constructor casts the
 * slots into the parent's fields and keeps the root. invalidateAll then marks the binding dirty,
 * and executeBindings has no view expressions, so it only clears the flags.
 */
package com.elvizo.aiznyyth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.elvizo.aiznyyth.R;
import com.elvizo.aiznyyth.ui.record.RecordViewModel;

/**
 * 通话记录
 */
public class ActivityRecordBindingImpl extends ActivityRecordBinding {

  /**
   * Maps a view id to its slot in the array returned by mapBindings; slot 0 is the root.
   */
  @Nullable
  public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();

  static {
    VIEW_INDEX_MAP.put(R.id.layout_back, 1);
    VIEW_INDEX_MAP.put(R.id.tv_call_count, 2);
    VIEW_INDEX_MAP.put(R.id.tv_total_duration, 3);
    VIEW_INDEX_MAP.put(R.id.record_list, 4);
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout rootLayout;

  public ActivityRecordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_INDEX_MAP));
  }

  private ActivityRecordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent expects the list second, so slot 4 is passed before slots 2 and 3; the count text
    // comes from slot 2 and the total duration from slot 3.
    super(bindingComponent, root, 0, (LinearLayout) bindings[1],
        (RecyclerView) bindings[4], (TextView) bindings[2],
        (TextView) bindings[3]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The flags become exactly 0x2, making hasPendingBindings true until the next
      // executeBindings sets them to 0.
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
    // Only id 4 (recordViewModel) is recognised; the value is not stored, since no view binds it.
    if (4 == variableId) {
      RecordViewModel recordViewModel = (RecordViewModel) variable;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false keeps field notifications from scheduling a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
