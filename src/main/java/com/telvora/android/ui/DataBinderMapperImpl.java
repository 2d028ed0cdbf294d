package com.telvora.android.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

import bindings.CardFilterBinding;
import bindings.CommunityPostBinding2;

import java.util.ArrayList;
import java.util.List;

/**
 * The mapper of the com.telvora.android.ui module, whose generated bindings sit in the bindings
 * package: the community post card and the catalog card.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ONGOCOMMUNITYPOST = 1;

  private static final int LAYOUT_VIEWCARDFILTERITEM = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ongo_community_post, LAYOUT_ONGOCOMMUNITYPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_filter_item, LAYOUT_VIEWCARDFILTERITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ONGOCOMMUNITYPOST: {
          if ("layout/ongo_community_post_0".equals(tag)) {
            return new CommunityPostBinding2(view);
          }
          throw new IllegalArgumentException("The tag for ongo_community_post is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWCARDFILTERITEM: {
          if ("layout/view_card_filter_item_0".equals(tag)) {
            return new CardFilterBinding(view);
          }
          throw new IllegalArgumentException("The tag for view_card_filter_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  // As in the app's mapper, no caller binds an inflated view by its tag alone.
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
