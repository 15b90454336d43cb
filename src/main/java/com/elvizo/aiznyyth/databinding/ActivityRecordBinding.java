/*
 * Holds the views of a call-record screen: a back row, a list and two summary texts. A subclass
 * finds them in the inflated layout and passes them in, and the constructor forwards the base
 * arguments to ViewDataBinding.
 */
package com.elvizo.aiznyyth.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 通话记录. Each field is assigned once in the constructor and never reassigned.
 */
public abstract class ActivityRecordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final TextView tvCallCount;

  @NonNull
  public final TextView tvTotalDuration;

  /**
   * Parameter order need not match any slot order in a subclass; each view lands in the field for
   * its position.
   */
  public ActivityRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutBack, RecyclerView recordList, TextView tvCallCount,
      TextView tvTotalDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBack = layoutBack;
    this.recordList = recordList;
    this.tvCallCount = tvCallCount;
    this.tvTotalDuration = tvTotalDuration;
  }
}
