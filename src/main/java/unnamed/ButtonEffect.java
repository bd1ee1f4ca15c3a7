package unnamed;

import android.view.View;

/**
 * The same press effect as {@link ViewTouchEffect}.
 */
public final class ButtonEffect extends ViewTouchEffect {
    /**
     * Adds nothing to ViewTouchEffect; only the name differs.
     */
    public ButtonEffect(View view) {
        super(view);
    }
}
