/*
 * Maps this module's data-binding layouts to their generated binding classes. getDataBinder turns
 * an Android layout id into a dense local number through INTERNAL_LAYOUT_ID_LOOKUP, checks the
 * root view's tag and constructs the matching Impl. getLayoutId does the reverse lookup from a tag
 * string, and convertBrIdToString names the bindable variables. collectDependencies lists the
 * mappers of other modules, which handle the layouts this one returns null for.
 */
package com.bravevan.articles;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravevan.articles.databinding.RowFeedBindingImpl;
import com.bravevan.articles.databinding.RowGalleryBindingImpl;
import com.bravevan.articles.databinding.RowGalleryItemBindingImpl;
import com.bravevan.articles.databinding.RowHeaderItemBindingImpl;
import com.bravevan.articles.databinding.RowImageviewItemBindingImpl;
import com.bravevan.articles.databinding.RowLatestBindingImpl;
import com.bravevan.articles.databinding.RowLatestSubItemBindingImpl;
import com.bravevan.articles.databinding.RowLeadSubStoryBindingImpl;
import com.bravevan.articles.databinding.RowPromoItemBindingImpl;
import com.bravevan.articles.databinding.RowSecondaryItemBindingImpl;
import com.bravevan.articles.databinding.RowTypeOnlyItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as not one of these layouts.
   */
  private static final int LAYOUT_ROWFEED = 1;

  private static final int LAYOUT_ROWGALLERY = 2;

  private static final int LAYOUT_ROWGALLERYITEM = 3;

  private static final int LAYOUT_ROWHEADERITEM = 4;

  private static final int LAYOUT_ROWIMAGEVIEWITEM = 5;

  private static final int LAYOUT_ROWLATEST = 6;

  private static final int LAYOUT_ROWLATESTSUBITEM = 7;

  private static final int LAYOUT_ROWLEADSUBSTORY = 8;

  private static final int LAYOUT_ROWPROMOITEM = 9;

  private static final int LAYOUT_ROWSECONDARYITEM = 10;

  private static final int LAYOUT_ROWTYPEONLYITEM = 11;

  /**
   * Capacity 11 matches the eleven layouts registered below; each layout here needs a matching
   * case in getDataBinder and an entry in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_feed, LAYOUT_ROWFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_gallery, LAYOUT_ROWGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_gallery_item, LAYOUT_ROWGALLERYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_header_item, LAYOUT_ROWHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_imageview_item, LAYOUT_ROWIMAGEVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_latest, LAYOUT_ROWLATEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_latest_sub_item, LAYOUT_ROWLATESTSUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_lead_sub_story, LAYOUT_ROWLEADSUBSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_promo_item, LAYOUT_ROWPROMOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_secondary_item, LAYOUT_ROWSECONDARYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_type_only_item, LAYOUT_ROWTYPEONLYITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.row_secondary_item maps to 10, while a layout from another module maps
    // to 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The layout's root carries a tag naming the layout and its variant, such as
      // layout/row_latest_0; a view inflated without data-binding processing has no tag and is
      // rejected here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the _0 variant of its layout; any other tag throws an
      // IllegalArgumentException that includes the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ROWFEED: {
          if ("layout/row_feed_0".equals(tag)) {
            return new RowFeedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWGALLERY: {
          if ("layout/row_gallery_0".equals(tag)) {
            return new RowGalleryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWGALLERYITEM: {
          if ("layout/row_gallery_item_0".equals(tag)) {
            return new RowGalleryItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_gallery_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWHEADERITEM: {
          if ("layout/row_header_item_0".equals(tag)) {
            return new RowHeaderItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWIMAGEVIEWITEM: {
          if ("layout/row_imageview_item_0".equals(tag)) {
            return new RowImageviewItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_imageview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLATEST: {
          if ("layout/row_latest_0".equals(tag)) {
            return new RowLatestBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_latest is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLATESTSUBITEM: {
          if ("layout/row_latest_sub_item_0".equals(tag)) {
            return new RowLatestSubItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_latest_sub_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLEADSUBSTORY: {
          if ("layout/row_lead_sub_story_0".equals(tag)) {
            return new RowLeadSubStoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_lead_sub_story is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPROMOITEM: {
          if ("layout/row_promo_item_0".equals(tag)) {
            return new RowPromoItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_promo_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSECONDARYITEM: {
          // Trace: inflating row_secondary_item gives the tag layout/row_secondary_item_0 and
          // local number 10, which builds a new RowSecondaryItemBindingImpl.
          if ("layout/row_secondary_item_0".equals(tag)) {
            return new RowSecondaryItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_secondary_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWTYPEONLYITEM: {
          if ("layout/row_type_only_item_0".equals(tag)) {
            return new RowTypeOnlyItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_type_only_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts missing from the lookup, since cases 1 to 11 each return or throw.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Handles multi-root layouts; null or empty input returns null without any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For known layouts only the first view's tag is checked; no case builds a binding, so this
      // method returns null for every layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, layout/row_latest_0 gives R.layout.row_latest, while a tag not registered here
    // gives null and so returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id outside 0 to 8; for example, 4 gives item and 9 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five dependency mappers added below, each covering its own module's
    // layouts.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bravevan.core.DataBinderMapperImpl());
    result.add(new com.bravevan.data.DataBinderMapperImpl());
    result.add(new com.bravevan.navigation.DataBinderMapperImpl());
    result.add(new com.bravevan.network.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested holder class, so the table is built only on the first convertBrIdToString
   * call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "count");
      sKeys.put(2, "expanded");
      sKeys.put(3, "index");
      sKeys.put(4, "item");
      sKeys.put(5, "items");
      sKeys.put(6, "selected");
      sKeys.put(7, "story");
      sKeys.put(8, "storyItem");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * This is the reverse of the tag checks in getDataBinder; the keys must match those tag
     * strings exactly, or getLayoutId returns 0 for a valid layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/row_feed_0", R.layout.row_feed);
      sKeys.put("layout/row_gallery_0", R.layout.row_gallery);
      sKeys.put("layout/row_gallery_item_0", R.layout.row_gallery_item);
      sKeys.put("layout/row_header_item_0", R.layout.row_header_item);
      sKeys.put("layout/row_imageview_item_0", R.layout.row_imageview_item);
      sKeys.put("layout/row_latest_0", R.layout.row_latest);
      sKeys.put("layout/row_latest_sub_item_0", R.layout.row_latest_sub_item);
      sKeys.put("layout/row_lead_sub_story_0", R.layout.row_lead_sub_story);
      sKeys.put("layout/row_promo_item_0", R.layout.row_promo_item);
      sKeys.put("layout/row_secondary_item_0", R.layout.row_secondary_item);
      sKeys.put("layout/row_type_only_item_0", R.layout.row_type_only_item);
    }
  }
}
