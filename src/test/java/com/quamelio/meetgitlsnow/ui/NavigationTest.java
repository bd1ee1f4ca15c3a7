/*
 * Checks each tab button with a table whose rows hold a start screen, a button id and the screen
 * it should open. For each row it builds the start screen, clicks the button, compares the
 * recorded intent's class name with the expected screen and checks that the start screen is
 * finishing.
 */
package com.quamelio.meetgitlsnow.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.quamelio.meetgitlsnow.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    @Test
    public void tabButtonsOpenTheirScreenAndFinishTheOneLeft() {
        // Ten moves across four screens; no row clicks the tab of the screen already shown.
        Object[][] moves = {
                {ShowUsersActivity.class, R.id.top_switch_slider, ShowOnlineUsers.class},
                {ShowUsersActivity.class, R.id.messages_bottom_btn, MessagesActivity.class},
                {ShowUsersActivity.class, R.id.acc_bottom_btn, AccountActivity.class},
                {ShowOnlineUsers.class, R.id.top_switch_slider, ShowUsersActivity.class},
                {ShowOnlineUsers.class, R.id.messages_bottom_btn, MessagesActivity.class},
                {ShowOnlineUsers.class, R.id.acc_bottom_btn, AccountActivity.class},
                {MessagesActivity.class, R.id.search_bottom_btn, ShowUsersActivity.class},
                {MessagesActivity.class, R.id.acc_bottom_btn, AccountActivity.class},
                {AccountActivity.class, R.id.search_bottom_btn, ShowUsersActivity.class},
                {AccountActivity.class, R.id.messages_bottom_btn, MessagesActivity.class},
        };
        for (Object[] move : moves) {
            // The table holds Object, so the class must be cast to Class<Activity> to build it.
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<Activity>) move[0]).setup().get();
            // performClick returns true only when a click listener is set, so a listed button
            // without one fails here.
            assertTrue(screen.findViewById((Integer) move[1]).performClick());
            // The row's name labels the failure messages, so a failing move can be told from the
            // rest.
            String name = move[0] + " -> " + move[2];
            // If nothing was started, getNextStartedActivity returns null and this line throws
            // instead of failing the assert.
            assertEquals(name, ((Class<?>) move[2]).getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            assertTrue(name, screen.isFinishing());
        }
    }
}
