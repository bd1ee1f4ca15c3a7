/*
 * Opens the messages list, clicks its third entry and feeds the recorded intent into a
 * ChatActivity. The chat must show that entry's photo and "Elina, 25", clear the input on every
 * send, add one row per non-empty message and finish on back.
 */
package com.quamelio.meetgitlsnow.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quamelio.meetgitlsnow.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    @Test
    public void messageEntryOpensChatThatSendsTypedMessages() {
        MessagesActivity list = Robolectric.buildActivity(MessagesActivity.class).setup().get();
        list.findViewById(R.id.messages_3).performClick();
        // Robolectric records started activities instead of launching them; passing this intent to
        // buildActivity hands the chat whatever the list put in it.
        Intent open = shadowOf(list).getNextStartedActivity();
        // Unlike the tab buttons, opening a chat does not finish the list.
        assertFalse(list.isFinishing());

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        assertEquals(R.drawable.chat_3, shadowOf(((ImageView) chat.findViewById(R.id.user_photo)).getDrawable()).getCreatedFromResId());
        assertEquals("Elina, 25", ((TextView) chat.findViewById(R.id.user_name_text)).getText().toString());

        EditText field = chat.findViewById(R.id.messageText);
        // The empty string goes last: the field is still cleared, but no row may be added for it.
        for (String text : new String[] {"Hello", "How are you?", ""}) {
            field.setText(text);
            chat.findViewById(R.id.sendButton).performClick();
            assertEquals("", field.getText().toString());
        }
        // Runs pending main-thread work so the RecyclerView has laid out the new rows before they
        // are counted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = chat.findViewById(R.id.rvMessages);
        // Three sends, two rows, because the empty message adds none.
        assertEquals(2, rows.getChildCount());
        // Each row is itself a TextView, in the order sent.
        assertEquals("Hello", ((TextView) rows.getChildAt(0)).getText().toString());
        assertEquals("How are you?", ((TextView) rows.getChildAt(1)).getText().toString());

        chat.findViewById(R.id.back_btn).performClick();
        assertTrue(chat.isFinishing());
    }
}
