/*
 * Concrete binding for the contact layout, and the only binding in this set that pushes data into
 * a view. setVariable stores a BaseViewModel, sets bit 0x1 and requests a rebind. executeBindings
 * later reads the model's bindingValue and hands it to ViewBindingAdapters.bindImageView for the
 * back icon. invalidateAll sets bit 0x2, so either path triggers the same update.
 */
package com.elvizo.aiznyyth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.elvizo.aiznyyth.R;
import com.svkj.basemvvm.base.BaseViewModel;

import common.binding.view.image.adapter.ViewBindingAdapters;
import common.model.data.value.binding.BindingValue;

/**
 * 联系我们
 */
public class ActivityContactUsBindingImpl extends ActivityContactUsBinding {

  @Nullable
  public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();

  static {
    // Only tv_contact needs an id entry. backIcon in slot 1 carries a binding expression, so
    // mapBindings finds it by its binding tag instead.
    VIEW_INDEX_MAP.put(R.id.tv_contact, 2);
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;

  public ActivityContactUsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_INDEX_MAP));
  }

  private ActivityContactUsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1],
        (TextView) bindings[2]);
    // Once backIcon is mapped, its binding tag is removed.
    this.backIcon.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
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
      viewModel = (BaseViewModel) variable;
      synchronized (this) {
        // Bit 0x1 marks the view model as changed, notifyPropertyChanged(1) informs observers of
        // the bindable field, and requestRebind schedules executeBindings.
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(1);
      super.requestRebind();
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
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are copied and zeroed inside the lock, so a change that arrives during this pass
      // sets new bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BaseViewModel viewModel = this.viewModel;
    BindingValue bindingValue = null;
    // the view model may not be set yet
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      bindingValue = viewModel.bindingValue;
    }
    // The mask 0x3 covers both bits. Right after construction the flags are 0x2, and 0x2 & 0x3 =
    // 0x2, so the icon is bound even before setVariable. In that case null is passed as the value.
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindingAdapters.bindImageView(this.backIcon, bindingValue, false);
    }
  }
}
