/*
 * Drives the user slider screen. onCreate shuffles nine drawables into images and binds the top
 * switch, the bottom bar and the like and dislike buttons to UsersClickListener. Like and dislike
 * call loadRandomImage, which picks a random index different from the last one shown. It loads
 * that drawable into the slider view through the image loader, choosing a transform from the
 * view's scale type and a target from the request's transcode class. previousIndex and
 * currentIndex carry that choice between calls.
 */
package com.quamelio.meetgitlsnow.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.quamelio.meetgitlsnow.App;
import com.quamelio.meetgitlsnow.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import unnamed.BaseOptions;
import unnamed.BitmapImageTarget;
import unnamed.ButtonEffect;
import unnamed.CacheKey;
import unnamed.CenterCropTransform;
import unnamed.CenterInsideTransform;
import unnamed.DownsampleMode;
import unnamed.DrawableImageTarget;
import unnamed.FitCenterTransform;
import unnamed.ImageLoader;
import unnamed.ImageTarget;
import unnamed.LoadManager;
import unnamed.LoadOptions;
import unnamed.LoadRequest;
import unnamed.ResourceSignature;
import unnamed.TaskExecutors;
import unnamed.Threads;
import unnamed.Utils;
import unnamed.ViewIds;

public final class ShowUsersActivity extends AppCompatActivity {
    /**
     * Both fields start at 0, so the first loadRandomImage call always draws a random index. After
     * every call the two fields are equal again, which forces a fresh draw next time.
     */
    public int previousIndex;
    public int currentIndex;
    /**
     * Nine shuffled drawable ids; loadRandomImage indexes into this list, so its size sets the
     * random range.
     */
    public ArrayList<Integer> images;
    public HashMap viewCache;

    /**
     * Called on like and dislike; assertMainThread checks that it runs on the main thread before
     * the load starts.
     */
    public static final void loadRandomImage(ShowUsersActivity activity) {
        int index;
        // Draw random indices until one differs from the image shown last time
        while (true) {
            index = activity.currentIndex;
            if (index != activity.previousIndex) {
                break;
            }
            // With nine images, last is 8 and draws cover 0 to 8 inclusive. For example, with
            // previousIndex at 3, a draw of 3 repeats the loop, while a draw of 7 breaks it and
            // shows images.get(7).
            int last = activity.images.size() - 1;
            activity.currentIndex = RangesKt.random(new IntRange(0, last), Random.Default);
        }
        // Storing the shown index is what makes the next call reject it.
        activity.previousIndex = index;

        int imageResource = activity.images.get(index);
        ImageView imageView = (ImageView) activity.findCachedView(ViewIds.slider);

        LoadManager manager = ImageLoader.from(App.appContext);
        // The request is built for Drawable output with the resource id as its model, and
        // isModelSet is set alongside it.
        LoadRequest requestBuilder = new LoadRequest(manager.loader, manager, Drawable.class, manager.context);
        requestBuilder.model = imageResource;
        requestBuilder.isModelSet = true;
        // A signature obtained from the request's context is applied first, then a fit-center
        // scale-only transform, and the result is cast back to LoadRequest.
        CacheKey signature = ResourceSignature.obtain(requestBuilder.context);
        BaseOptions withSignature = requestBuilder.apply(new LoadOptions().signature(signature));
        BaseOptions fitted = withSignature.scaleOnlyTransform(DownsampleMode.FIT_CENTER, new FitCenterTransform());
        fitted.scaleOnlyOrNoTransform = true;
        LoadRequest request = (LoadRequest) fitted;

        Threads.assertMainThread();
        Utils.checkNotNull(imageView, "Argument must not be null");

        // Pick a transformation that matches the view's scale type unless one is already set
        BaseOptions requestOptions = request;
        // Only runs when bit 2048 of request.fields is clear, transformation is allowed and the
        // scale type is non-null; otherwise requestOptions stays as request itself.
        if (!BaseOptions.isSet(request.fields, 2048) && request.transformationAllowed
                && imageView.getScaleType() != null) {
            switch (imageView.getScaleType()) {
                case CENTER_CROP:
                    requestOptions = request.copy().optionalTransform(DownsampleMode.CENTER_CROP, new CenterCropTransform());
                    break;
                case CENTER_INSIDE:
                    requestOptions = request.copy().optionalTransform(DownsampleMode.CENTER_INSIDE, new CenterInsideTransform());
                    requestOptions.scaleOnlyOrNoTransform = true;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    requestOptions = request.copy().optionalTransform(DownsampleMode.FIT_CENTER, new FitCenterTransform());
                    requestOptions.scaleOnlyOrNoTransform = true;
                    break;
                case FIT_XY:
                    // FIT_XY reuses the center-inside downsample mode and transform.
                    requestOptions = request.copy().optionalTransform(DownsampleMode.CENTER_INSIDE, new CenterInsideTransform());
                    requestOptions.scaleOnlyOrNoTransform = true;
                    break;
                // Scale types with no case here, such as CENTER or MATRIX, leave requestOptions as
                // request.
                default:
                    break;
            }
        }

        Class transcodeClass = request.transcodeClass;
        // A null targetFactory on the loader context ends the call with a NullPointerException
        // before any target is made.
        if (request.loaderContext.targetFactory == null) {
            throw null;
        }
        ImageTarget imageViewTarget;
        // Bitmap output gets a BitmapImageTarget and any Drawable subtype gets a
        // DrawableImageTarget; any other class throws IllegalArgumentException.
        if (Bitmap.class.equals(transcodeClass)) {
            imageViewTarget = new BitmapImageTarget(imageView);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            imageViewTarget = new DrawableImageTarget(imageView);
        }
        // Starts the load into the chosen target, passing requestOptions and the main-thread
        // executor.
        request.into(imageViewTarget, null, requestOptions, TaskExecutors.MAIN_THREAD);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_slider_users);

