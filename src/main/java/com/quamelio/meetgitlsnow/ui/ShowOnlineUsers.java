/*
 * Builds the online-users screen. onCreate shuffles eight drawables into onlineImages and gives
 * each of the eight online_N views one of them. It then wires the top switch, the bottom bar and
 * every portrait to OnlineUsersClickListener, each with a distinct action code. All views are
 * fetched through findCachedView, which memoises findViewById results in viewCache. The listener
 * calls back into openMessages for the portrait codes, so the codes assigned here must match the
 * cases in the listener's switch.
 */
package com.quamelio.meetgitlsnow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.quamelio.meetgitlsnow.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import unnamed.ButtonEffect;
import unnamed.Utils;
import unnamed.ViewIds;

public final class ShowOnlineUsers extends AppCompatActivity {
    /**
     * Shuffled resource ids, where index k is the image shown in online_(k+1); onCreate reads
     * indices 0 to 7, so the list needs eight entries.
     */
    public ArrayList<Integer> onlineImages;
    /**
     * Raw map from view id, boxed to Integer, to View; it is created on first use by
     * findCachedView.
     */
    public HashMap viewCache;

    /**
     * Starts MessagesActivity with no transition animation and finishes this screen, so Back does
     * not return to it; the listener uses it for action codes 0, 1 and 5 to 10.
     */
    public static final void openMessages(ShowOnlineUsers users) {
        users.startActivity(new Intent(users, MessagesActivity.class));
        users.overridePendingTransition(0, 0);
        users.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_online_users);


        // The eight ids are shuffled on each onCreate, so every online slot shows a different
        // image and the order changes each time the screen is created.
        ArrayList list = new ArrayList();
        list.add(R.drawable.o_1);
        list.add(R.drawable.o_2);
        list.add(R.drawable.o_3);
        list.add(R.drawable.o_4);
        list.add(R.drawable.o_5);
        list.add(R.drawable.o_6);
        list.add(R.drawable.o_7);
        list.add(R.drawable.o_8);
        Collections.shuffle(list);
        this.onlineImages = list;

        ImageView top_switch_slider = (ImageView) this.findCachedView(ViewIds.top_switch_slider);
        new ButtonEffect(top_switch_slider);
        // Action 2 swaps to ShowUsersActivity. search_bottom_btn below gets a ButtonEffect but no
        // click listener.
        this.findCachedView(ViewIds.top_switch_slider).setOnClickListener(
                new OnlineUsersClickListener(2, this));

        ImageView search_bottom_btn = (ImageView) this.findCachedView(ViewIds.search_bottom_btn);
        new ButtonEffect(search_bottom_btn);

        ImageView messages_bottom_btn = (ImageView) this.findCachedView(ViewIds.messages_bottom_btn);
        new ButtonEffect(messages_bottom_btn);
        this.findCachedView(ViewIds.messages_bottom_btn).setOnClickListener(
                new OnlineUsersClickListener(3, this));

        ImageView acc_bottom_btn = (ImageView) this.findCachedView(ViewIds.acc_bottom_btn);
        new ButtonEffect(acc_bottom_btn);
        this.findCachedView(ViewIds.acc_bottom_btn).setOnClickListener(
                new OnlineUsersClickListener(4, this));


        // Each slot repeats the same steps: look up the view, attach a ButtonEffect, set the
        // shuffled image for its index and bind a listener with its own action code.
        ImageView online_1 = (ImageView) this.findCachedView(ViewIds.online_1);
        new ButtonEffect(online_1);
        online_1.setImageResource(this.onlineImages.get(0));
        this.findCachedView(ViewIds.online_1).setOnClickListener(
                new OnlineUsersClickListener(5, this));

        ImageView online_2 = (ImageView) this.findCachedView(ViewIds.online_2);
        new ButtonEffect(online_2);
        online_2.setImageResource(this.onlineImages.get(1));
        this.findCachedView(ViewIds.online_2).setOnClickListener(
                new OnlineUsersClickListener(6, this));

        ImageView online_3 = (ImageView) this.findCachedView(ViewIds.online_3);
        new ButtonEffect(online_3);
        online_3.setImageResource(this.onlineImages.get(2));
        this.findCachedView(ViewIds.online_3).setOnClickListener(
                new OnlineUsersClickListener(7, this));

        ImageView online_4 = (ImageView) this.findCachedView(ViewIds.online_4);
        new ButtonEffect(online_4);
        online_4.setImageResource(this.onlineImages.get(3));
        this.findCachedView(ViewIds.online_4).setOnClickListener(
                new OnlineUsersClickListener(8, this));

        ImageView online_5 = (ImageView) this.findCachedView(ViewIds.online_5);
        new ButtonEffect(online_5);
        online_5.setImageResource(this.onlineImages.get(4));
        this.findCachedView(ViewIds.online_5).setOnClickListener(
                new OnlineUsersClickListener(9, this));

        Utils.onScreenCreated();

        ImageView online_6 = (ImageView) this.findCachedView(ViewIds.online_6);
        new ButtonEffect(online_6);
        online_6.setImageResource(this.onlineImages.get(5));
        this.findCachedView(ViewIds.online_6).setOnClickListener(
                new OnlineUsersClickListener(10, this));

        ImageView online_7 = (ImageView) this.findCachedView(ViewIds.online_7);
        new ButtonEffect(online_7);
        online_7.setImageResource(this.onlineImages.get(6));
        // online_7 and online_8 reuse codes 0 and 1 rather than continuing past 10, and those
        // codes also lead to openMessages.
        this.findCachedView(ViewIds.online_7).setOnClickListener(
                new OnlineUsersClickListener(0, this));

        ImageView online_8 = (ImageView) this.findCachedView(ViewIds.online_8);
        new ButtonEffect(online_8);
        online_8.setImageResource(this.onlineImages.get(7));
        this.findCachedView(ViewIds.online_8).setOnClickListener(
                new OnlineUsersClickListener(1, this));

    }

    /**
     * Returns the view for id, calling findViewById only when the cache holds nothing for it. A
     * null lookup is stored as well, so a missing id is looked up again on every call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
