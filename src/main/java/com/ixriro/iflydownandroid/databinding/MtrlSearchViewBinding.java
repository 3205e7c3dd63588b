/*
 * Binds search view content that is inflated straight into an existing parent instead of under its
 * own root. It exposes eleven views: the rounded-corner container, scrim, background, status bar
 * spacer, header and toolbar containers, toolbar, search prefix text, edit text, clear button and
 * content container. The only inflate overload requires a parent, inflates into it and then calls
 * bind on that parent, so the binding's root is the caller's ViewGroup. bind finds each child by
 * id in a fixed order and throws a NullPointerException naming the first id not found.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.internal.TouchObserverFrameLayout;

public final class MtrlSearchViewBinding implements ViewBinding {
  /**
   * Typed as plain View with no cast in bind, since it is whatever view was passed to bind;
   * through inflate, that is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout openSearchViewBackground;

  @NonNull
  public final ImageButton openSearchViewClearButton;

  @NonNull
  public final TouchObserverFrameLayout openSearchViewContentContainer;

  @NonNull
  public final EditText openSearchViewEditText;

  @NonNull
  public final FrameLayout openSearchViewHeaderContainer;

  /**
   * Found by id like the other children; it is not the binding's root, which getRoot() returns as
   * the parent instead.
   */
  @NonNull
  public final ClippableRoundedCornerLayout openSearchViewRoot;

  /**
   * Looked up without a cast, so a view of any type with this id satisfies bind; the same holds
   * for the status bar spacer.
   */
  @NonNull
  public final View openSearchViewScrim;

  @NonNull
  public final TextView openSearchViewSearchPrefix;

  @NonNull
  public final View openSearchViewStatusBarSpacer;

  @NonNull
  public final MaterialToolbar openSearchViewToolbar;

  @NonNull
  public final FrameLayout openSearchViewToolbarContainer;

  private MtrlSearchViewBinding(@NonNull View rootView,
      @NonNull LinearLayout openSearchViewBackground,
      @NonNull ImageButton openSearchViewClearButton,
      @NonNull TouchObserverFrameLayout openSearchViewContentContainer,
      @NonNull EditText openSearchViewEditText,
      @NonNull FrameLayout openSearchViewHeaderContainer,
      @NonNull ClippableRoundedCornerLayout openSearchViewRoot, @NonNull View openSearchViewScrim,
      @NonNull TextView openSearchViewSearchPrefix, @NonNull View openSearchViewStatusBarSpacer,
      @NonNull MaterialToolbar openSearchViewToolbar,
      @NonNull FrameLayout openSearchViewToolbarContainer) {
    this.rootView = rootView;
    this.openSearchViewBackground = openSearchViewBackground;
    this.openSearchViewClearButton = openSearchViewClearButton;
    this.openSearchViewContentContainer = openSearchViewContentContainer;
    this.openSearchViewEditText = openSearchViewEditText;
    this.openSearchViewHeaderContainer = openSearchViewHeaderContainer;
    this.openSearchViewRoot = openSearchViewRoot;
    this.openSearchViewScrim = openSearchViewScrim;
    this.openSearchViewSearchPrefix = openSearchViewSearchPrefix;
    this.openSearchViewStatusBarSpacer = openSearchViewStatusBarSpacer;
    this.openSearchViewToolbar = openSearchViewToolbar;
    this.openSearchViewToolbarContainer = openSearchViewToolbarContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MtrlSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is annotated NonNull, but this check still runs, so a null parent fails here
    // with the message parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent and no attach flag, LayoutInflater attaches the inflated views to the parent.
    // They become the parent's descendants, which is why bind runs on the parent rather than on a
    // returned layout root.
    inflater.inflate(R.layout.mtrl_search_view, parent);
    // Repeated calls with the same parent add another copy of the views. bind then takes, for each
    // id, the first match in child order, which is the earlier copy.
    return bind(parent);
  }

  @NonNull
  public static MtrlSearchViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order decides which id is reported. For example, if the edit text and the toolbar
    // are both absent, the block is left at the edit text check and only that name appears in the
    // message.
    missingId: {
      id = R.id.open_search_view_background;
      LinearLayout openSearchViewBackground = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (openSearchViewBackground == null) {
        break missingId;
      }

      id = R.id.open_search_view_clear_button;
      ImageButton openSearchViewClearButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (openSearchViewClearButton == null) {
        break missingId;
      }

      id = R.id.open_search_view_content_container;
      TouchObserverFrameLayout openSearchViewContentContainer = (TouchObserverFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (openSearchViewContentContainer == null) {
        break missingId;
      }

      id = R.id.open_search_view_edit_text;
      EditText openSearchViewEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (openSearchViewEditText == null) {
        break missingId;
      }

      id = R.id.open_search_view_header_container;
      FrameLayout openSearchViewHeaderContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (openSearchViewHeaderContainer == null) {
        break missingId;
      }

      id = R.id.open_search_view_root;
      ClippableRoundedCornerLayout openSearchViewRoot = (ClippableRoundedCornerLayout) ViewBindings.findChildViewById(rootView, id);
      if (openSearchViewRoot == null) {
        break missingId;
      }

      id = R.id.open_search_view_scrim;
      View openSearchViewScrim = ViewBindings.findChildViewById(rootView, id);
      if (openSearchViewScrim == null) {
        break missingId;
      }

      id = R.id.open_search_view_search_prefix;
      TextView openSearchViewSearchPrefix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (openSearchViewSearchPrefix == null) {
        break missingId;
      }

      id = R.id.open_search_view_status_bar_spacer;
      View openSearchViewStatusBarSpacer = ViewBindings.findChildViewById(rootView, id);
      if (openSearchViewStatusBarSpacer == null) {
        break missingId;
      }

      id = R.id.open_search_view_toolbar;
      MaterialToolbar openSearchViewToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (openSearchViewToolbar == null) {
        break missingId;
      }

      id = R.id.open_search_view_toolbar_container;
      FrameLayout openSearchViewToolbarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (openSearchViewToolbarContainer == null) {
        break missingId;
      }

      // rootView is passed uncast, so bind accepts any view whose descendants supply all eleven
      // ids.
      return new MtrlSearchViewBinding(rootView, openSearchViewBackground,
          openSearchViewClearButton, openSearchViewContentContainer, openSearchViewEditText,
          openSearchViewHeaderContainer, openSearchViewRoot, openSearchViewScrim,
          openSearchViewSearchPrefix, openSearchViewStatusBarSpacer, openSearchViewToolbar,
          openSearchViewToolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
