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
  public final TextView a;

  @NonNull
  public final TextView tvMic;

  @NonNull
  public final TextView tvPause;

  @NonNull
  public final TextView tvSpeaker;

  @NonNull
  public final Group e;

  @NonNull
  public final ImageView f;

  @NonNull
  public final ImageView g;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView i;

  @NonNull
  public final TextView j;

  /**
   * The view parameters are positional, in ascending view-id order. stateText and titleText are
   * accepted here but not kept in fields.
   */
  public ActivityAudioChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView a, TextView tvMic, TextView tvPause, TextView tvSpeaker, Group e, ImageView f,
      ImageView g, TextView h, TextView i, TextView j, TextView stateText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.tvMic = tvMic;
    this.tvPause = tvPause;
    this.tvSpeaker = tvSpeaker;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
  }
}
