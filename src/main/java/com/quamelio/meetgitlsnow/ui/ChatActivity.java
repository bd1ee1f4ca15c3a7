/*
 * Builds the chat screen once in onCreate and keeps the sent messages in one list that the
 * activity and its adapter share as the same object. The send handler appends the field's text to
 * that list, tells the adapter about the new last row, scrolls to it and clears the field. The
 * adapter reads the same list for its row count and for each row's text.
 */
package com.quamelio.meetgitlsnow.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quamelio.meetgitlsnow.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ViewTouchEffect;

/**
 * Chat screen opened from MessagesActivity: the "user" extra is the drawable shown in user_photo,
 * "name" the label. Typed messages are added to the list; back closes the screen.
 */
public final class ChatActivity extends AppCompatActivity {
    /**
     * The activity owns this list and hands it to MessagesAdapter, which keeps the same reference,
     * so an add here is what the adapter shows.
     */
    public final ArrayList<String> messages = new ArrayList<>();

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ((ImageView) findViewById(R.id.user_photo)).setImageResource(getIntent().getIntExtra("user", 0));
        ((TextView) findViewById(R.id.user_name_text)).setText(getIntent().getStringExtra("name"));
        final RecyclerView rvMessages = findViewById(R.id.rvMessages);
        // Throws at once if the layout has no rvMessages, rather than failing later inside the
        // click handler.
        Intrinsics.checkNotNullExpressionValue(rvMessages, "rvMessages");
        rvMessages.setLayoutManager(new LinearLayoutManager(this));
        rvMessages.setAdapter(new MessagesAdapter(messages));
        ImageView back_btn = findViewById(R.id.back_btn);
        Intrinsics.checkNotNullExpressionValue(back_btn, "back_btn");
        new ViewTouchEffect(back_btn);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });
        ImageView sendButton = findViewById(R.id.sendButton);
        Intrinsics.checkNotNullExpressionValue(sendButton, "sendButton");
        new ViewTouchEffect(sendButton);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // An empty field sends nothing.
                EditText messageText = findViewById(R.id.messageText);
                Intrinsics.checkNotNullExpressionValue(messageText, "messageText");
                String text = messageText.getText().toString();
                // Only the length is checked, so text made only of spaces still counts and is
                // sent.
                if (text.length() > 0) {
                    messages.add(text);
                    // The text was appended at the end, so its position is the new size minus one:
                    // with one message already shown, the new row is position 1.
                    rvMessages.getAdapter().notifyItemInserted(messages.size() - 1);
                    rvMessages.scrollToPosition(messages.size() - 1);
                    // The field is cleared only after its text has been copied into the list.
                    messageText.setText("");
                }
            }
        });
    }

    /**
     * Shows each sent message as a one-line row.
     */
    public static final class MessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final ArrayList<String> messages;

        public MessagesAdapter(ArrayList<String> messages) {
            this.messages = messages;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass. The
            // platform's simple_list_item_1 has a TextView as its root, which is why
            // onBindViewHolder can cast itemView.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(messages.get(position));
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
