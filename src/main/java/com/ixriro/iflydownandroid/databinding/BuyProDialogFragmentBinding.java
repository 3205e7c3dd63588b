/*
 * Inflates or binds the buy-pro dialog layout and keeps typed references to its LinearLayout root
 * and five TextViews. Both inflate overloads end in bind. bind looks each view up by id in a fixed
 * order and builds the holder only once all five are found. Otherwise it throws, naming the first
 * id that was absent. The fields are final and set once in the private constructor, so a holder
 * never points at a partly bound layout.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;

public final class BuyProDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView tvGetPro;

  @NonNull
  public final TextView tvHasAccountToLogin;

  @NonNull
  public final TextView tvPurchaseLater;

  private BuyProDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogMessage, @NonNull TextView dialogTitle, @NonNull TextView tvGetPro,
      @NonNull TextView tvHasAccountToLogin, @NonNull TextView tvPurchaseLater) {
    this.rootView = rootView;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.tvGetPro = tvGetPro;
    this.tvHasAccountToLogin = tvHasAccountToLogin;
    this.tvPurchaseLater = tvPurchaseLater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_* attributes get no parent to resolve against, and the
   * root is never attached. The caller must add getRoot() to a container itself.
   */
  @NonNull
  public static BuyProDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyProDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params resolve against it. Passing false
    // keeps the inflater from attaching, since attaching is done below with addView. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.buy_pro_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyProDialogFragmentBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so on a failed lookup id still holds the id that failed. For
    // example, if dialog_title is absent, id is left at R.id.dialog_title even though
    // dialog_message was already found.
    int id;
    missingId: {
      id = R.id.dialog_message;
      TextView dialogMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_get_pro;
      TextView tvGetPro = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGetPro == null) {
        break missingId;
      }

      id = R.id.tv_has_account_to_login;
      TextView tvHasAccountToLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHasAccountToLogin == null) {
        break missingId;
      }

      id = R.id.tv_purchase_later;
      TextView tvPurchaseLater = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseLater == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast requires the layout's root to be a
      // LinearLayout; otherwise a ClassCastException is thrown instead of the NullPointerException
      // below.
      return new BuyProDialogFragmentBinding((LinearLayout) rootView, dialogMessage, dialogTitle,
          tvGetPro, tvHasAccountToLogin, tvPurchaseLater);
    }
    // The name has the form package:id/entry, for example
    // "com.ixriro.iflydownandroid:id/dialog_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
