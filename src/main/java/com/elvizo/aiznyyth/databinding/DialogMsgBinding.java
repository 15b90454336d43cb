package com.elvizo.aiznyyth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvizo.aiznyyth.R;

/**
 * Abstract binding for dialog_msg. Each field is assigned once in the constructor from a view the subclass
 * has already looked up, in ascending view-id order.
 */
public abstract class DialogMsgBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView tvContent;

  public DialogMsgBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnAgree, TextView btnClose, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.btnClose = btnClose;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_msg, null, false);
  }
}
