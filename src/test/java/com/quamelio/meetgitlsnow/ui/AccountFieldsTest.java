/*
 * Drives the account screen through Robolectric: it renames the user with the edit button, picks
 * the female gender, fills birthday and about-me, presses done, then builds a second
 * AccountActivity and checks that every value comes back. The two activities share nothing but
 * what the first one stored, which KodeinUtils.sharedPreferences() exposes. The helpers text and
 * shown read a TextView's text and the drawable resource an ImageView was made from.
 */
package com.quamelio.meetgitlsnow.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quamelio.meetgitlsnow.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.KodeinUtils;

@RunWith(RobolectricTestRunner.class)
public class AccountFieldsTest {
    @Test
    public void fieldsAreSavedAndComeBackWhenReopened() {
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // A fresh start shows the male button selected.
        assertEquals(R.drawable.male_on, shown(account, R.id.male_btn));
        EditText nickname = account.findViewById(R.id.nickname_edit);
        View edit = account.findViewById(R.id.edit_name_btn);
        // The edit button toggles: the first click opens the nickname field in place of the name
        // label, and the second copies the field into the label and hides the field again.
        edit.performClick();
        assertEquals(View.VISIBLE, nickname.getVisibility());
        assertEquals(View.GONE, account.findViewById(R.id.acc_name).getVisibility());
        nickname.setText("Kate");
        edit.performClick();
        assertEquals("Kate", text(account, R.id.acc_name));
        assertEquals(View.GONE, nickname.getVisibility());
        // An empty nickname shows "Name" and keeps the stored one.
        edit.performClick();
        nickname.setText("");
        edit.performClick();
        assertEquals("Name", text(account, R.id.acc_name));

        account.findViewById(R.id.female_btn).performClick();
        assertEquals(R.drawable.female_on, shown(account, R.id.female_btn));
        assertEquals(R.drawable.male_off, shown(account, R.id.male_btn));
        // The gender is already stored when the button is clicked, before done is pressed; the
        // default of true makes a missing "male" key fail here.
        assertFalse(KodeinUtils.sharedPreferences().getBoolean("male", true));

        ((EditText) account.findViewById(R.id.birthdayText)).setText("01.02.2000");
        ((EditText) account.findViewById(R.id.about_me_text)).setText("Likes hiking");
        // Done is what stores birthday and about-me, and the toast confirms it.
        account.findViewById(R.id.done_acc_btn).performClick();
        assertEquals("Your account data saved", ShadowToast.getTextOfLatestToast());

        // A new activity carries no view state from the first, so these values can only come from
        // storage.
        AccountActivity reopened = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // "Kate" and not "Name": the empty entry earlier changed the label but not the stored
        // nickname.
        assertEquals("Kate", text(reopened, R.id.acc_name));
        assertEquals("01.02.2000", text(reopened, R.id.birthdayText));
        assertEquals("Likes hiking", text(reopened, R.id.about_me_text));
        assertEquals(R.drawable.female_on, shown(reopened, R.id.female_btn));
        assertEquals(R.drawable.male_off, shown(reopened, R.id.male_btn));
    }

    private static String text(AccountActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int shown(AccountActivity screen, int id) {
        // The shadow records which resource the drawable was inflated from, so pictures are
        // compared by id and not by pixels.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
