/*
 * Stand-in for SimpleSearchView (com.ferfalk.simplesearchview): a search bar laid over a toolbar,
 * hidden until showSearch(). It holds a back button, the query field (id "searchEditText" of the
 * app's ids) and a clear button, built in code; the listener hears each change, the clearing and
 * the submit (the keyboard's action), and a submit that the listener does not take closes the bar.
 */
package com.ferfalk.simplesearchview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class SimpleSearchView extends LinearLayout {
    private final EditText mSearchEditText;
    private final ImageButton mClearButton;
    private OnQueryTextListener mOnQueryTextListener;

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);

        boolean onQueryTextCleared();
    }

    public SimpleSearchView(Context context) {
        this(context, null);
    }

    public SimpleSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * attrs and the style only reach LinearLayout here. The stub builds its views in code and
     * reads no attributes of its own, whereas the library's view inflates its own layout and
     * applies its own styled attributes.
     */
    public SimpleSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        ImageButton backButton = new ImageButton(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setBackground(null);
        backButton.setOnClickListener(v -> closeSearch());
        addView(backButton);
        mSearchEditText = new EditText(context);
        mSearchEditText.setId(getResources().getIdentifier("searchEditText", "id", context.getPackageName()));
        mSearchEditText.setSingleLine(true);
        mSearchEditText.setTextColor(Color.BLACK);
        mSearchEditText.setBackground(null);
        mSearchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(mSearchEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mClearButton = new ImageButton(context);
        mClearButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        mClearButton.setBackground(null);
        mClearButton.setVisibility(GONE);
        mClearButton.setOnClickListener(v -> {
            mSearchEditText.setText("");
            if (mOnQueryTextListener != null) {
                mOnQueryTextListener.onQueryTextCleared();
            }
        });
        addView(mClearButton);
        mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mClearButton.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
                if (mOnQueryTextListener != null) {
                    mOnQueryTextListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mSearchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            String query = mSearchEditText.getText().toString();
            if (TextUtils.isEmpty(query.trim())) {
                return true;
            }
            if (mOnQueryTextListener == null || !mOnQueryTextListener.onQueryTextSubmit(query)) {
                closeSearch();
            }
            return true;
        });
        setVisibility(INVISIBLE);
    }

    public void setHint(CharSequence hint) {
        mSearchEditText.setHint(hint);
    }

    /** Puts [query] in the field (at its end), without submitting it. */
    public void setQuery(CharSequence query) {
        mSearchEditText.setText(query);
        mSearchEditText.setSelection(mSearchEditText.length());
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        mOnQueryTextListener = listener;
    }

    /** Shows the bar with the keyboard on the query field. */
    public void showSearch() {
        // The bar appears at once in this stub. The library's showSearch() and closeSearch()
        // animate the bar by default.
        setVisibility(VISIBLE);
        mSearchEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(mSearchEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Hides the bar and the keyboard; the query stays. */
    public void closeSearch() {
        mSearchEditText.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mSearchEditText.getWindowToken(), 0);
        }
        setVisibility(INVISIBLE);
    }
}
