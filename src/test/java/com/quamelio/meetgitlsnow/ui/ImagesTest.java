/*
 * Checks the app's pictures: the like/dislike slider, the online grid and the account photo picked
 * with the system document picker. Each g_* drawable is one solid colour, so colour reads the
 * middle pixel and indexOf over colourOf("g_1")…("g_9") tells which picture is shown. res turns a
 * drawable name into its id by reflection, idle runs pending main-looper work, which every test
 * does after an action and before it reads an image, and press touches a view through the window
 * to check the press effect. assertPhoto checks both the colour and the crop of the rounded
 * account photo.
 */
package com.quamelio.meetgitlsnow.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.UriPermission;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedDrawable;
import com.quamelio.meetgitlsnow.R;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.KodeinUtils;

@RunWith(RobolectricTestRunner.class)
public class ImagesTest {
    static int res(String name) throws Exception {
        // R.drawable fields are static ints, hence getInt(null); an unknown name throws
        // NoSuchFieldException.
        return R.drawable.class.getField(name).getInt(null);
    }

    /** The middle pixel: each g_* is one solid colour. */
    static int colour(Bitmap b) {
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    static int colourOf(String drawable) throws Exception {
        return colour(BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), res(drawable)));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void likeAndDislikeShowAnotherPictureFittedIntoTheSlider() throws Exception {
        ShowUsersActivity a = Robolectric.buildActivity(ShowUsersActivity.class).setup().get();
        ImageView slider = a.findViewById(R.id.slider);
        assertEquals(R.drawable.photo, shadowOf(slider.getDrawable()).getCreatedFromResId());
        List<Integer> g = new ArrayList<>();
        // Index 0 holds g_1, so a shown index of 2 means g_3; two g_* sharing a colour would make
        // indexOf report the first.
        for (int i = 1; i <= 9; i++) {
            g.add(colourOf("g_" + i));
        }
        // -1 is no index, so the first picture always passes the not-equal check.
        int last = -1;
        for (int i = 0; i < 20; i++) {
            // Even i likes and odd i dislikes: 20 clicks, 10 of each.
            boolean like = i % 2 == 0;
            a.findViewById(like ? R.id.like_btn : R.id.dislike_btn).performClick();
            idle();
            assertEquals(like ? "You like this user" : "You dislike this user", ShadowToast.getTextOfLatestToast());
            Bitmap b = ((BitmapDrawable) slider.getDrawable()).getBitmap();
            // -1 when the bitmap is none of g_1..g_9.
            int shown = g.indexOf(colour(b));
            assertTrue(shown >= 0);
            // Only consecutive pictures must differ; a picture may come back after another one.
            assertNotEquals(last, shown);
            last = shown;
            // Fit centre: the whole 90x120 picture, scaled to touch two sides of the slider.
            assertTrue(b.getWidth() <= slider.getWidth() && b.getHeight() <= slider.getHeight());
            assertTrue(b.getWidth() == slider.getWidth() || b.getHeight() == slider.getHeight());
            // Height must be width times 4/3 within one pixel of rounding: a bitmap 300 wide must
            // be 399 to 401 tall.
            assertEquals(b.getWidth() * 4 / 3f, b.getHeight(), 1);
        }
    }

