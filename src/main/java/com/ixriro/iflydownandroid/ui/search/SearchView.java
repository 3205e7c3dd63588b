/*
 * Inflates the search layout into itself in the constructor, then sends children added afterwards
 * into the content container through addView. The clear button empties the editor, and getText,
 * setText and getEditText all go to that editor. show makes this view and the layout root visible,
 * records SHOWN and focuses the editor. setTransitionState notifies listeners only on a real
 * change, and show is the one caller here, so listeners hear HIDDEN to SHOWN once and later calls
 * notify nothing.
 */
package com.ixriro.iflydownandroid.ui.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixriro.iflydownandroid.databinding.MtrlSearchViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The home search screen's search field: Material's search view layout (a toolbar with the editor
 * and a clear button over a content area). Children given in XML go into the content area; show()
 * opens it and tells the transition listeners.
 */
public class SearchView extends FrameLayout {
    public enum TransitionState { HIDING, HIDDEN, SHOWING, SHOWN }

    public interface TransitionListener {
        void onStateChanged(SearchView searchView, TransitionState previousState, TransitionState newState);
    }

    private final MtrlSearchViewBinding binding;
    /**
     * Listeners are called in the order they were added, and one added twice is called twice.
     */
    private final List<TransitionListener> transitionListeners = new ArrayList<>();
    /**
     * The state starts as HIDDEN, so the first show reports HIDDEN to SHOWN.
     */
    private TransitionState currentTransitionState = TransitionState.HIDDEN;
    public ImageView clearButton;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout's own views arrive through addView while binding is still null, which is how
        // addView tells them apart from later children.
        binding = MtrlSearchViewBinding.inflate(LayoutInflater.from(context), this);
        clearButton = binding.openSearchViewClearButton;
        clearButton.setOnClickListener(v -> getEditText().setText(""));
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Until the layout is in place the children are its own; later ones (from XML) are content.
        if (binding == null) {
            super.addView(child, index, params);
        } else {
            // The index is dropped, so content children are appended in the order they arrive.
            binding.openSearchViewContentContainer.addView(child, params);
        }
    }

    public EditText getEditText() {
        return binding.openSearchViewEditText;
    }

    public CharSequence getText() {
        return getEditText().getText();
    }

    public void setText(CharSequence text) {
        getEditText().setText(text);
    }

    public TransitionState getCurrentTransitionState() {
        return currentTransitionState;
    }

    public void addTransitionListener(TransitionListener listener) {
        transitionListeners.add(listener);
    }

    public void show() {
        setVisibility(VISIBLE);
        binding.openSearchViewRoot.setVisibility(VISIBLE);
        setTransitionState(TransitionState.SHOWN);
        // Focus is requested last because a view that is not yet visible cannot take focus.
        getEditText().requestFocus();
    }

    private void setTransitionState(TransitionState state) {
        TransitionState previous = currentTransitionState;
        // Repeated calls to show return here without notifying anyone.
        if (previous == state) {
            return;
        }
        currentTransitionState = state;
        // A copy is iterated, so a listener may add listeners while being notified. Listeners
        // added that way are first called on the next change.
        for (TransitionListener listener : new ArrayList<>(transitionListeners)) {
            listener.onStateChanged(this, previous, state);
        }
    }
}
