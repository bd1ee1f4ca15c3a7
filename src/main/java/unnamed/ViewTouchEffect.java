package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Press effect: the view is dimmed while touched. It leaves the touch to the view, so clicks still
 * reach its listener.
 */
public class ViewTouchEffect implements View.OnTouchListener {
    public ViewTouchEffect(View view) {
        // A clickable view gets the whole gesture, so the release comes here too.
        view.setClickable(true);
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Dimmed to half opacity for as long as the finger is down.
            view.setAlpha(0.5f);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // CANCEL restores the view too, so a gesture taken over by a parent doesn't leave it
            // dimmed.
            view.setAlpha(1f);
        }
        // false leaves the event to the view's own handling, which runs the click listener.
        return false;
    }
}
