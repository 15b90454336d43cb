package com.elvizo.aiznyyth.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the about screen. Each field is assigned once in the constructor from a
 * view the subclass has already looked up, and is never reassigned.
 */
public abstract class ActivityAboutUsBinding extends ViewDataBinding{
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final RelativeLayout firstRow;

  @NonNull
  public final RelativeLayout secondRow;

  @NonNull
  public final RelativeLayout thirdRow;

  /**
   * The view parameters are positional, so the subclass must pass them in exactly this order.
   * imgLogo and appNameText are accepted here but not kept in fields.
   */
  public ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, ImageView imgLogo, TextView appNameText, TextView versionText,
      RelativeLayout firstRow, RelativeLayout secondRow, RelativeLayout thirdRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.versionText = versionText;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
  }

  public static final int DEFAULT_INDEX = 0;
}
