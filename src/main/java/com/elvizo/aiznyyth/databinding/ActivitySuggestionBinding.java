/*
 * Holds the views of a feedback screen, a text input, a back image and a submit text, as final
 * fields. They are assigned once from the arguments a subclass supplies after the ViewDataBinding
 * base arguments.
 */
package com.elvizo.aiznyyth.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 意见反馈
 */
public abstract class ActivitySuggestionBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSuggestion;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final TextView tvSubmit;

  public ActivitySuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSuggestion, ImageView ivBack, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSuggestion = etSuggestion;
    this.ivBack = ivBack;
    this.tvSubmit = tvSubmit;
  }
}
