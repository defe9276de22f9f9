/*
 * Checks how LinearIndicatorSpec reads its style attributes: the defaults, the direction flag, and
 * the two combinations that the contiguous animation type rejects.
 */
package app.indicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import com.tv.zizo.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LinearIndicatorSpecTest {
    /**
     * Wrapping the application in a MaterialComponents theme lets the spec resolve its theme
     * attributes.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);

    /**
     * Builds an attribute set that holds exactly two attributes with their string values.
     */
    private AttributeSet attrs(int attr, String value, int attr2, String value2) {
        return Robolectric.buildAttributeSet().addAttribute(attr, value).addAttribute(attr2, value2).build();
    }

    @Test
    public void readsTheStyleAndTheDirection() {
        // With no attributes the theme defaults apply: animation type 1, not reversed, and a
        // single indicator color.
        LinearIndicatorSpec spec = new LinearIndicatorSpec(context, null);
        assertEquals(1, spec.indeterminateAnimationType);
        assertFalse(spec.isReversed);
        assertEquals(1, spec.indicatorColors.length);
        // rightToLeft sets isReversed; the corner radius only fills the second slot that attrs
        // requires.
        assertTrue(new LinearIndicatorSpec(context, attrs(R.attr.indicatorDirectionLinear, "rightToLeft", R.attr.trackCornerRadius, "2dp")).isReversed);
    }

    @Test
    public void contiguousAnimationNeedsSquareCornersAndThreeColors() {
        // Contiguous with a single indicator color is refused, and so is contiguous with a 2dp
        // corner radius.
        assertThrows(IllegalArgumentException.class, () -> new LinearIndicatorSpec(context,
                attrs(R.attr.indeterminateAnimationType, "contiguous", R.attr.indicatorColor, "#ff0000")));
        assertThrows(IllegalArgumentException.class, () -> new LinearIndicatorSpec(context,
                attrs(R.attr.indeterminateAnimationType, "contiguous", R.attr.trackCornerRadius, "2dp")));
    }
}
