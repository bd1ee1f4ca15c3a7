/*
 * Shows and edits a stored profile made of a photo, a nickname, a birthday, an about text and a
 * male or female choice, plus a bottom bar that leads to other screens. onCreate reads each value
 * back from the key-value store, fills the views, and then wires touch effects and click handlers.
 * Most clicks go to AccountClickListener with an action code, while the name edit toggle is
 * handled inline. Picking a photo leaves through the system picker and returns through
 * onActivityResult, which shows the image and stores its URI for the next onCreate. All view
 * lookups go through findCachedView.
 */
package com.quamelio.meetgitlsnow.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quamelio.meetgitlsnow.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veeyaar.supergradienttextview.GradientTextView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ImageLoader;
import unnamed.ImageRequest;
import unnamed.KodeinUtils;
import unnamed.ViewTouchEffect;

public final class AccountActivity extends AppCompatActivity {

    /**
     * Request code that AccountClickListener passes when it opens the image picker;
     * onActivityResult accepts a result only when this code comes back, so both sides must use
     * this field.
     */
    public final int imageRequestCode = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick (any result other than RESULT_OK) or a result for another request
        // leaves the photo and the stored URI unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == imageRequestCode) {
            // Load the picked image into the profile photo without placeholder or fade
            ImageRequest request = new ImageRequest(ImageLoader.get(this), data.getData(), 0);
            request.showPlaceholder = false;
            request.deferred = true;
            request.options.centerCrop = true;
            request.noFade = true;
            request.into((RoundedImageView) findCachedView(R.id.photo_image_button), null);
            // The URI string is stored so that onCreate can load the same photo the next time the
            // screen opens; the picker's read grant is persisted so that it outlives this process.
            getContentResolver().takePersistableUriPermission(data.getData(), Intent.FLAG_GRANT_READ_URI_PERMISSION);
            KodeinUtils.putString("image", data.getDataString());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        // The photo is restored only when a URI string was stored; with the empty default nothing
        // is loaded and the layout's own image stays.
        if (!Intrinsics.areEqual(KodeinUtils.getString("image", ""),"")) {
            // The string read back is the one onActivityResult stored from data.getDataString(),
            // parsed back into the same content URI; a later process can read it only because that
            // read grant was persisted.
            Uri uri = Uri.parse(KodeinUtils.getString("image", ""));
            ImageRequest request = new ImageRequest(ImageLoader.get(this), uri, 0);
            request.showPlaceholder = false;
            request.deferred = true;
            request.options.centerCrop = true;
            request.noFade = true;
            request.into((RoundedImageView) findCachedView(R.id.photo_image_button), null);
        }
        // The default is "Name", so when no nickname was stored the label still gets "Name"; only
        // a stored empty string skips this, and the edit handler below never stores one.
        if (!Intrinsics.areEqual(KodeinUtils.getString("nickname", "Name"), "")){
            TextView acc_name = (GradientTextView) findCachedView(R.id.acc_name);
            Intrinsics.checkNotNullExpressionValue(acc_name, "acc_name");
            acc_name.setText(KodeinUtils.getString("nickname", "Name"));
        }
        // Birthday and about text are stored only by the Done button (action 5), so edits left
        // unsaved are lost the next time this screen is created.
        if (!Intrinsics.areEqual(KodeinUtils.getString("birthday", ""), "")){
            EditText birthdayText = (EditText) findCachedView(R.id.birthdayText);
            birthdayText.setText(KodeinUtils.getString("birthday", ""));
        }
        if (!Intrinsics.areEqual(KodeinUtils.getString("about", ""), "")){
            EditText about_me_text = (EditText) findCachedView(R.id.about_me_text);
            about_me_text.setText(KodeinUtils.getString("about", ""));
        }
        // With no stored choice the default true selects male, so a fresh profile shows male on
        // and female off; actions 3 and 4 set the same image pairs when the user switches.
        if (KodeinUtils.sharedPreferences().getBoolean("male", true)){
            ((ImageView) findCachedView(R.id.male_btn)).setImageResource(R.drawable.male_on);
            ((ImageView) findCachedView(R.id.female_btn)).setImageResource(R.drawable.female_off);
        } else {
            ((ImageView) findCachedView(R.id.male_btn)).setImageResource(R.drawable.male_off);
            ((ImageView) findCachedView(R.id.female_btn)).setImageResource(R.drawable.female_on);
        }
        KodeinUtils.MyEmojis();
        // The account button gets only the touch effect and no click listener, since this is
        // already the account screen.
        ImageView acc_bottom_btn = (ImageView) findCachedView(R.id.acc_bottom_btn);
        Intrinsics.checkNotNullExpressionValue(acc_bottom_btn, "acc_bottom_btn");
        new ViewTouchEffect(acc_bottom_btn);
        ImageView search_bottom_btn = (ImageView) findCachedView(R.id.search_bottom_btn);
        Intrinsics.checkNotNullExpressionValue(search_bottom_btn, "search_bottom_btn");
        new ViewTouchEffect(search_bottom_btn);
        // Action codes pick the branch in AccountClickListener: 0 opens ShowUsersActivity, 1
        // MessagesActivity, 2 the image picker, 3 and 4 set male or female, and 5 saves birthday
        // and about text.
        findCachedView(R.id.search_bottom_btn).setOnClickListener(new AccountClickListener(0, this));
        ImageView messages_bottom_btn = (ImageView) findCachedView(R.id.messages_bottom_btn);
        Intrinsics.checkNotNullExpressionValue(messages_bottom_btn, "messages_bottom_btn");
        new ViewTouchEffect(messages_bottom_btn);
        findCachedView(R.id.messages_bottom_btn).setOnClickListener(new AccountClickListener(1, this));
        RoundedImageView photo_btn = (RoundedImageView) findCachedView(R.id.photo_image_button);
        Intrinsics.checkNotNullExpressionValue(photo_btn, "photo_image_button");
        new ViewTouchEffect(photo_btn);
        findCachedView(R.id.photo_image_button).setOnClickListener(new AccountClickListener(2, this));
        ImageView edit_name_btn = (ImageView) findCachedView(R.id.edit_name_btn);
        Intrinsics.checkNotNullExpressionValue(edit_name_btn, "edit_name_btn");
        new ViewTouchEffect(edit_name_btn);
        // Toggles between the name label and the edit field: one tap shows the field, and the next
        // commits the text and shows the label again.
        findCachedView(R.id.edit_name_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View edit_name_btn) {
                EditText nickname_edit = (EditText) findCachedView(R.id.nickname_edit);
                Intrinsics.checkNotNullExpressionValue(nickname_edit, "nickname_edit");
                // The field is only ever set to GONE or VISIBLE here, so GONE means this tap
                // starts editing and anything else takes the commit branch.
                if (nickname_edit.getVisibility() == View.GONE) {
                    TextView acc_name = (GradientTextView) findCachedView(R.id.acc_name);
                    Intrinsics.checkNotNullExpressionValue(acc_name, "acc_name");
                    acc_name.setVisibility(View.GONE);
                    EditText nickname_edit1 = (EditText) findCachedView(R.id.nickname_edit);
                    Intrinsics.checkNotNullExpressionValue(nickname_edit1, "nickname_edit");
                    // The synthetic DOWN and UP events below are posted to run 200 ms later rather
                    // than sent now, so they reach the field on a later message of the main looper
                    // than this visibility change.
                    nickname_edit1.setVisibility(View.VISIBLE);
                    // Simulate a tap on the name field so it gets focus and the keyboard opens
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            ((EditText) findCachedView(R.id.nickname_edit)).dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0.0f, 0.0f, 0));
                            ((EditText) findCachedView(R.id.nickname_edit)).dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0.0f, 0.0f, 0));
                            ((EditText) findCachedView(R.id.nickname_edit)).requestFocus();
                        }
                    }, 200);
                } else {
                    EditText nickname_edit2 = (EditText) findCachedView(R.id.nickname_edit);
                    Intrinsics.checkNotNullExpressionValue(nickname_edit2, "nickname_edit");
                    CharSequence text = nickname_edit2.getText();
                    Intrinsics.checkNotNullExpressionValue(text, "nickname_edit.text");
                    // Only a non-empty name is stored. An empty field shows "Name" but keeps the
                    // old stored value, so if "Ann" was saved and the field is cleared, the label
                    // reads "Name" now, yet onCreate shows "Ann" next time.
                    if (text.length() > 0) {
                        EditText nickname_edit3 = (EditText) findCachedView(R.id.nickname_edit);
                        Intrinsics.checkNotNullExpressionValue(nickname_edit3, "nickname_edit");
                        String text1 = nickname_edit3.getText().toString();
                        KodeinUtils.putString("nickname", text1);
                        TextView acc_name1 = (GradientTextView) findCachedView(R.id.acc_name);
                        Intrinsics.checkNotNullExpressionValue(acc_name1, "acc_name");
                        acc_name1.setText(KodeinUtils.getString("nickname", "Name"));
                    } else {
                        TextView acc_name2 = (GradientTextView) findCachedView(R.id.acc_name);
                        Intrinsics.checkNotNullExpressionValue(acc_name2, "acc_name");
                        acc_name2.setText("Name");
                    }
                    // Both branches end by showing the label and hiding the field, so the next tap
                    // starts editing again.
                    TextView acc_name3 = (GradientTextView) findCachedView(R.id.acc_name);
                    Intrinsics.checkNotNullExpressionValue(acc_name3, "acc_name");
                    acc_name3.setVisibility(View.VISIBLE);
                    EditText nickname_edit4 = (EditText) findCachedView(R.id.nickname_edit);
                    Intrinsics.checkNotNullExpressionValue(nickname_edit4, "nickname_edit");
                    nickname_edit4.setVisibility(View.GONE);
                }
            }
        });
        ImageView male_btn = (ImageView) findCachedView(R.id.male_btn);
        Intrinsics.checkNotNullExpressionValue(male_btn, "male_btn");
        new ViewTouchEffect(male_btn);
        findCachedView(R.id.male_btn).setOnClickListener(new AccountClickListener(3, this));
        ImageView female_btn = (ImageView) findCachedView(R.id.female_btn);
        Intrinsics.checkNotNullExpressionValue(female_btn, "female_btn");
        new ViewTouchEffect(female_btn);
        findCachedView(R.id.female_btn).setOnClickListener(new AccountClickListener(4, this));
        Button done_acc_btn = (Button) findCachedView(R.id.done_acc_btn);
        Intrinsics.checkNotNullExpressionValue(done_acc_btn, "done_acc_btn");
        new ViewTouchEffect(done_acc_btn);
        findCachedView(R.id.done_acc_btn).setOnClickListener(new AccountClickListener(5, this));
    }

    /**
     * Per-instance cache from layout id to view, created on the first lookup and kept as long as
     * the activity.
     */
    public HashMap viewCache;

    /**
     * Calls findViewById only on the first request for an id and reuses the cached view
     * afterwards, with ids boxed as Integer keys. A null lookup is stored too but reads back as
     * null, so such an id is searched again on every call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = ((View) viewCache.get(id));
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
