/*
 * Binds the fragment_more_setting layout to a RelativeLayout root, a LinearLayout, and twelve
 * TextViews, all held as final fields. inflate produces the view tree and passes it to bind, and
 * bind also accepts a root inflated by other means. bind first takes the root itself as
 * frameLayout. It then resolves the other thirteen views by id in a fixed order and throws on the
 * first absent one. Because frameLayout and the private root are the same object, code can reach
 * the root either through that field or through getRoot.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;

public final class FragmentMoreSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a child view: bind fills it with the root itself, so it refers to the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final LinearLayout llAd;

  @NonNull
  public final TextView settings;

  @NonNull
  public final TextView terminate;

  @NonNull
  public final TextView themeSelection;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAppLanguage;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvDownloading;

  @NonNull
  public final TextView tvFolders;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpgrade;

  @NonNull
  public final TextView tvVersion;

  private FragmentMoreSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout frameLayout, @NonNull LinearLayout llAd, @NonNull TextView settings,
      @NonNull TextView terminate, @NonNull TextView themeSelection, @NonNull TextView tvAccount,
      @NonNull TextView tvAppLanguage, @NonNull TextView tvClearCache,
      @NonNull TextView tvContactUs, @NonNull TextView tvDownloading, @NonNull TextView tvFolders,
      @NonNull TextView tvTitle, @NonNull TextView tvUpgrade, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.llAd = llAd;
    this.settings = settings;
    this.terminate = terminate;
    this.themeSelection = themeSelection;
    this.tvAccount = tvAccount;
    this.tvAppLanguage = tvAppLanguage;
    this.tvClearCache = tvClearCache;
    this.tvContactUs = tvContactUs;
    this.tvDownloading = tvDownloading;
    this.tvFolders = tvFolders;
    this.tvTitle = tvTitle;
    this.tvUpgrade = tvUpgrade;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only; adding the view happens below and depends on
    // attachToParent.
    View root = inflater.inflate(R.layout.fragment_more_setting, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last searched id after a break. The exception below depends on this to name the
    // view that was not found.
    missingId: {
      // No id search is done here because frameLayout is the root. The cast runs before any
      // lookup, so a root that is not a RelativeLayout fails with ClassCastException before any id
      // is checked.
      RelativeLayout frameLayout = (RelativeLayout) rootView;

      // ll_ad is the first lookup, so when several views are missing the error names ll_ad ahead
      // of the TextViews.
      id = R.id.ll_ad;
      LinearLayout llAd = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.settings;
      TextView settings = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.terminate;
      TextView terminate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (terminate == null) {
        break missingId;
      }

      id = R.id.theme_selection;
      TextView themeSelection = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (themeSelection == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_app_language;
      TextView tvAppLanguage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppLanguage == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache;
      TextView tvClearCache = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_downloading;
      TextView tvDownloading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDownloading == null) {
        break missingId;
      }

      id = R.id.tv_folders;
      TextView tvFolders = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFolders == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      TextView tvUpgrade = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      // Checked last: tv_version is reported only when the twelve lookups before it all succeeded.
      id = R.id.tv_version;
      TextView tvVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as frameLayout, which is
      // why the two fields are identical.
      return new FragmentMoreSettingBinding((RelativeLayout) rootView, frameLayout, llAd, settings,
          terminate, themeSelection, tvAccount, tvAppLanguage, tvClearCache, tvContactUs,
          tvDownloading, tvFolders, tvTitle, tvUpgrade, tvVersion);
    }
    // Only a break reaches this point. The failing id is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
