package app.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.tv.zizo.R;

/**
 * What every progress indicator spec shares: the track's corner radius and the indicator colours,
 * read from the BaseProgressIndicator attributes. Material's BaseProgressIndicatorSpec does the same
 * but keeps its validation hook package-private, so it can't be extended from here.
 */
public abstract class BaseIndicatorSpec {
    public int trackCornerRadius;
    public int[] indicatorColors;

    protected BaseIndicatorSpec(Context c, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = ThemeEnforcement.obtainStyledAttributes(c, attrs, R.styleable.BaseProgressIndicator, defStyleAttr, defStyleRes);
        trackCornerRadius = a.getDimensionPixelSize(R.styleable.BaseProgressIndicator_trackCornerRadius, 0);
        TypedValue color = a.peekValue(R.styleable.BaseProgressIndicator_indicatorColor);
        if (color == null) {
            indicatorColors = new int[]{MaterialColors.getColor(c, R.attr.colorPrimary, -1)};
        } else if (color.type != TypedValue.TYPE_REFERENCE) {
            indicatorColors = new int[]{color.data};
        } else {
            indicatorColors = c.getResources().getIntArray(color.resourceId);
        }
        a.recycle();
    }

    public abstract void validateSpecs();
}
