/*
 * Connects the web page layout's back icon, title text and WebView to ActivityWebviewBinding's
 * typed fields through the library's mapBindings lookup. The public constructor collects the views
 * into a four-slot array. The private constructor passes slots 1 to 3 to the base class, keeps
 * slot 0 as the ConstraintLayout root and marks the binding dirty. The only state is mDirtyFlags,
 * guarded by this object's lock: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it. No variable value ever reaches a view.
 */
package com.elvizo.aiznyyth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.elvizo.aiznyyth.R;
import com.svkj.basemvvm.base.BaseViewModel;

/**
 * 协议页面
 */
public class ActivityWebviewBindingImpl extends ActivityWebviewBinding {

  @Nullable
  public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();

  static {
    // Each slot number must equal the bindings[] index cast in the private constructor; the array
    // size of 4 is the highest slot plus one for the root in slot 0.
    VIEW_INDEX_MAP.put(R.id.iv_back, 1);
    VIEW_INDEX_MAP.put(R.id.tv_web_title, 2);
    VIEW_INDEX_MAP.put(R.id.web_view, 3);
  }

  /**
   * Starts at -1 only until the constructor's invalidateAll call replaces it with 0x2.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;

  public ActivityWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_INDEX_MAP));
  }

  private ActivityWebviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A view whose widget type differs from its cast makes construction throw ClassCastException.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2],
        (WebView) bindings[3]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's tag after mapBindings has read it while scanning the layout.
    this.rootLayout.setTag(null);
    // Records this binding on the root view so it can later be looked up from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    if (1 == variableId) {
      // Id 1 is accepted and returns true; the cast throws ClassCastException for a value that is
      // not a BaseViewModel, while null passes. Every other id returns false.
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
      // Clearing the flags is the whole binding pass, so hasPendingBindings turns false after the
      // first run.
      mDirtyFlags = 0;
    }
  }
}
