/*
 * Holds the views of a web-page screen, a back image, a title text and a WebView, as final fields.
 * The constructor sets each one once after handing the base arguments to ViewDataBinding, and a
 * subclass supplies the views.
 */
package com.elvizo.aiznyyth.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 协议页面
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final TextView tvWebTitle;
  @NonNull
  public final WebView webView;

  public ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvWebTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvWebTitle = tvWebTitle;
    this.webView = webView;
  }
}
