/*
 * Handles the clicks that AccountActivity wires up, choosing the behaviour by the action code
 * given at construction. Codes 0 and 1 switch to the search or messages screen, 2 opens the system
 * image picker, 3 and 4 store the gender choice and swap the two button images, and 5 saves the
 * birthday and about text. target is held as Object and cast to AccountActivity in each branch, so
 * it must be that activity.
 */
package com.quamelio.meetgitlsnow.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.quamelio.meetgitlsnow.R;

import kotlin.jvm.internal.Intrinsics;

import unnamed.KodeinUtils;

public final class AccountClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; only 0 through 5 are handled, and anything else throws a
     * NullPointerException from throw null.
     */
    public final int action;
    public final Object target;

    public AccountClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    public final void onClick(View view) {
        // The navigation branches (0 and 1) start the other screen with no transition animation
        // and finish this one, so the bottom bar replaces screens instead of stacking them on the
        // back stack.
        int i = action;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (i != 5) {
                                throw null;
                            }
                            // Both fields are written as they stand, including empty strings; an
                            // empty stored value makes onCreate leave that field unset.
                            EditText birthdayText = (EditText) ((AccountActivity) target).findCachedView(R.id.birthdayText);
                            Intrinsics.checkNotNullExpressionValue(birthdayText, "birthdayText");
                            String text = birthdayText.getText().toString();
                            KodeinUtils.putString("birthday", text);

                            EditText about_me_text = (EditText) ((AccountActivity) target).findCachedView(R.id.about_me_text);
                            Intrinsics.checkNotNullExpressionValue(about_me_text, "about_me_text");
                            String text1 = about_me_text.getText().toString();
                            KodeinUtils.putString("about", text1);

                            Toast.makeText(((AccountActivity) target), "Your account data saved", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        ((ImageView) ((AccountActivity) target).findCachedView(R.id.male_btn)).setImageResource(R.drawable.male_off);
                        ((ImageView) ((AccountActivity) target).findCachedView(R.id.female_btn)).setImageResource(R.drawable.female_on);
                        // apply writes asynchronously; onCreate reads this key with default true,
                        // so a stored false is the only thing that selects female.
                        SharedPreferences.Editor editor = KodeinUtils.sharedPreferences().edit();
                        editor.putBoolean("male", false);
                        editor.apply();
                        return;
                    }
                    ((ImageView) ((AccountActivity) target).findCachedView(R.id.male_btn)).setImageResource(R.drawable.male_on);
                    ((ImageView) ((AccountActivity) target).findCachedView(R.id.female_btn)).setImageResource(R.drawable.female_off);
                    SharedPreferences.Editor editor = KodeinUtils.sharedPreferences().edit();
                    editor.putBoolean("male", true);
                    editor.apply();
                    return;
                }
                AccountActivity activity = (AccountActivity) target;
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                activity.startActivityForResult(intent, activity.imageRequestCode);
                return;
            }
            ((AccountActivity) target).startActivity(new Intent((AccountActivity) target, MessagesActivity.class));
            ((AccountActivity) target).overridePendingTransition(0,0);
            ((AccountActivity) target).finish();
            return;
        }
        ((AccountActivity) target).startActivity(new Intent((AccountActivity) target, ShowUsersActivity.class));
        ((AccountActivity) target).overridePendingTransition(0,0);
        ((AccountActivity) target).finish();
    }
}