        // Nine ids are shuffled on each onCreate. No image is loaded here, so the slider first
        // changes on a like or dislike.
        ArrayList list = new ArrayList();
        list.add(R.drawable.g_1);
        list.add(R.drawable.g_2);
        list.add(R.drawable.g_3);
        list.add(R.drawable.g_4);
        list.add(R.drawable.g_5);
        list.add(R.drawable.g_6);
        list.add(R.drawable.g_7);
        list.add(R.drawable.g_8);
        list.add(R.drawable.g_9);
        Collections.shuffle(list);
        this.images = list;

        ImageView top_switch_slider = (ImageView) this.findCachedView(ViewIds.top_switch_slider);
        new ButtonEffect(top_switch_slider);
        // Action 0 switches to ShowOnlineUsers, 1 to messages and 2 to account; search_bottom_btn
        // gets no listener.
        this.findCachedView(ViewIds.top_switch_slider).setOnClickListener(new UsersClickListener(0, this));

        ImageView search_bottom_btn = (ImageView) this.findCachedView(ViewIds.search_bottom_btn);
        new ButtonEffect(search_bottom_btn);

        ImageView messages_bottom_btn = (ImageView) this.findCachedView(ViewIds.messages_bottom_btn);
        new ButtonEffect(messages_bottom_btn);
        this.findCachedView(ViewIds.messages_bottom_btn).setOnClickListener(new UsersClickListener(1, this));

        ImageView acc_bottom_btn = (ImageView) this.findCachedView(ViewIds.acc_bottom_btn);
        new ButtonEffect(acc_bottom_btn);
        this.findCachedView(ViewIds.acc_bottom_btn).setOnClickListener(new UsersClickListener(2, this));

        Utils.onScreenCreated();

        // Actions 3 and 4 each show a toast and then call loadRandomImage.
        this.findCachedView(ViewIds.like_btn).setOnClickListener(new UsersClickListener(3, this));
        this.findCachedView(ViewIds.dislike_btn).setOnClickListener(new UsersClickListener(4, this));

    }

    /**
     * Same lazy cache as in ShowOnlineUsers: findViewById runs only when no non-null view is
     * stored for the id.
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
