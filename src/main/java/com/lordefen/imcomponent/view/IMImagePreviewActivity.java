/*
 * Shows the images from IMImagePreviewViewModel in a horizontally swipeable pager and returns the
 * ID of the last viewed item to the caller. initView postpones the enter transition on Lollipop
 * and later, makes the window background transparent and finds the ViewPager2. initData then
 * attaches an ImagePreviewAdapter, loads each emitted image list and keeps the view model's
 * selection in step with the page shown. Tapping an item or the pager calls finishAfterTransition.
 * That call sets an OK result carrying the view model's current ID under EXTRA_MSG_ID before the
 * exit transition runs.
 */
package com.lordefen.imcomponent.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.lordefen.imcomponent.base.NoTitleBaseActivity;

import app.group.model.Message2;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

import recyclerview.OnItemClickListener;

import res.R;

import app.chat.adapter.ImagePreviewAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import viewmodel.IMImagePreviewViewModel;

public final class IMImagePreviewActivity extends NoTitleBaseActivity<IMImagePreviewViewModel> {

    public static final String EXTRA_CONVERSATION_ID = "conversation_id";
    public static final String EXTRA_MSG_ID = "msg_id";

    private ViewPager2 mVpImages;

    @Override
    public void finishAfterTransition() {
        Intent intent = new Intent();
        // The ID comes from the view model, which onPageSelected updates on every page change, so
        // the result names the image that was on screen when the preview closed.
        intent.putExtra(EXTRA_MSG_ID, getViewModel().getCurrentID());
        setResult(Activity.RESULT_OK, intent);
        super.finishAfterTransition();
    }

    @Override
    public void initData() {
        mVpImages.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        ImagePreviewAdapter adapter = new ImagePreviewAdapter(IMImagePreviewActivity.this);
        adapter.setItemClickListener(new OnItemClickListener<Message2>() {
            @Override
            public void onClick(final int position, @NotNull final Message2 data) {
                finishAfterTransition();
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This uses the same version check as postponeEnterTransition in initView, and the
            // adapter is given the callback that starts the postponed transition.
            adapter.setOnStartPostponedEnterTransition(new PostponedEnterCallback());
        }

        mVpImages.setAdapter(adapter);

        getViewModel().getImages().observe(this, (items) -> {
            adapter.setData(items);
            // Each new list jumps straight to the view model's current index without animation;
            // for example, an index of 3 shows the fourth image at once instead of scrolling past
            // the first three.
            mVpImages.setCurrentItem(getViewModel().getCurrentIndex(), false);
        });

        mVpImages.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(final int position) {
                super.onPageSelected(position);
                // Keeping the selected ID current here is what lets finishAfterTransition report
                // the visible image.
                getViewModel().updateSelectId(position);
            }
        });
    }

    @Override
    public int initLayoutID() {
        return R.layout.activity_imimage_preview;
    }

    @Override
    public void initView() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The enter transition stays on hold until PostponedEnterCallback calls
            // startPostponedEnterTransition; if that never runs, the transition does not start.
            postponeEnterTransition();
        }

        // A transparent background lets whatever lies behind the window show through where the
        // pager draws nothing.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        mVpImages = (ViewPager2) findViewById(R.id.vp_images);
        mVpImages.setOnClickListener((view) -> finishAfterTransition());
    }

    // Starts the postponed enter transition when the adapter invokes it
    private final class PostponedEnterCallback extends Lambda implements Function0 {
        /**
         * Function0 must return a value, so invoke runs the body and returns Unit.INSTANCE as its
         * empty result.
         */
        @Override
        public Object invoke() {
            this.invokeBody();
            return Unit.INSTANCE;
        }

        private void invokeBody() {
            IMImagePreviewActivity.this.startPostponedEnterTransition();
        }

        PostponedEnterCallback() {
            // The argument 0 is the lambda's arity, which matches Function0 taking no parameters.
            super(0);
        }
    }

    private HashMap _$_findViewCache;

    // Returns the view with the given id, looking it up once and caching it
    @Override
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        // Lookups use boxed Integer keys; a stored null counts as a miss, so a missing id is
        // searched for again on each call.
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }


    @Override
    public void _$_clearFindViewByIdCache() {

        // Clearing makes later calls look each view up again; nothing happens if the map was never
        // created.
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    public static final IMImagePreviewActivity.Companion Companion = new IMImagePreviewActivity.Companion();

    public static final class Companion {
        public Companion() {
        }
    }
}
