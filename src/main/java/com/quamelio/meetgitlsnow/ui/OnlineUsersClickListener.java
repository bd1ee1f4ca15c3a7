/*
 * Dispatches clicks for the ShowOnlineUsers screen. Each instance holds an action code and the
 * activity, and onClick casts the target back to ShowOnlineUsers. Depending on the code, it either
 * calls openMessages or swaps straight to ShowUsersActivity, MessagesActivity or AccountActivity
 * with no transition animation, finishing the current screen.
 */
package com.quamelio.meetgitlsnow.ui;

import android.content.Intent;
import android.view.View;

public final class OnlineUsersClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public OnlineUsersClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // A target of any other type fails here with ClassCastException before the action is
        // checked.
        ShowOnlineUsers users = (ShowOnlineUsers) target;
        switch (action) {
            // Codes 0 and 1 belong to online_7 and online_8, and codes 5 to 10 to online_1 through
            // online_6, so every portrait opens messages.
            case 0:
            case 1:
                ShowOnlineUsers.openMessages(users);
                return;
            case 2:
                users.startActivity(new Intent(users, ShowUsersActivity.class));
                users.overridePendingTransition(0, 0);
                users.finish();
                return;
            case 3:
                users.startActivity(new Intent(users, MessagesActivity.class));
                users.overridePendingTransition(0, 0);
                users.finish();
                return;
            case 4:
                users.startActivity(new Intent(users, AccountActivity.class));
                users.overridePendingTransition(0, 0);
                users.finish();
                return;
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                ShowOnlineUsers.openMessages(users);
                return;
            // Codes outside 0 to 10 throw a NullPointerException through throw null.
            default:
                throw null;
        }
    }
}
