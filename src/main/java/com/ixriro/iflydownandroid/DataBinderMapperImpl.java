/*
 * Turns a layout resource id and an inflated root view into the matching generated binding for the
 * twelve layouts of this module. getDataBinder maps the resource id to a local index from 1 to 12
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then creates the binding only when the root view's tag is
 * that layout's expected string. getLayoutId goes the other way, from tag string to resource id,
 * through InnerLayoutIdLookup. Layouts that are not listed get null or 0, which leaves them to the
 * mappers from collectDependencies.
 */
package com.ixriro.iflydownandroid;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixriro.iflydownandroid.databinding.ActivityAccountBindingImpl;
import com.ixriro.iflydownandroid.databinding.ActivityCurrentVersionBindingImpl;
import com.ixriro.iflydownandroid.databinding.ActivityFragmentContainerBindingImpl;
import com.ixriro.iflydownandroid.databinding.ActivityLoacalVideoDetailsBindingImpl;
import com.ixriro.iflydownandroid.databinding.ActivityMoreFormatBindingImpl;
import com.ixriro.iflydownandroid.databinding.ActivityRealMainBindingImpl;
import com.ixriro.iflydownandroid.databinding.ActivitySplashBindingImpl;
import com.ixriro.iflydownandroid.databinding.ActivityVideoDetailsBindingImpl;
import com.ixriro.iflydownandroid.databinding.ActivityVideoMixDetailsBindingImpl;
import com.ixriro.iflydownandroid.databinding.ActivityVideoShortsBindingImpl;
import com.ixriro.iflydownandroid.databinding.ActivityWebviewBindingImpl;
import com.ixriro.iflydownandroid.databinding.FragmentHomeWrapperBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for a missing key, so local indices start at 1 and 0 means the
   * layout is not handled here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_current_version, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fragment_container, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loacal_video_details, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_format, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_main, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_details, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_mix_details, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_shorts, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_wrapper, 12);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Layouts that are not listed here are resolved through these two mappers: the library's base
    // adapters mapper and the base module's mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixriro.base.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_splash gives 7. Any id that is not in the table gives 0, and
    // the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the marker that the binding build puts on a binding layout's root view; without
      // it the view cannot be matched to a binding, so the method throws.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its layout's tag ending in _0; for index 7 that is
      // layout/activity_splash_0. Any other tag on a known layout throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_account_0".equals(tag)) {
            return new ActivityAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_current_version_0".equals(tag)) {
            return new ActivityCurrentVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_current_version is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_fragment_container_0".equals(tag)) {
            return new ActivityFragmentContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fragment_container is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_loacal_video_details_0".equals(tag)) {
            return new ActivityLoacalVideoDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loacal_video_details is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_more_format_0".equals(tag)) {
            return new ActivityMoreFormatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_format is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_real_main_0".equals(tag)) {
            return new ActivityRealMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_main is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_video_details_0".equals(tag)) {
            return new ActivityVideoDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_details is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_video_mix_details_0".equals(tag)) {
            return new ActivityVideoMixDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_mix_details is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_video_shorts_0".equals(tag)) {
            return new ActivityVideoShortsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_shorts is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_home_wrapper_0".equals(tag)) {
            return new FragmentHomeWrapperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_wrapper is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // Unboxing is guarded, because HashMap.get returns null for an unknown tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No layout declares a variable, so BR holds only _all (0).
    return localId == 0 ? "_all" : null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty array gives null before any lookup.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    boolean isLayoutIdCorrect = localizedLayoutId > 0;
    // A known layout whose first view has no tag throws. In every other case, including known
    // layouts, this overload returns null.
    if(isLayoutIdCorrect && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  public abstract static class InnerLayoutIdLookup {
    /**
     * The keys must match, character for character, the tag strings in getDataBinder. Adding a
     * layout needs an entry here, an entry in INTERNAL_LAYOUT_ID_LOOKUP and a new switch case.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<>(12);

    static {
      InnerLayoutIdLookup.sKeys.put("layout/activity_account_0", R.layout.activity_account);
      InnerLayoutIdLookup.sKeys.put("layout/activity_current_version_0", R.layout.activity_current_version);
      InnerLayoutIdLookup.sKeys.put("layout/activity_fragment_container_0", R.layout.activity_fragment_container);
      InnerLayoutIdLookup.sKeys.put("layout/activity_loacal_video_details_0", R.layout.activity_loacal_video_details);
      InnerLayoutIdLookup.sKeys.put("layout/activity_more_format_0", R.layout.activity_more_format);
      InnerLayoutIdLookup.sKeys.put("layout/activity_real_main_0", R.layout.activity_real_main);
      InnerLayoutIdLookup.sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      InnerLayoutIdLookup.sKeys.put("layout/activity_video_details_0", R.layout.activity_video_details);
      InnerLayoutIdLookup.sKeys.put("layout/activity_video_mix_details_0", R.layout.activity_video_mix_details);
      InnerLayoutIdLookup.sKeys.put("layout/activity_video_shorts_0", R.layout.activity_video_shorts);
      InnerLayoutIdLookup.sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      InnerLayoutIdLookup.sKeys.put("layout/fragment_home_wrapper_0", R.layout.fragment_home_wrapper);
    }
  }
}
