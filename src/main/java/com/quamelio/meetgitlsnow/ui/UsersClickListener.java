/*
 * Dispatches clicks for ShowUsersActivity. onClick casts target back to that activity and acts on
 * the action code. It either swaps to ShowOnlineUsers, MessagesActivity or AccountActivity with no
 * animation, finishing the slider, or it shows a like or dislike toast and loads the next random
 * image.
 */
package com.quamelio.meetgitlsnow.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

public final class UsersClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public UsersClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // A target of any other type fails here with ClassCastException.
        ShowUsersActivity slider = (ShowUsersActivity) target;
        switch (action) {
            case 0:
                slider.startActivity(new Intent(slider, ShowOnlineUsers.class));
                slider.overridePendingTransition(0, 0);
                slider.finish();
                return;
            case 1:
                slider.startActivity(new Intent(slider, MessagesActivity.class));
                slider.overridePendingTransition(0, 0);
                slider.finish();
                return;
            case 2:
                slider.startActivity(new Intent(slider, AccountActivity.class));
                slider.overridePendingTransition(0, 0);
                slider.finish();
                return;
            // The toast is shown before loadRandomImage, which requires the main thread; Android
            // delivers click callbacks there.
            case 3:
                Toast.makeText(slider, "You like this user", Toast.LENGTH_SHORT).show();
                ShowUsersActivity.loadRandomImage(slider);
                return;
            case 4:
                Toast.makeText(slider, "You dislike this user", Toast.LENGTH_SHORT).show();
                ShowUsersActivity.loadRandomImage(slider);
                return;
            // Codes other than 0 to 4 throw a NullPointerException through throw null.
            default:
                throw null;
        }
    }
}
