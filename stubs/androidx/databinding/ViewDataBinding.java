// Stand-in for androidx.databinding.ViewDataBinding of the data-binding runtime (databinding-runtime,
// which no reachable registry serves): the base of the hand-written binding classes.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding {

  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  /** The binding of each bound root view, kept by setRootTag; weakly, as the binding holds its root. */
  private static final Map<View, WeakReference<ViewDataBinding>> ROOT_BINDINGS = new WeakHashMap<>();

  private final View mRoot;

  private boolean mPendingRebind;

  private final Runnable mRebindRunnable = new Runnable() {
    @Override
    public void run() {
      synchronized (ViewDataBinding.this) {
        mPendingRebind = false;
      }
      if (hasPendingBindings()) {
        executeBindings();
      }
    }
  };

  /**
   * The component is not used by any binding here; localFieldCount counts observed fields, of
   * which the bindings here have none.
   */
  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mRoot = root;
  }

  public abstract void invalidateAll();

  public abstract boolean hasPendingBindings();

  public abstract boolean setVariable(int variableId, Object value);

  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  protected abstract void executeBindings();

  /** Runs executeBindings once on the main thread, however often it is asked for before that. */
  protected void requestRebind() {
    synchronized (this) {
      if (mPendingRebind) {
        return;
      }
      mPendingRebind = true;
    }
    MAIN.post(mRebindRunnable);
  }

  public View getRoot() {
    return mRoot;
  }

  protected void setRootTag(View view) {
    ROOT_BINDINGS.put(view, new WeakReference<>(this));
  }

  static ViewDataBinding getBinding(View root) {
    WeakReference<ViewDataBinding> binding = ROOT_BINDINGS.get(root);
    return binding == null ? null : binding.get();
  }

  /** Nothing here observes a binding's properties, so there is no one to tell. */
  public void notifyPropertyChanged(int fieldId) {
  }

  /**
   * Walks the view tree from root and returns numBindings slots: the root (tag
   * "layout/<name>_0") at 0, each view tagged "binding_N" at N, each view whose id viewsWithIds
   * lists at its slot. Included layouts are not used here, so includes is always null.
   */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
      int numBindings, Object includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings(root, bindings, viewsWithIds, true);
    return bindings;
  }

  private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds,
      boolean isRoot) {
    Object tag = view.getTag();
    int index = -1;
    if (isRoot && tag instanceof String && ((String) tag).startsWith("layout/")) {
      index = 0;
    } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
      index = Integer.parseInt(((String) tag).substring("binding_".length()));
    } else if (viewsWithIds != null) {
      index = viewsWithIds.get(view.getId(), -1);
    }
    if (index >= 0 && bindings[index] == null) {
      bindings[index] = view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
      }
    }
  }
}
