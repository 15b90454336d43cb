/*
 * Connects the home tab layout's voice button, empty-record text, last-record and speed rows, five
 * scene tabs and summary TextViews to FragmentHomeBinding's fields. The public constructor gathers
 * the views with mapBindings. The private one passes slots 1 to 14 positionally to the base
 * constructor and keeps slot 0 as the LinearLayout root, then marks the binding dirty with 0x2.
 * The only state is the dirty flag under this object's lock. executeBindings writes nothing to the
 * views.
 */
package com.elvizo.aiznyyth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elvizo.aiznyyth.BR;
import com.elvizo.aiznyyth.R;
import com.elvizo.aiznyyth.ui.home.HomeViewModel;

/**
 * 首页
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

  /**
   * Maps a view id to its slot in the array returned by mapBindings. Slot 0 is the root, so the
   * size passed below is 15.
   */
  @Nullable
  public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();

  static {
    // Each slot number here is the bindings[] index cast in the private constructor; for example,
    // tv_today_total at 14 becomes the last argument, tvTodayTotal.
    VIEW_INDEX_MAP.put(R.id.btn_voice_chat, 1);
    VIEW_INDEX_MAP.put(R.id.tv_empty_record, 2);
    VIEW_INDEX_MAP.put(R.id.layout_last_record, 3);
    VIEW_INDEX_MAP.put(R.id.layout_speed, 4);
    VIEW_INDEX_MAP.put(R.id.tab_scene_1, 5);
    VIEW_INDEX_MAP.put(R.id.tab_scene_2, 6);
    VIEW_INDEX_MAP.put(R.id.tab_scene_3, 7);
    VIEW_INDEX_MAP.put(R.id.tab_scene_4, 8);
    VIEW_INDEX_MAP.put(R.id.tab_scene_5, 9);
    VIEW_INDEX_MAP.put(R.id.tv_speed, 10);
    VIEW_INDEX_MAP.put(R.id.tv_last_title, 11);
    VIEW_INDEX_MAP.put(R.id.tv_last_time, 12);
    VIEW_INDEX_MAP.put(R.id.tv_all_records, 13);
    VIEW_INDEX_MAP.put(R.id.tv_today_total, 14);
  }

  /**
   * The initial -1 is replaced by 0x2 in the constructor before hasPendingBindings can be called.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout rootLayout;

  public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, VIEW_INDEX_MAP));
  }

  private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 3 to 9 must be LinearLayouts and the other slots TextViews, otherwise construction
    // throws ClassCastException.
    super(bindingComponent, root, 0, (TextView) bindings[1],
        (TextView) bindings[2], (LinearLayout) bindings[3],
        (LinearLayout) bindings[4], (LinearLayout) bindings[5],
        (LinearLayout) bindings[6], (LinearLayout) bindings[7],
        (LinearLayout) bindings[8], (LinearLayout) bindings[9],
        (TextView) bindings[10], (TextView) bindings[11],
        (TextView) bindings[12], (TextView) bindings[13],
        (TextView) bindings[14]);
    // Slot 0 holds the root, because mapBindings stores the root view there.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so it can later be found from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any non-zero value makes hasPendingBindings return true until executeBindings clears it.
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
    // Only the fragment's variable id is recognised; the value is not stored.
    if (BR.viewmodel == variableId) {
      // A value that is not a HomeViewModel throws ClassCastException here, while null passes the
      // cast.
      HomeViewModel viewModel = (HomeViewModel) variable;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The base class is given 0 local fields, so no observable is registered and this never
    // requests a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // Resetting the flags is the whole binding pass; no text or visibility is set from here.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
