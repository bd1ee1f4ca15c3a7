/*
 * Shows a fixed list of six message rows and the bottom bar, and wires each to a
 * MessagesClickListener with its own action code. Codes 0 and 1 switch to the search or account
 * screen, while 2 through 7 open a chat. openChat starts ChatActivity and passes an image resource
 * id and a display name as extras. Views are looked up through findCachedView, which memoises
 * findViewById per id the same way AccountActivity does.
 */
package com.quamelio.meetgitlsnow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.quamelio.meetgitlsnow.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import unnamed.KodeinUtils;
import unnamed.ViewTouchEffect;

public final class MessagesActivity extends AppCompatActivity {

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages);
        KodeinUtils.MyEmojis();
        // The messages button gets only the touch effect and no listener, since this is already
        // the messages screen.
        ImageView messages_bottom_btn = (ImageView) findCachedView(R.id.messages_bottom_btn);
        Intrinsics.checkNotNullExpressionValue(messages_bottom_btn, "messages_bottom_btn");
        new ViewTouchEffect(messages_bottom_btn);
        ImageView search_bottom_btn = (ImageView) findCachedView(R.id.search_bottom_btn);
        Intrinsics.checkNotNullExpressionValue(search_bottom_btn, "search_bottom_btn");
        new ViewTouchEffect(search_bottom_btn);
        findCachedView(R.id.search_bottom_btn).setOnClickListener(new MessagesClickListener(0, this));
        ImageView acc_bottom_btn = (ImageView) findCachedView(R.id.acc_bottom_btn);
        Intrinsics.checkNotNullExpressionValue(acc_bottom_btn, "acc_bottom_btn");
        new ViewTouchEffect(acc_bottom_btn);
        findCachedView(R.id.acc_bottom_btn).setOnClickListener(new MessagesClickListener(1, this));
        // Row n (messages_1 to messages_6) uses action code n + 1, which MessagesClickListener
        // maps to that row's chat image; for example, messages_4 uses code 5.
        ImageView messages_1 = (ImageView) findCachedView(R.id.messages_1);
        Intrinsics.checkNotNullExpressionValue(messages_1, "messages_1");
        new ViewTouchEffect(messages_1);
        findCachedView(R.id.messages_1).setOnClickListener(new MessagesClickListener(2, this));
        ImageView messages_2 = (ImageView) findCachedView(R.id.messages_2);
        Intrinsics.checkNotNullExpressionValue(messages_2, "messages_2");
        new ViewTouchEffect(messages_2);
        findCachedView(R.id.messages_2).setOnClickListener(new MessagesClickListener(3, this));
        ImageView messages_3 = (ImageView) findCachedView(R.id.messages_3);
        Intrinsics.checkNotNullExpressionValue(messages_3, "messages_3");
        new ViewTouchEffect(messages_3);
        findCachedView(R.id.messages_3).setOnClickListener(new MessagesClickListener(4, this));
        ImageView messages_4 = (ImageView) findCachedView(R.id.messages_4);
        Intrinsics.checkNotNullExpressionValue(messages_4, "messages_4");
        new ViewTouchEffect(messages_4);
        findCachedView(R.id.messages_4).setOnClickListener(new MessagesClickListener(5, this));
        ImageView messages_5 = (ImageView) findCachedView(R.id.messages_5);
        Intrinsics.checkNotNullExpressionValue(messages_5, "messages_5");
        new ViewTouchEffect(messages_5);
        findCachedView(R.id.messages_5).setOnClickListener(new MessagesClickListener(6, this));
        ImageView messages_6 = (ImageView) findCachedView(R.id.messages_6);
        Intrinsics.checkNotNullExpressionValue(messages_6, "messages_6");
        new ViewTouchEffect(messages_6);
        findCachedView(R.id.messages_6).setOnClickListener(new MessagesClickListener(7, this));
    }

    /**
     * The "user" extra carries a drawable resource id and "name" the label to show. This screen is
     * not finished, so going back from the chat returns here.
     */
    public static final void openChat(MessagesActivity activity, int i, String name) {
        activity.startActivity(new Intent(activity, ChatActivity.class).putExtra("user", i).putExtra("name", name));
    }

    public HashMap viewCache;

    /**
     * findViewById runs once per id and later calls reuse the cached view; ids missing from the
     * layout are looked up again each time, because a cached null counts as a miss.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
