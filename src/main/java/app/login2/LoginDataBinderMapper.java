/*
 * Data binding mapper for a module with no binding layouts of its own. Its lookup tables are empty
 * apart from the "_all" binding id. Real work is left to the base adapters mapper returned as a
 * dependency.
 */
package app.login2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LoginDataBinderMapper extends DataBinderMapper {
  /**
   * Empty, so every lookup returns the default 0.
   */
  public static final SparseIntArray viewIds;
  public static class LayoutIdMap {
    public static final HashMap<String, Integer> LAYOUT_IDS;
    static {
      LAYOUT_IDS = new HashMap<String, Integer>(0);
    }
  }
  public static class BrNameMap {
    public static final SparseArray<String> BR_NAMES;
    static {
      BR_NAMES = new SparseArray<String>(1);
      // Id 0 is the only entry, so convertBrIdToString returns null for any other id.
      BR_NAMES.put(0, "_all");
    }
  }

  static {
    viewIds = new SparseIntArray(0);
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // With the empty table this is 0, so the tag check is skipped and the method returns null.
    int localizedLayoutId = viewIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    // An empty or null array returns null before view[0] is read.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = viewIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both map to 0, meaning no layout.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIdMap.LAYOUT_IDS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrNameMap.BR_NAMES.get(localId);
    return tmpVal;
  }
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adding the base adapters mapper lets the binding framework search its bindings through this
    // one.
    result.add(new DataBinderMapperImpl());
    return result;
  }
}
