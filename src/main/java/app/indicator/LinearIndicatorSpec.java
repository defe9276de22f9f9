/*
 * Reads linear progress indicator settings from XML attributes and the theme style, on top of what
 * the base spec reads. It validates them and derives isReversed from the direction.
 */
package app.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.tv.zizo.R;

import com.google.android.material.internal.ThemeEnforcement;


public final class LinearIndicatorSpec extends BaseIndicatorSpec {
    public int indeterminateAnimationType;
    public int indicatorDirection;
    public boolean isReversed;

    public LinearIndicatorSpec(Context c, AttributeSet attrs) {
        super(c, attrs, R.attr.linearProgressIndicatorStyle, R.style.Widget_MaterialComponents_LinearProgressIndicator);
        TypedArray a = ThemeEnforcement.obtainStyledAttributes(
            c,
            attrs,
            R.styleable.LinearProgressIndicator,
            R.attr.linearProgressIndicatorStyle,
            R.style.Widget_MaterialComponents_LinearProgressIndicator
        );
        // Values are read by their index in the styleable array. A missing type defaults to 1 and
        // a missing direction to 0.
        this.indeterminateAnimationType = a.getInt(0, 1);
        this.indicatorDirection = a.getInt(1, 0);
        // The TypedArray is recycled here and must not be read after this.
        a.recycle();
        // validateSpecs checks trackCornerRadius and indicatorColors, which the base constructor
        // sets.
        this.validateSpecs();
        // Only direction 1 reverses the indicator.
        if (this.indicatorDirection == 1) {
            this.isReversed = true;
        } else {
            this.isReversed = false;
        }

    }

    @Override
    public final void validateSpecs() {
        // Type 0 allows a corner radius of 0 or less and requires at least 3 colors. Otherwise the
        // constructor throws.
        if (this.indeterminateAnimationType == 0) {
            if (this.trackCornerRadius > 0) {
                throw new IllegalArgumentException("Rounded corners are not supported in contiguous indeterminate animation.");
            }

            if (this.indicatorColors.length < 3) {
                throw new IllegalArgumentException("Contiguous indeterminate animation must be used with 3 or more indicator colors.");
            }
        }

    }
}
