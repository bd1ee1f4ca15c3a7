/*
 * Performs the click behaviour for MessagesActivity, selected by the action code fixed at
 * construction; target must be that activity, because every branch casts it.
 */
package com.quamelio.meetgitlsnow.ui;

import android.content.Intent;
import android.view.View;

import com.quamelio.meetgitlsnow.R;

public final class MessagesClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public MessagesClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    public final void onClick(View view) {
        // Codes 0 and 1 replace this screen with search or account, with no transition animation
        // and finishing this one. Codes 2 to 7 open the chat for rows 1 to 6 with that row's image
        // and label, keeping this screen underneath.
        switch (action) {
            case 0:
                ((MessagesActivity) target).startActivity(new Intent((MessagesActivity) target, ShowUsersActivity.class));
                ((MessagesActivity) target).overridePendingTransition(0,0);
                ((MessagesActivity) target).finish();
                return;
            case 1:
                ((MessagesActivity) target).startActivity(new Intent((MessagesActivity) target, AccountActivity.class));
                ((MessagesActivity) target).overridePendingTransition(0,0);
                ((MessagesActivity) target).finish();
                return;
            case 2:
                MessagesActivity.openChat((MessagesActivity) target, R.drawable.chat_1, "Irene, 27");
                return;
            case 3:
                MessagesActivity.openChat((MessagesActivity) target, R.drawable.chat_2, "Kyle, 27");
                return;
            case 4:
                MessagesActivity.openChat((MessagesActivity) target, R.drawable.chat_3, "Elina, 25");
                return;
            case 5:
                MessagesActivity.openChat((MessagesActivity) target, R.drawable.chat_4, "Marta, 30");
                return;
            case 6:
                MessagesActivity.openChat((MessagesActivity) target, R.drawable.chat_5, "Charlotte, 26");
                return;
            case 7:
                MessagesActivity.openChat((MessagesActivity) target, R.drawable.chat_6, "Helen, 25");
                return;
            // Any code outside 0 to 7 throws a NullPointerException.
            default:
                throw null;
        }
    }
}
