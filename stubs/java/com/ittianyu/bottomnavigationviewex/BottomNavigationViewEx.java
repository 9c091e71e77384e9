package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.appcompat.R;
import android.util.AttributeSet;

/**
 * Stand-in for BottomNavigationViewEx, a BottomNavigationView with switches for its animation and
 * shifting, which no registry serves. Each switch works through BottomNavigationView's own API.
 */
public class BottomNavigationViewEx extends BottomNavigationView {

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The selected label grows only while its text appearance is larger than the others'.
     */
    public void enableAnimation(boolean enable) {
        setItemTextAppearanceActive(enable ? R.style.TextAppearance_AppCompat_Body1
                : R.style.TextAppearance_AppCompat_Caption);
        setItemTextAppearanceInactive(R.style.TextAppearance_AppCompat_Caption);
        // The appearances bring their own colours; the items' colours are set again over them.
        setItemTextColor(getItemTextColor());
    }

    /**
     * Without shifting every item shows its label and takes an equal width.
     */
    public void enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? LabelVisibilityMode.LABEL_VISIBILITY_AUTO
                : LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
    }

    /**
     * Without item shifting the selected item's icon and label keep their place.
     */
    public void enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
    }
}
