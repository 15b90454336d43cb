package com.elvizo.aiznyyth.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the voice call screen. Each field is assigned once in the constructor from a
 * view the subclass has already looked up, and is never reassigned.
 */
public abstract class ActivityAudioChatBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCallClose;

  @NonNull
  public final TextView tvMic;

  @NonNull
  public final TextView tvPause;

  @NonNull
  public final TextView tvSpeaker;

  @NonNull
  public final Group groupListen;

  @NonNull
  public final ImageView ivCallGif;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCallListen;

  @NonNull
  public final TextView tvCallName;

  @NonNull
  public final TextView tvCallTime;

  /**
   * The view parameters are positional, in ascending view-id order. stateText and titleText are
   * accepted here but not kept in fields.
   */
  public ActivityAudioChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCallClose, TextView tvMic, TextView tvPause, TextView tvSpeaker,
      Group groupListen, ImageView ivCallGif, ImageView ivBack, TextView tvCallListen,
      TextView tvCallName, TextView tvCallTime, TextView stateText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCallClose = btnCallClose;
    this.tvMic = tvMic;
    this.tvPause = tvPause;
    this.tvSpeaker = tvSpeaker;
    this.groupListen = groupListen;
    this.ivCallGif = ivCallGif;
    this.ivBack = ivBack;
    this.tvCallListen = tvCallListen;
    this.tvCallName = tvCallName;
    this.tvCallTime = tvCallTime;
  }
}
