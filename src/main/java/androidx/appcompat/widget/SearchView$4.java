/*
 * A layout-change listener shared by four behaviours keyed by classId. They size a SearchView's
 * suggestion dropdown to its anchor, reserve a gesture-exclusion strip near the bottom of a view,
 * keep a navigation item's badge on its icon, and record a tooltip anchor's screen position. Each
 * case reads the target's geometry after layout, so its result reflects the latest size. The
 * gesture case unregisters itself on the first call and so runs once; the others run on every
 * layout pass.
 */
package androidx.appcompat.widget;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.ixriro.iflydownandroid.R;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.tooltip.TooltipDrawable;

import java.util.ArrayList;

import kotlin.ResultKt;

public final class SearchView$4 implements View.OnLayoutChangeListener {
    // Selects which owner (and behaviour) this shared listener serves.
    public final int classId;
    public final Object target;

    public SearchView$4(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        Object obj = this.target;
        switch (this.classId) {
            case 0:
                SearchView searchView = (SearchView) obj;
                View view2 = searchView.mDropDownAnchor;
                // An anchor width of 1 or less means it is not laid out yet, so the dropdown is
                // left untouched until a later pass.
                if (view2.getWidth() > 1) {
                    Resources resources = searchView.getContext().getResources();
                    int paddingLeft = searchView.mSearchPlate.getPaddingLeft();
                    Rect rect = new Rect();
                    boolean isLayoutRtl = ViewUtils.isLayoutRtl(searchView);
                    int i9;
                    // When iconified by default, the dropdown gains room for the icon width plus
                    // text padding, so its items line up with the query text.
                    if (searchView.mIconifiedByDefault) {
                        i9 = resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_icon_width) + resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_text_padding_left);
                    } else {
                        i9 = 0;
                    }
                    AutoCompleteTextView autoCompleteTextView = searchView.mSearchSrcTextView;
                    autoCompleteTextView.getDropDownBackground().getPadding(rect);
                    int dropDownHorizontalOffset;
                    // In RTL only the background's left padding is undone. In LTR the plate
                    // padding is added back; for example, paddingLeft 16, rect.left 8 and i9 0
                    // give an offset of 8.
                    if (isLayoutRtl) {
                        dropDownHorizontalOffset = -rect.left;
                    } else {
                        dropDownHorizontalOffset = paddingLeft - (rect.left + i9);
                    }
                    autoCompleteTextView.setDropDownHorizontalOffset(dropDownHorizontalOffset);
                    // The width is the anchor plus the background padding on both sides plus the
                    // icon space, minus the plate padding. For example, an anchor of 300, padding
                    // 8+8, i9 0 and paddingLeft 16 give 308.
                    autoCompleteTextView.setDropDownWidth((((view2.getWidth() + rect.left) + rect.right) + i9) - paddingLeft);
                    return;
                }
                return;
            case 1:
                // The listener removes itself first, so the exclusion strip is computed only from
                // the first layout.
                view.removeOnLayoutChangeListener(this);
                ArrayList<Rect> arrayList = new ArrayList<>();
                View view3 = (View) obj;
                Resources resources2 = view3.getResources();
                Number valueOf = 120;
                ResultKt.checkNotNullParameter(valueOf, "<this>");
                // The strip's top is the screen height minus 120dp converted with system metrics.
                // On a 2000px screen at density 2, that is 2000-240=1760, and the 55dp bottom
                // gives 2000-110=1890.
                int floatValue = resources2.getDisplayMetrics().heightPixels - ((int) TypedValue.applyDimension(1, valueOf.floatValue(), Resources.getSystem().getDisplayMetrics()));
                int width = view3.getWidth();
                DisplayMetrics displayMetrics2 = view3.getResources().getDisplayMetrics();
                Number valueOf2 = 55;
                ResultKt.checkNotNullParameter(valueOf2, "<this>");
                // Keep system back gestures away from the band near the bottom of the screen.
                arrayList.add(new Rect(0, floatValue, width, displayMetrics2.heightPixels - ((int) TypedValue.applyDimension(1, valueOf2.floatValue(), Resources.getSystem().getDisplayMetrics()))));
                // Gesture exclusion rects exist only from API 29; on earlier versions the computed
                // list is discarded.
                if (Build.VERSION.SDK_INT >= 29) {
                    view3.setSystemGestureExclusionRects(arrayList);
                    return;
                }
                return;
            case 2:
                NavigationBarItemView navigationBarItemView = (NavigationBarItemView) obj;
                // The badge is placed only while the icon is visible and a badge is attached.
                // Bounds are set to the icon's drawing rect before the coordinates are recomputed
                // against that icon.
                if (navigationBarItemView.icon.getVisibility() == 0) {
                    BadgeDrawable badgeDrawable = navigationBarItemView.badgeDrawable;
                    int i21;
                    if (badgeDrawable != null) {
                        i21 = 1;
                    } else {
                        i21 = 0;
                    }
                    if (i21 != 0) {
                        Rect rect2 = new Rect();
                        View view4 = navigationBarItemView.icon;
                        view4.getDrawingRect(rect2);
                        badgeDrawable.setBounds(rect2);
                        badgeDrawable.updateBadgeCoordinates(view4, null);
                        return;
                    }
                    return;
                }
                return;
            default:
                TooltipDrawable tooltipDrawable = (TooltipDrawable) obj;
                int clinit = TooltipDrawable.$r8$clinit;
                tooltipDrawable.getClass();
                int[] iArr = new int[2];
                view.getLocationOnScreen(iArr);
                // Only the X coordinate is kept, and the visible display frame is written into the
                // tooltip's own rect for later positioning.
                tooltipDrawable.locationOnScreenX = iArr[0];
                view.getWindowVisibleDisplayFrame(tooltipDrawable.displayFrame);
                return;
        }
    }
}
