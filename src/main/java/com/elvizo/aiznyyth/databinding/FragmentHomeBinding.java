package com.elvizo.aiznyyth.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the Home tab. Each field is assigned once in the constructor from a view the
 * subclass has already looked up, and is never reassigned.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnVoiceChat;

  @NonNull
  public final TextView tvEmptyRecord;

  @NonNull
  public final LinearLayout layoutLastRecord;

  @NonNull
  public final LinearLayout layoutSpeed;

  @NonNull
  public final LinearLayout tabScene1;

  @NonNull
  public final LinearLayout tabScene2;

  @NonNull
  public final LinearLayout tabScene3;

  @NonNull
  public final LinearLayout tabScene4;

  @NonNull
  public final LinearLayout tabScene5;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvLastTitle;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvAllRecords;

  @NonNull
  public final TextView tvTodayTotal;

  /**
   * The view parameters are positional, so the subclass must pass them in exactly this order.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnVoiceChat, TextView tvEmptyRecord, LinearLayout layoutLastRecord,
      LinearLayout layoutSpeed, LinearLayout tabScene1, LinearLayout tabScene2,
      LinearLayout tabScene3, LinearLayout tabScene4, LinearLayout tabScene5, TextView tvSpeed,
      TextView tvLastTitle, TextView tvLastTime, TextView tvAllRecords, TextView tvTodayTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVoiceChat = btnVoiceChat;
    this.tvEmptyRecord = tvEmptyRecord;
    this.layoutLastRecord = layoutLastRecord;
    this.layoutSpeed = layoutSpeed;
    this.tabScene1 = tabScene1;
    this.tabScene2 = tabScene2;
    this.tabScene3 = tabScene3;
    this.tabScene4 = tabScene4;
    this.tabScene5 = tabScene5;
    this.tvSpeed = tvSpeed;
    this.tvLastTitle = tvLastTitle;
    this.tvLastTime = tvLastTime;
    this.tvAllRecords = tvAllRecords;
    this.tvTodayTotal = tvTodayTotal;
  }
}
