// Constant holder for com.tv.zizo.R.styleable: the ZinaKeyboard attribute set under the name the code uses.
package attrs;

import com.tv.zizo.R;

public final class Styleable {
    private Styleable() {
    }

    public static final int[] ZinaKeyboard = R.styleable.ZinaKeyboard;
}
