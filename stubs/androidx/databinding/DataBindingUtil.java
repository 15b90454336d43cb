// Stand-in for androidx.databinding.DataBindingUtil of the data-binding runtime (not served):
// inflates and binds layouts through the app's mapper and the mappers it depends on.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {

  /** The app's mapper first, then every mapper reached through collectDependencies(), once each. */
  private static final List<DataBinderMapper> MAPPERS = new ArrayList<>();

  static {
    addMapper(new com.elvizo.aiznyyth.DataBinderMapperImpl());
  }

  private static void addMapper(DataBinderMapper mapper) {
    for (DataBinderMapper known : MAPPERS) {
      if (known.getClass() == mapper.getClass()) {
        return;
      }
    }
    MAPPERS.add(mapper);
    for (DataBinderMapper dependency : mapper.collectDependencies()) {
      addMapper(dependency);
    }
  }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(layoutId, parent, attachToParent);
    View root = attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view;
    return bind(root, layoutId);
  }

  /** Binds an inflated layout root, found by its tag "layout/<name>_0". */
  public static <T extends ViewDataBinding> T bind(View root) {
    ViewDataBinding existing = ViewDataBinding.getBinding(root);
    if (existing != null) {
      return (T) existing;
    }
    Object tag = root.getTag();
    if (tag instanceof String) {
      for (DataBinderMapper mapper : MAPPERS) {
        int layoutId = mapper.getLayoutId((String) tag);
        if (layoutId != 0) {
          return bind(root, layoutId);
        }
      }
    }
    throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
  }

  public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
    View root = activity.getLayoutInflater().inflate(layoutId, null, false);
    activity.setContentView(root);
    return bind(root, layoutId);
  }

  private static <T extends ViewDataBinding> T bind(View root, int layoutId) {
    for (DataBinderMapper mapper : MAPPERS) {
      ViewDataBinding binding = mapper.getDataBinder(null, root, layoutId);
      if (binding != null) {
        return (T) binding;
      }
    }
    return null;
  }
}
