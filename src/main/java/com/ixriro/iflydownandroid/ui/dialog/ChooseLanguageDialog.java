/*
 * Lets the user pick the app language from a list and applies it. setupDialog inflates the layout,
 * binds the list and confirm button, and fills the list by pairing language_entries display names
 * with language_values by index. Confirming saves the selected value under "app_language" in the
 * default shared preferences and sets it as the app locale through AppCompatDelegate. It then
 * notifies the optional Listener and dismisses. onStart stretches the window to full width.
 */
package com.ixriro.iflydownandroid.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.os.LocaleListCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriro.iflydownandroid.R;
import com.ixriro.iflydownandroid.database.models.LanguageItemBean;
import com.ixriro.iflydownandroid.ui.adapter.ChooseLanguageAdapter;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class ChooseLanguageDialog extends AppCompatDialogFragment {
    public static final int initFlag;
    public Button btnConfirm;
    /**
     * Holds the list data and the selected position, curChoose, that confirm() reads.
     */
    public ChooseLanguageAdapter chooseLanguageAdapter;
    /**
     * Optional: confirm() skips the callback when this is null.
     */
    public Listener listener;
    public RecyclerView rvLanguage;
    public View view;

    static {
        initFlag = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        new DisplayMetrics();
        // The layout is set after super.onStart, which shows the dialog, so the size applies to
        // the shown window. Nothing happens when there is no dialog.
        Dialog mDialog = getDialog();
        if (mDialog == null) {
            return;
        }
        Window window = mDialog.getWindow();
        if (window != null) {
            // The dialog spans the full width and is only as tall as its content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public final void setupDialog(Dialog dialog, int style) {
        Resources valueResources;
        Resources entryResources;
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // The view is inflated with a null parent and placed on the dialog with setContentView
        // rather than returned from onCreateView.
        super.setupDialog(dialog, style);
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_choose_language, null);
        // Each lookup throws a NullPointerException if the view is missing, so
        // dialog_choose_language must contain cpi_loading, rv_language and btn_confirm.
        Intrinsics.checkNotNullExpressionValue(rootView, "from(context).inflate(R.…og_choose_language, null)");
        this.view = rootView;
        View loadingView = rootView.findViewById(R.id.cpi_loading);
        Intrinsics.checkNotNullExpressionValue(loadingView, "view.findViewById(R.id.cpi_loading)");
        CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) loadingView;
        View contentView = this.view;
        // These uninitialized-property guards throw when the field is null. The field is read
        // right after being assigned a checked view, so they pass.
        if (contentView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        View languageListView = contentView.findViewById(R.id.rv_language);
        Intrinsics.checkNotNullExpressionValue(languageListView, "view.findViewById(R.id.rv_language)");
        this.rvLanguage = (RecyclerView) languageListView;
        View buttonParent = this.view;
        if (buttonParent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        View confirmView = buttonParent.findViewById(R.id.btn_confirm);
        Intrinsics.checkNotNullExpressionValue(confirmView, "view.findViewById(R.id.btn_confirm)");
        this.btnConfirm = (Button) confirmView;
        View dialogContent = this.view;
        if (dialogContent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        dialog.setContentView(dialogContent);
        Context context = getContext();
        String[] stringArray = null;
        // Without a context both arrays stay null, and the list gets no data.
        if (context != null && (entryResources = context.getResources()) != null) {
            stringArray = entryResources.getStringArray(R.array.language_entries);
        } else {
            stringArray = null;
        }
        Context valuesContext = getContext();
        String[] valueArray = null;
        if (valuesContext != null && (valueResources = valuesContext.getResources()) != null) {
            valueArray = valueResources.getStringArray(R.array.language_values);
        }
        Locale.getDefault().getLanguage();
        // The adapter is created and attached before its data is known, so the list is shown empty
        // when the arrays are missing or mismatched.
        this.chooseLanguageAdapter = new ChooseLanguageAdapter();
        RecyclerView recyclerView = this.rvLanguage;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvLanguage");
            throw null;
        }
        getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView adapterTarget = this.rvLanguage;
        if (adapterTarget == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvLanguage");
            throw null;
        }
        ChooseLanguageAdapter chooseLanguageAdapter = this.chooseLanguageAdapter;
        if (chooseLanguageAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chooseLanguageAdapter");
            throw null;
        }
        adapterTarget.setAdapter(chooseLanguageAdapter);
        // EmptyList is the fallback when the arrays can't be paired. It is empty, so setData is
        // skipped below.
        Object obj = EmptyList.INSTANCE;
        // Pair each display entry with its language value when both arrays line up
        if (stringArray != null && stringArray.length != 0
                && Intrinsics.areEqual(Integer.valueOf(stringArray.length), valueArray != null ? Integer.valueOf(valueArray.length) : null)) {
            // Example: three entries and three values give three beans, each pairing entry i with
            // value i. Three entries and two values, or no values at all, skip this loop and leave
            // the list empty.
            ArrayList arrayList = new ArrayList(stringArray.length);
            int length = stringArray.length;
            int entryIndex = 0;
            int valueIndex = 0;
            while (entryIndex < length) {
                arrayList.add(new LanguageItemBean(stringArray[entryIndex], valueArray[valueIndex]));
                entryIndex++;
                valueIndex++;
            }
            obj = arrayList;
        }
        Collection collection = (Collection) obj;
        if (collection != null && !collection.isEmpty()) {
            ChooseLanguageAdapter dataAdapter = this.chooseLanguageAdapter;
            if (dataAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chooseLanguageAdapter");
                throw null;
            }
            // toMutableList creates a new list, so the adapter receives its own copy.
            List mutableList = CollectionsKt.toMutableList(collection);
            dataAdapter.setData$com_github_CymChad_brvah(mutableList);
        }
        // Replaces any earlier show listener with one that does nothing.
        dialog.setOnShowListener(new NoOpShowListener());
        Button button = this.btnConfirm;
        if (button != null) {
            // The confirm button stores and applies the chosen language.
            button.setOnClickListener(v -> confirm());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("btnConfirm");
            throw null;
        }
    }

    /** Told when the user has confirmed a language. */
    public interface Listener {
        /**
         * Called after the language is stored and applied, just before the dialog closes.
         */
        void confirm();
    }

    /** Stores the chosen language as "app_language", applies it to the app and tells the listener. */
    private void confirm() {
        // Nothing happens until a row is chosen. A negative curChoose means no selection, and the
        // dialog stays open.
        if (chooseLanguageAdapter.curChoose < 0) {
            return;
        }
        // Reads the chosen row's value, not its display entry; curChoose indexes the adapter's
        // data list.
        String language = chooseLanguageAdapter.getData().get(chooseLanguageAdapter.curChoose).getLanguageValue();
        // apply() writes the preference asynchronously without blocking the click.
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putString("app_language", language).apply();
        // forLanguageTags parses a comma-separated tag list, so a single value becomes a one-entry
        // locale list. AppCompat then updates the app's locale, which can re-create activities.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(language));
        if (listener != null) {
            listener.confirm();
        }
        // Dismissed last, after the listener has been told.
        dismiss();
    }

    /** Set as the dialog's show listener; it does nothing when the dialog shows. */
    private static final class NoOpShowListener implements DialogInterface.OnShowListener {
        @Override
        public final void onShow(DialogInterface dialogInterface) {
        }
    }
}
