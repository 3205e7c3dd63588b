/*
 * One TextWatcher class serves several text fields: classId picks the behaviour and target holds
 * the owner it acts on. Depending on the id, typed text does one of several things: it updates a
 * SearchView's submit, voice, go and close buttons; it pushes a fragment's field text into a
 * history filter; it refreshes suggestions while a search overlay is shown; it toggles a clear
 * icon; or it refreshes a text-input layout's label, counter and placeholder. All three callbacks
 * switch on the same fixed id, so a new case must use the same target type in each of them.
 */
package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.ferfalk.simplesearchview.SimpleSearchView;
import com.ferfalk.simplesearchview.databinding.SearchViewBinding;
import com.ixriro.iflydownandroid.database.viewmodel.HistoryViewModel;
import com.ixriro.iflydownandroid.ui.downloads.HistoryFragment;
import com.ixriro.iflydownandroid.ui.homeson.HomeFragmentSonSearch;
import com.ixriro.iflydownandroid.ui.search.SearchView$TransitionState;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.ResultKt;
import kotlin.text.StringsKt__StringsKt;

public final class SearchView$10 implements TextWatcher {
    // Selects which owner (and behaviour) this shared watcher serves.
    public final int classId;
    /**
     * The owner that each case casts without checking, so its runtime type must match what classId
     * expects or the cast throws ClassCastException.
     */
    public final Object target;

    /**
     * Convenience constructor that binds a SimpleSearchView to case 1.
     */
    public SearchView$10(SimpleSearchView simpleSearchView) {
        this(simpleSearchView, 1);
    }

