/*
 * Maps the app's eight data-binding row layouts to their binding classes, and maps layout tags
 * back to layout ids. A layout is served only when both its id and its root tag match, so each new
 * layout needs an entry in getDataBinder and in getLayoutId.
 */
package com.bravevan.myapplication;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravevan.articles.BR;
import com.bravevan.articles.databinding.RowSecondaryItemBindingImpl;
import com.bravevan.myapplication.databinding.RowGalleryItemBindingImpl;
import com.bravevan.myapplication.databinding.RowHeaderItemBindingImpl;
import com.bravevan.myapplication.databinding.RowImageviewItemBindingImpl;
import com.bravevan.myapplication.databinding.RowMajorPromoItemBindingImpl;
import com.bravevan.myapplication.databinding.RowNavExpandableBindingImpl;
import com.bravevan.myapplication.databinding.RowNavPrimaryBindingImpl;
import com.bravevan.myapplication.databinding.RowNavSecondaryBindingImpl;

import java.util.Collections;
import java.util.List;

/** The app's data-binding mapper: which binding class each data-binding layout gets. */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The root tag names the layout variant: the single variant of row_nav_primary is tagged
    // "layout/row_nav_primary_0".
    Object tag = view.getTag();
    if (tag == null) {
      // An untagged view cannot be matched to a layout variant, so it fails at once instead of
      // returning null.
      throw new RuntimeException("view must have a tag");
    }
    // Example: layoutId row_major_promo_item with the tag "layout/row_major_promo_item_0" builds
    // RowMajorPromoItemBindingImpl; the same id with any other tag falls through.
    if (layoutId == R.layout.row_major_promo_item && "layout/row_major_promo_item_0".equals(tag)) {
      return new RowMajorPromoItemBindingImpl(component, view);
    }
    if (layoutId == R.layout.row_secondary_item && "layout/row_secondary_item_0".equals(tag)) {
      return new RowSecondaryItemBindingImpl(component, view);
    }
    if (layoutId == R.layout.row_header_item && "layout/row_header_item_0".equals(tag)) {
      return new RowHeaderItemBindingImpl(component, view);
    }
    if (layoutId == R.layout.row_imageview_item && "layout/row_imageview_item_0".equals(tag)) {
      return new RowImageviewItemBindingImpl(component, view);
    }
    if (layoutId == R.layout.row_gallery_item && "layout/row_gallery_item_0".equals(tag)) {
      return new RowGalleryItemBindingImpl(component, view);
    }
    if (layoutId == R.layout.row_nav_primary && "layout/row_nav_primary_0".equals(tag)) {
      return new RowNavPrimaryBindingImpl(component, view);
    }
    if (layoutId == R.layout.row_nav_secondary && "layout/row_nav_secondary_0".equals(tag)) {
      return new RowNavSecondaryBindingImpl(component, view);
    }
    if (layoutId == R.layout.row_nav_expandable && "layout/row_nav_expandable_0".equals(tag)) {
      return new RowNavExpandableBindingImpl(component, view);
    }
    // Unknown layout ids and mismatched tags both end here with null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This multi-view form returns null for every layout.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/row_major_promo_item_0".equals(tag)) {
      return R.layout.row_major_promo_item;
    }
    if ("layout/row_secondary_item_0".equals(tag)) {
      return R.layout.row_secondary_item;
    }
    if ("layout/row_header_item_0".equals(tag)) {
      return R.layout.row_header_item;
    }
    if ("layout/row_imageview_item_0".equals(tag)) {
      return R.layout.row_imageview_item;
    }
    if ("layout/row_gallery_item_0".equals(tag)) {
      return R.layout.row_gallery_item;
    }
    if ("layout/row_nav_primary_0".equals(tag)) {
      return R.layout.row_nav_primary;
    }
    if ("layout/row_nav_secondary_0".equals(tag)) {
      return R.layout.row_nav_secondary;
    }
    if ("layout/row_nav_expandable_0".equals(tag)) {
      return R.layout.row_nav_expandable;
    }
    // An unknown tag gives 0, which is no valid resource id.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only the BR ids item and items have names; any other id gives null.
    return localId == BR.item ? "item" : localId == BR.items ? "items" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists no other mapper, so lookups stop at this class.
    return Collections.emptyList();
  }
}
