/*
 * Links the main layout to a MainViewModel. setMainViewModel detaches the tab observer from the
 * previous model, stores the new one, sets bit 0x1 and requests a rebind. executeBindings later
 * snapshots and clears the flags and, when a model is present, installs the tab listeners and the
 * observer. Bit 0x2 comes from invalidateAll, so either a new model or a full invalidation
 * triggers that work.
 */
package com.elvizo.aiznyyth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.Observer;

import com.elvizo.aiznyyth.BR;
import com.elvizo.aiznyyth.R;
import com.elvizo.aiznyyth.ui.MainViewModel;

/**
 * 首页：tab clicks execute mainViewModel.homeState / roleState / mineState, and the tab of
 * mainViewModel.selectedTab is shown selected.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();

  static {
    VIEW_INDEX_MAP.put(R.id.frameLayout, 1);
    VIEW_INDEX_MAP.put(R.id.tab_home, 2);
    VIEW_INDEX_MAP.put(R.id.tab_mine, 3);
    VIEW_INDEX_MAP.put(R.id.tab_role, 4);
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout rootLayout;

  /** Marks the tab of the selected position; 0 home, 1 role, 2 mine. */
  private final Observer<Integer> selectedTabObserver = new Observer<Integer>() {
    @Override
    public void onChanged(Integer tab) {
      // A null value leaves all three tabs unselected, as does any value outside 0 to 2; for
      // example, 1 selects only tabRole and clears the other two.
      tabHome.setSelected(tab != null && tab == 0);
      tabRole.setSelected(tab != null && tab == 1);
      tabMine.setSelected(tab != null && tab == 2);
    }
  };

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_INDEX_MAP));
  }

  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[1], (TextView) bindings[2],
        (TextView) bindings[3], (TextView) bindings[4]);
    this.rootLayout = (LinearLayout) bindings[0];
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
    if (BR.mainViewModel == variableId) {
      setMainViewModel((MainViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setMainViewModel(@Nullable MainViewModel mainViewModel) {
    // The observer must come off the old model's LiveData before the field changes, because
    // observeForever keeps it registered with no lifecycle to end it.
    if (mMainViewModel != null) {
      mMainViewModel.getSelectedTab().removeObserver(selectedTabObserver);
    }
    this.mMainViewModel = mainViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.mainViewModel);
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The flags are copied and zeroed under the lock, so a setter running during this method
      // adds its bit for the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MainViewModel mainViewModel = mMainViewModel;
    // Bit 0x1 from the setter and bit 0x2 from invalidateAll each pass the 0x3 mask, so 0x1, 0x2
    // and 0x3 all run the block; a null model skips it.
    if ((dirtyFlags & 0x3L) != 0 && mainViewModel != null) {
      // Each lambda captures the model current at this pass, so clicks keep going to it until a
      // later pass replaces the listeners.
      tabHome.setOnClickListener(v -> mainViewModel.getHomeState().execute());
      tabRole.setOnClickListener(v -> mainViewModel.getRoleState().execute());
      tabMine.setOnClickListener(v -> mainViewModel.getMineState().execute());
      mainViewModel.getSelectedTab().observeForever(selectedTabObserver);
    }
  }
}