    public SearchView$10(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    public final void afterTextChanged(Editable editable) {
        Object obj;
        switch (this.classId) {
            case 0:
                break;
            case 1:
                ResultKt.checkNotNullParameter(editable, "s");
                break;
            case 2:
                // Case 2 ignores the editable passed in and reads the fragment's own search field.
                // If that field is null, String.valueOf turns the null Object into the text
                // "null", which is then passed to the filter.
                HistoryFragment historyFragment = (HistoryFragment) this.target;
                HistoryViewModel historyViewModel = historyFragment.historyViewModel;
                if (historyViewModel != null) {
                    obj = null;
                    EditText editText = historyFragment.etSearch;
                    if (editText != null) {
                        obj = editText.getText();
                    }
                    historyViewModel.setQueryFilter(String.valueOf(obj));
                    return;
                }
                // The view model must be set before any text change arrives; otherwise this
                // reports it as an uninitialized property instead of filtering.
                ResultKt.throwUninitializedPropertyAccessException("historyViewModel");
                throw null;
            case 3:
                HomeFragmentSonSearch homeFragmentSonSearch = (HomeFragmentSonSearch) this.target;
                com.ixriro.iflydownandroid.ui.search.SearchView searchView = homeFragmentSonSearch.searchView;
                ResultKt.checkNotNull(searchView);
                // Suggestions refresh only while the overlay is fully SHOWN, so text that changes
                // during a transition or while hidden is ignored here.
                if (searchView.getCurrentTransitionState() == SearchView$TransitionState.SHOWN) {
                    homeFragmentSonSearch.updateSearchViewItems(editable);
                    return;
                }
                return;
            case 4:
                return;
            case 5:
                return;
            case 6:
                return;
            default:
                TextInputLayout textInputLayout = (TextInputLayout) this.target;
                // The first flag is true except while saved state is being restored, so label
                // updates during restoration are told apart from normal typing.
                boolean z = !textInputLayout.restoringSavedState;
                textInputLayout.updateLabelState(z, false);
                // Counter and placeholder are refreshed only when each feature is enabled, and
                // from the same editable.
                if (textInputLayout.counterEnabled) {
                    textInputLayout.updateCounter(editable);
                }
                if (textInputLayout.placeholderEnabled) {
                    textInputLayout.updatePlaceholderText(editable);
                    return;
                }
                return;
        }
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.classId) {
            case 1:
                ResultKt.checkNotNullParameter(charSequence, "s");
                return;
            default:
                return;
        }
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Object obj = this.target;
        switch (this.classId) {
            case 0:
                SearchView searchView = (SearchView) obj;
                // The query is cached as mUserQuery, and z records whether it is non-empty; z
                // drives the submit, voice and go buttons below.
                searchView.mUserQuery = searchView.mSearchSrcTextView.getText();
                boolean z = !TextUtils.isEmpty(searchView.mUserQuery);
                searchView.updateSubmitButton(z);
                int i4 = 0;
                // The voice button is shown only for an empty, expanded query; the go button is hidden then.
                if (searchView.mVoiceButtonEnabled && !searchView.mIconified && !z) {
                    searchView.mGoButton.setVisibility(8);
                } else {
                    i4 = 8;
                }
                searchView.mVoiceButton.setVisibility(i4);
                searchView.updateCloseButton();
                searchView.updateSubmitArea();
                charSequence.toString();
                searchView.getClass();
                return;
            case 1:
                ResultKt.checkNotNullParameter(charSequence, "s");
                SimpleSearchView simpleSearchView = (SimpleSearchView) obj;
                // While the search is closing, text changes such as the field being cleared are
                // ignored, so query, buttons and oldQuery keep their values.
                if (!simpleSearchView.searchIsClosing) {
                    simpleSearchView.query = charSequence;
                    // Non-empty text shows the clear button and hides voice; empty text does the
                    // reverse. For example, deleting the last character hides clear and brings
                    // voice back.
                    if (!TextUtils.isEmpty(charSequence)) {
                        SearchViewBinding searchViewBinding = simpleSearchView.binding;
                        View view = searchViewBinding.clearButton;
                        ResultKt.checkNotNullExpressionValue(view, "clearButton");
                        view.setVisibility(0);
                        simpleSearchView.showVoice(false);
                    } else {
                        SearchViewBinding searchViewBinding2 = simpleSearchView.binding;
                        View view2 = searchViewBinding2.clearButton;
                        ResultKt.checkNotNullExpressionValue(view2, "clearButton");
                        view2.setVisibility(8);
                        simpleSearchView.showVoice(true);
                    }
                    if (!TextUtils.equals(charSequence, simpleSearchView.oldQuery) && simpleSearchView.onQueryChangeListener != null) {
                        charSequence.toString();
                    }
                    // oldQuery is refreshed on every accepted change, so the comparison above
                    // always sees the previous text.
                    simpleSearchView.oldQuery = charSequence.toString();
                    return;
                }
                return;
            case 4:
                ImageView imageView = (ImageView) obj;
                z = false;
                // Null or whitespace-only text such as three spaces leaves z false, so the icon is
                // GONE; any non-blank character makes it VISIBLE.
                if (charSequence != null) {
                    z = !StringsKt__StringsKt.isBlank(charSequence);
                }
                imageView.setVisibility(z ? 0 : 8);
                return;
            case 5:
                com.ixriro.iflydownandroid.ui.search.SearchView searchView2 = (com.ixriro.iflydownandroid.ui.search.SearchView) obj;
                ImageView imageView2 = searchView2.clearButton;
                // Unlike case 4, whitespace counts here: a single space shows the clear button.
                // These cases call length() directly, so they require non-null text.
                if (charSequence.length() > 0) {
                    i = 0;
                } else {
                    i = 8;
                }
                imageView2.setVisibility(i);
                return;
            case 6:
                com.google.android.material.search.SearchView searchView3 = (com.google.android.material.search.SearchView) obj;
                ImageView imageView3 = searchView3.clearButton;
                if (charSequence.length() > 0) {
                    i = 0;
                } else {
                    i = 8;
                }
                imageView3.setVisibility(i);
                return;
            default:
                return;
        }
    }
}
