/*
 * A focus listener shared by two owners and chosen by classId. Case 0 forwards focus changes of
 * the query field to the SearchView's own listener, if one is set, and reports the SearchView
 * itself as the view. Any other id treats target as a search binding; when focus is gained, it
 * focuses that binding's edit text and asks the input method to show the keyboard.
 */
package androidx.appcompat.widget;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ferfalk.simplesearchview.databinding.SearchViewBinding;

import kotlin.ResultKt;

public final class SearchView$3 implements View.OnFocusChangeListener {
    // Selects which owner (and behaviour) this shared listener serves.
    public final int classId;
    public final Object target;

    public SearchView$3(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    public final void onFocusChange(View view, boolean z) {
        switch (this.classId) {
            case 0:
                SearchView searchView = (SearchView) this.target;
                View.OnFocusChangeListener onFocusChangeListener = searchView.mOnQueryTextFocusChangeListener;
                if (onFocusChangeListener != null) {
                    onFocusChangeListener.onFocusChange(searchView, z);
                    return;
                }
                return;
            default:
                // Losing focus does nothing. The keyboard is requested only when focus arrives,
                // and the request is skipped if the input method service is unavailable.
                if (z) {
                    SearchViewBinding searchViewBinding = (SearchViewBinding) this.target;
                    EditText editText = searchViewBinding.searchEditText;
                    ResultKt.checkNotNullExpressionValue(editText, "searchEditText");
                    editText.requestFocus();
                    InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService("input_method");
                    if (inputMethodManager != null) {
                        inputMethodManager.showSoftInput(editText, 2);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
