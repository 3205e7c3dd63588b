package com.ixriro.iflydownandroid.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import kotlin.text.StringsKt;

/**
 * The clear-icon watcher of a text field (case 4 of SearchView$10): the icon shows while the field
 * holds more than blanks. Watchers of the same icon and case are equal, so a new instance removes
 * the one added before.
 */
public final class ClearIconWatcher implements TextWatcher {
    public final int classId;
    public final ImageView target;

    public ClearIconWatcher(ImageView target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (classId == 4) {
            target.setVisibility(charSequence != null && !StringsKt.isBlank(charSequence) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClearIconWatcher && ((ClearIconWatcher) other).target == target && ((ClearIconWatcher) other).classId == classId;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(target) * 31 + classId;
    }
}
