/*
 * An abstract data-binding base for the call detail screen. It holds final view references, set
 * once by its constructor from views a subclass already looked up, and adds no behavior.
 */
package com.elvizo.aiznyyth.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elvizo.aiznyyth.widget.ChatListView;

/**
 * 通话详情. Each field is assigned once in the constructor from a view the subclass has already
 * looked up; the two ConstraintLayouts and the label rows are accepted but not kept.
 */
public abstract class ActivityCallDetailBinding extends ViewDataBinding {
  /**
   * Every field is NonNull and final: the subclass must pass a view for each, and none can be
   * replaced after construction.
   */
  @NonNull
  public final ImageView btnDelete;

  /**
   * The app's own ChatListView widget.
   */
  @NonNull
  public final ChatListView soundView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final LinearLayout layoutFirstTab;

  @NonNull
  public final LinearLayout layoutSecondTab;

  /**
   * Despite its name this is a LinearLayout; the seek position lives in progressAudio.
   */
  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final SeekBar progressAudio;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationText;

  @NonNull
  public final TextView tvFirstTab;

  @NonNull
  public final TextView tvNoFont;

  @NonNull
  public final TextView tvRecordTitle;

  @NonNull
  public final TextView tvSecondTab;

  @NonNull
  public final TextView tvSoundName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * The view parameters are positional, in ascending view-id order; the subclass must pass them in
   * exactly this order.
   */
  public ActivityCallDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnDelete, ChatListView soundView, ConstraintLayout clInfo,
      ConstraintLayout clTabs, ImageView ivBack, ImageView ivPlay, ImageView btnPlay,
      LinearLayout layoutAudio, LinearLayout layoutFirstTab, LinearLayout layoutTabBar,
      LinearLayout layoutInfoRow, LinearLayout layoutSecondTab, LinearLayout progressBar,
      SeekBar progressAudio, TextView tvLabelDate, TextView tvLabelDuration, TextView tvTime,
      TextView tvCurrentTime, TextView tvDate, TextView tvDuration, TextView tvDurationText,
      TextView tvFirstTab, TextView tvNoFont, TextView tvRecordTitle, TextView tvSecondTab,
      TextView tvSoundName, TextView tvTitle, TextView tvTotalTime) {
    // ViewDataBinding receives the binding component, the root and the count of observable local
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    // clInfo, clTabs, layoutAudio, layoutTabBar, layoutInfoRow, tvLabelDate and tvLabelDuration
    // are not stored, so code that needs those views must find them from the root.
    this.btnDelete = btnDelete;
    this.soundView = soundView;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.btnPlay = btnPlay;
    this.layoutFirstTab = layoutFirstTab;
    this.layoutSecondTab = layoutSecondTab;
    this.progressBar = progressBar;
    this.progressAudio = progressAudio;
    this.tvTime = tvTime;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
    this.tvDurationText = tvDurationText;
    this.tvFirstTab = tvFirstTab;
    this.tvNoFont = tvNoFont;
    this.tvRecordTitle = tvRecordTitle;
    this.tvSecondTab = tvSecondTab;
    this.tvSoundName = tvSoundName;
    this.tvTitle = tvTitle;
    this.tvTotalTime = tvTotalTime;
  }
}
