/*
 * Concrete binding for the call-detail layout, whose 28 child views include a custom ChatListView,
 * a SeekBar and several LinearLayout containers. The public constructor collects them with
 * mapBindings into a 29-slot array. The private constructor casts each slot to the type in the
 * abstract class's parameter list and stores the root ConstraintLayout. No expression binds data
 * to views, so the other methods only track through mDirtyFlags whether a rebind is pending.
 */
package com.elvizo.aiznyyth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.elvizo.aiznyyth.widget.ChatListView;
import com.svkj.basemvvm.base.BaseViewModel;
import com.galrozo.aiagent.R;

/**
 * 通话详情
 */
public class ActivityCallDetailBindingImpl extends ActivityCallDetailBinding {

  /**
   * Each id must exist in the inflated layout; otherwise its slot stays null and the matching
   * field receives null.
   */
  @Nullable
  public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();

  static {
    VIEW_INDEX_MAP.put(R.id.iv_back, 1);
    VIEW_INDEX_MAP.put(R.id.tv_page_title, 2);
    VIEW_INDEX_MAP.put(R.id.btn_delete, 3);
    VIEW_INDEX_MAP.put(R.id.cl_info, 4);
    VIEW_INDEX_MAP.put(R.id.tv_time, 5);
    VIEW_INDEX_MAP.put(R.id.tv_label_duration, 6);
    VIEW_INDEX_MAP.put(R.id.tv_label_date, 7);
    // layout_audio in slot 8 is the first LinearLayout argument, followed by slots 22, 20, 19, 24
    // and 16, so the containers reach the abstract class in its parameter order, not in id order.
    VIEW_INDEX_MAP.put(R.id.layout_audio, 8);
    VIEW_INDEX_MAP.put(R.id.iv_play, 9);
    VIEW_INDEX_MAP.put(R.id.tv_current_time, 10);
    VIEW_INDEX_MAP.put(R.id.tv_total_time, 11);
    VIEW_INDEX_MAP.put(R.id.progress_audio, 12);
    VIEW_INDEX_MAP.put(R.id.cl_tabs, 13);
    VIEW_INDEX_MAP.put(R.id.btn_play, 14);
    VIEW_INDEX_MAP.put(R.id.tv_no_font, 15);
    VIEW_INDEX_MAP.put(R.id.progress_bar, 16);
    VIEW_INDEX_MAP.put(R.id.tv_second_tab, 17);
    VIEW_INDEX_MAP.put(R.id.tv_sound_name, 18);
    VIEW_INDEX_MAP.put(R.id.layout_info_row, 19);
    VIEW_INDEX_MAP.put(R.id.layout_tab_bar, 20);
    VIEW_INDEX_MAP.put(R.id.tv_first_tab, 21);
    VIEW_INDEX_MAP.put(R.id.layout_first_tab, 22);
    VIEW_INDEX_MAP.put(R.id.sound_view, 23);
    VIEW_INDEX_MAP.put(R.id.layout_second_tab, 24);
    VIEW_INDEX_MAP.put(R.id.tv_duration_text, 25);
    VIEW_INDEX_MAP.put(R.id.tv_date, 26);
    VIEW_INDEX_MAP.put(R.id.tv_duration, 27);
    VIEW_INDEX_MAP.put(R.id.tv_record_title, 28);
  }

  /**
   * Replaced by 0x2 through invalidateAll before the constructor returns.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;

  public ActivityCallDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, null, VIEW_INDEX_MAP));
  }

  private ActivityCallDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 3 (btn_delete) is cast to ImageView and passed first, and slot 23 (sound_view) becomes
    // the ChatListView. If a layout change alters a view's class, the matching cast throws
    // ClassCastException at construction.
    super(bindingComponent, root, 0, (ImageView) bindings[3],
        (ChatListView) bindings[23], (ConstraintLayout) bindings[4],
        (ConstraintLayout) bindings[13], (ImageView) bindings[1],
        (ImageView) bindings[9], (ImageView) bindings[14],
        (LinearLayout) bindings[8], (LinearLayout) bindings[22],
        (LinearLayout) bindings[20], (LinearLayout) bindings[19],
        (LinearLayout) bindings[24], (LinearLayout) bindings[16],
        (SeekBar) bindings[12], (TextView) bindings[7],
        (TextView) bindings[6], (TextView) bindings[5],
        (TextView) bindings[10], (TextView) bindings[26],
        (TextView) bindings[27], (TextView) bindings[25],
        (TextView) bindings[21], (TextView) bindings[15],
        (TextView) bindings[28], (TextView) bindings[17],
        (TextView) bindings[18], (TextView) bindings[2],
        (TextView) bindings[11]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting the flag and then calling requestRebind schedules executeBindings, which clears
      // the flag again.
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
    // Only id 1 returns true. Every other id returns false.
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
    // The flags are cleared and nothing is applied, because this layout binds no expressions.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
