package com.ixriro.iflydownandroid;

import java.util.HashMap;

/**
 * Maps each root tag back to its layout resource id for getLayoutId. The keys must be exactly the
 * tags getDataBinder compares against. A capacity of 12 becomes 16 buckets with a threshold of 16
 * × 0.75 = 12, so all twelve entries fit without a resize.
 */
public abstract class DataBinderMapperImpl$InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<>(12);

    static {
        DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/activity_account_0", R.layout.activity_account);
        DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/activity_current_version_0", R.layout.activity_current_version);
        DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/activity_fragment_container_0", R.layout.activity_fragment_container);
        DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/activity_loacal_video_details_0", R.layout.activity_loacal_video_details);
        DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/activity_more_format_0", R.layout.activity_more_format);
        DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/activity_real_main_0", R.layout.activity_real_main);
        DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
        DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/activity_video_details_0", R.layout.activity_video_details);
        DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/activity_video_mix_details_0", R.layout.activity_video_mix_details);
        DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/activity_video_shorts_0", R.layout.activity_video_shorts);
        DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
        DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/fragment_home_wrapper_0", R.layout.fragment_home_wrapper);
    }
}
