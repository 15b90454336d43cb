/*
 * Concrete binding for the voice-chat layout. mapBindings fills a thirteen-slot array from the
 * inflated tree, and the private constructor casts each slot to the view type the abstract class
 * expects, including a ConstraintLayout Group at slot 8. Apart from wiring views it keeps only
 * mDirtyFlags, which invalidateAll sets, executeBindings clears and hasPendingBindings tests, each
 * under the object's lock.
 */
package com.elvizo.aiznyyth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.hhjz.adlib.R;
import com.svkj.basemvvm.base.BaseViewModel;

/**
 * 语音对话
 */
public class ActivityAudioChatBindingImpl extends ActivityAudioChatBinding {

  /**
   * Ids come from the adlib R class imported above. Slot 0 is left for the root, and the highest
   * slot, 12, fixes the array length at 13.
   */
  @Nullable
  public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();

  static {
    VIEW_INDEX_MAP.put(R.id.iv_back, 1);
    VIEW_INDEX_MAP.put(R.id.tv_title, 2);
    VIEW_INDEX_MAP.put(R.id.tv_call_time, 3);
    VIEW_INDEX_MAP.put(R.id.tv_call_name, 4);
    VIEW_INDEX_MAP.put(R.id.tv_call_state, 5);
    VIEW_INDEX_MAP.put(R.id.tv_call_listen, 6);
    VIEW_INDEX_MAP.put(R.id.iv_call_gif, 7);
    VIEW_INDEX_MAP.put(R.id.group_listen, 8);
    VIEW_INDEX_MAP.put(R.id.btn_call_mic, 9);
    VIEW_INDEX_MAP.put(R.id.btn_call_speaker, 10);
    VIEW_INDEX_MAP.put(R.id.btn_call_pause, 11);
    VIEW_INDEX_MAP.put(R.id.btn_call_close, 12);
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;

  public ActivityAudioChatBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, VIEW_INDEX_MAP));
  }

  private ActivityAudioChatBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the abstract class's parameter order, not slot order. For example, slot 12
    // (btn_call_close) is passed first and slot 2 (tv_title) last.
    super(bindingComponent, root, 0, (TextView) bindings[12],
        (TextView) bindings[9], (TextView) bindings[11],
        (TextView) bindings[10], (Group) bindings[8],
        (ImageView) bindings[7], (ImageView) bindings[1],
        (TextView) bindings[6], (TextView) bindings[4],
        (TextView) bindings[3], (TextView) bindings[5],
        (TextView) bindings[2]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value makes hasPendingBindings return true until executeBindings resets it.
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
    // Only id 1 is accepted. The value is cast to BaseViewModel, so a non-null object of another
    // type throws ClassCastException here.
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