    /** Touches the view through the window, as a finger would. */
    static void press(Activity a, int id) {
        // The touch lands 5 pixels inside the view's top-left corner, in window coordinates, so it
        // goes through the normal dispatch from the decor view.
        View v = a.findViewById(id), root = a.getWindow().getDecorView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // obtain takes down time, event time, action, x, y and meta state; the up comes 10 ms
        // after the down.
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
        // While held the view is dimmed; after release its alpha must be exactly 1 again.
        assertTrue(v.getAlpha() < 1);
        root.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, at[0] + 5, at[1] + 5, 0));
        assertEquals(1, v.getAlpha(), 0);
        // View performs the click only after ACTION_UP, through a posted task, so the looper is
        // idled before any started activity is checked.
        idle();
    }

    @Test
    public void onlineGridShowsEightPicturesAndASlotOpensMessages() throws Exception {
        ShowOnlineUsers a = Robolectric.buildActivity(ShowOnlineUsers.class).setup().get();
        Set<Integer> shown = new HashSet<>(), all = new HashSet<>();
        for (int i = 1; i <= 8; i++) {
            // The slot ids online_1..online_8 are found by reflection on R.id.
            ImageView slot = a.findViewById(R.id.class.getField("online_" + i).getInt(null));
            shown.add(shadowOf(slot.getDrawable()).getCreatedFromResId());
            all.add(res("o_" + i));
        }
        // A set comparison: every o_* picture appears across the eight slots, in any order.
        assertEquals(all, shown);
        // The press effect comes back on release, also on a button without a listener.
        press(a, R.id.search_bottom_btn);
        // The search button has no listener, so nothing is started.
        assertNull(shadowOf(a).getNextStartedActivity());
        press(a, R.id.online_5);
        assertEquals(MessagesActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Opening messages from the grid finishes the grid.
        assertTrue(a.isFinishing());
    }

    static void assertPhoto(Activity a, int colour) {
        ImageView photo = a.findViewById(R.id.photo_image_button);
        // getSourceBitmap is the bitmap before rounding, so its middle pixel is the picture's
        // colour and its size is the crop size.
        Bitmap b = ((RoundedDrawable) photo.getDrawable()).getSourceBitmap();
        assertEquals(colour, colour(b));
        // Centre crop: exactly the view's square.
        assertEquals(photo.getWidth(), b.getWidth());
        assertEquals(photo.getHeight(), b.getHeight());
    }

    @Test
    public void pickedPhotoIsShownStoredAndShownAgain() throws Exception {
        AccountActivity a = Robolectric.buildActivity(AccountActivity.class).setup().get();
        ImageView photo = a.findViewById(R.id.photo_image_button);
        photo.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        assertTrue(pick.intent.hasCategory(Intent.CATEGORY_OPENABLE));
        assertEquals("image/*", pick.intent.getType());
        // The result below must carry this code for the activity to take it as the picked image.
        assertEquals(a.imageRequestCode, pick.requestCode);

        // Real PNG bytes of g_3, served by the content resolver whenever this uri is opened.
        byte[] png = a.getResources().openRawResource(res("g_3")).readAllBytes();
        Uri uri = Uri.parse("content://media/picked/3");
        shadowOf(a.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png));
        // Answers the picker as it would: RESULT_OK with the chosen uri as data.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
        assertPhoto(a, colourOf("g_3"));
        // The photo is stored under "image" as the uri string.
        assertEquals(uri.toString(), KodeinUtils.getString("image", ""));
        // The read grant is kept, so the stored photo still opens after the app restarts.
        UriPermission grant = a.getContentResolver().getPersistedUriPermissions().get(0);
        assertEquals(uri, grant.getUri());
        assertTrue(grant.isReadPermission());

        Drawable shown = photo.getDrawable();
        // A cancel with null data must leave both the shown drawable object and the stored uri as
        // they were.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertSame(shown, photo.getDrawable());
        assertEquals(uri.toString(), KodeinUtils.getString("image", ""));

        // Only the stored uri can give the new activity this photo; idle lets it load before the
        // check.
        AccountActivity again = Robolectric.buildActivity(AccountActivity.class).setup().get();
        idle();
        assertPhoto(again, colourOf("g_3"));
    }

    @Test
    public void storedPhotoThatIsGoneLeavesTheDefaultPhoto() throws Exception {
        // A deleted file, and a picked document whose read grant has ended.
        Uri revoked = Uri.parse("content://media/picked/4");
        // Opening this uri throws SecurityException, as a document whose grant has ended does.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(revoked, () -> {
            throw new SecurityException("No permission grant for " + revoked);
        });
        // A missing file and the revoked document: both must leave the default "photo" picture.
        for (String stored : new String[] {"file:///gone/photo.png", revoked.toString()}) {
            // Written before the activity is built, so it is already stored when the activity is
            // created.
            KodeinUtils.putString("image", stored);
            AccountActivity a = Robolectric.buildActivity(AccountActivity.class).setup().get();
            idle();
            ImageView photo = a.findViewById(R.id.photo_image_button);
            assertEquals(colourOf("photo"), colour(((RoundedDrawable) photo.getDrawable()).getSourceBitmap()));
        }
    }
}
