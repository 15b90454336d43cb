/*
 * Concrete binding for the add-role layout. The public constructor walks the inflated tree with
 * mapBindings into an eighteen-slot array, and the private constructor casts those slots into the
 * abstract class's view fields and keeps the root LinearLayout. setVariable accepts only variable
 * id 1, and executeBindings touches no views and just clears the flags. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the object's lock.
 */
package com.elvizo.aiznyyth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.elvizo.aiznyyth.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.svkj.basemvvm.base.BaseViewModel;

/**
 * 新增角色
 */
public class ActivityAddRoleBindingImpl extends ActivityAddRoleBinding {

  /**
   * Slots run from 1 to 17, and slot 0 holds the root, which is why mapBindings is asked for 18
   * slots.
   */
  @Nullable
  public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();

  static {
    VIEW_INDEX_MAP.put(R.id.iv_back, 1);
    VIEW_INDEX_MAP.put(R.id.tv_role_page_title, 2);
    VIEW_INDEX_MAP.put(R.id.tv_avatar_tip, 3);
    // et_role_name fills slot 4, which the private constructor passes on as roleEdit.
    VIEW_INDEX_MAP.put(R.id.et_role_name, 4);
    VIEW_INDEX_MAP.put(R.id.iv_clear_name, 5);
    VIEW_INDEX_MAP.put(R.id.tv_role_name_label, 6);
    VIEW_INDEX_MAP.put(R.id.tv_avatar_label, 7);
    VIEW_INDEX_MAP.put(R.id.fl_role_avatar, 8);
    VIEW_INDEX_MAP.put(R.id.iv_avatar_add, 9);
    VIEW_INDEX_MAP.put(R.id.cl_role_form, 10);
    VIEW_INDEX_MAP.put(R.id.iv_role_avatar, 11);
    VIEW_INDEX_MAP.put(R.id.tv_voice_label, 12);
    VIEW_INDEX_MAP.put(R.id.tv_pick_avatar, 13);
    VIEW_INDEX_MAP.put(R.id.rv_voice, 14);
    VIEW_INDEX_MAP.put(R.id.iv_voice_icon, 15);
    VIEW_INDEX_MAP.put(R.id.btn_delete, 16);
    VIEW_INDEX_MAP.put(R.id.btn_role_save, 17);
  }

  /**
   * Field initializers run before the constructor body, so this -1 is replaced by 0x2 when the
   * constructor calls invalidateAll. Any nonzero value means a rebind is pending.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout rootLayout2;

  public ActivityAddRoleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, VIEW_INDEX_MAP));
  }

  private ActivityAddRoleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots are not passed in order. For example, tvPickAvatar comes from slot 13, clRoleForm
    // from slot 10, and title from slot 2.
    super(bindingComponent, root, 0, (TextView) bindings[13],
        (TextView) bindings[16], (TextView) bindings[17],
        (ConstraintLayout) bindings[10],
        (EditText) bindings[4], (FrameLayout) bindings[8],
        (ImageView) bindings[1], (ImageView) bindings[5],
        (ShapeableImageView) bindings[11],
        (ImageView) bindings[15], (ImageView) bindings[9],
        (RecyclerView) bindings[14], (TextView) bindings[6],
        (TextView) bindings[7], (TextView) bindings[12],
        (TextView) bindings[3], (TextView) bindings[2]);
    this.rootLayout2 = (LinearLayout) bindings[0];
    // The root's tag is cleared before setRootTag so that the root view then carries this binding
    // and can be looked up from the view later.
    this.rootLayout2.setTag(null);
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
    // Only id 1 is recognised. Any other id returns false, which tells the caller that this layout
    // has no such variable.
    if (1 == variableId) {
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
    // Resetting under the lock with no views to update means hasPendingBindings returns false
    // until the next invalidateAll.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
