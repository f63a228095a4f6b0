/*
 * Shows a one-time guide of four full-screen images on first launch, then opens the login screen.
 * onCreate reads the "first_login" preference: if it is already false it goes straight to
 * LoginActivity, otherwise it builds the pager pages and the row of dots. Swipes (through
 * onPageSelected) and dot taps (through onClick) both end in selectIndicator, which keeps the dot
 * at selectedIndex as the only disabled one. A drag on the last page that ends without settling
 * onto another page closes the guide and opens login.
 */
package com.lordefen.guoshi.guide.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lordefen.basemodule.common.ButtonStyles;
import com.lordefen.basemodule.widget.IconTextView;
import com.lordefen.guoshi.R;
import com.lordefen.loginmodule.view.LoginActivity;

import storage.PreferenceStore;

import adapter.GuidePagerAdapter;

import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;

public class GuideActivity extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private ViewPager viewPager;
    private GuidePagerAdapter pagerAdapter;
    private ArrayList<View> pageViews;
    /**
     * The length of this array sets both the number of pages and the number of dots read from the
     * layout.
     */
    private static final int[] guideImages = {R.drawable.guide_first
            , R.drawable.guide_second, R.drawable.guide_third, R.drawable.guide_fourth};

    // 底部小圆点
    private LinearLayout indicatorLayout;

    /**
     * A disabled dot marks the current page.
     */
    private IconTextView[] indicators;

    // 记录当前选中位置
    private int selectedIndex;
    private int lastIndex;


    private ScheduledExecutorService scheduler;

    private int position = 0;
    /**
     * Becomes false when a drag starts and true again once the pager settles or goes idle, so the
     * idle state can tell an unsettled drag from a settled swipe.
     */
    boolean notDragging = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_layout);
        // The default of true makes a missing preference count as a first launch.
        boolean isFirst = PreferenceStore.getInstance().getValueFromBoolean("first_login", true);
        if (!isFirst) {
            prepareLogin();
            Intent intent = new Intent(GuideActivity.this, LoginActivity.class);
            startActivity(intent);
            // Finishing removes the guide from the back stack.
            finish();
        } else {
            // Writes first_login as false, so the next launch takes the login branch.
            PreferenceStore.getInstance().setValueToBoolean("first_login", false);
            viewPager = (ViewPager) findViewById(R.id.viewpager);
            initPager();
        }
    }


    private void prepareLogin() {

    }


    protected void initPager() {
        pageViews = new ArrayList<View>();
        pagerAdapter = new GuidePagerAdapter(pageViews);
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        for (int i = 0; i < guideImages.length; i++) {
            // 循环添加Imageview到ViewPager组件中
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(mParams);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(guideImages[i]);
            pageViews.add(imageView);
        }

        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
        initIndicators();

    }

    /**
     * 初始化底部小圆圈
     */
    private void initIndicators() {
        indicatorLayout = (LinearLayout) findViewById(R.id.ll);
        indicators = new IconTextView[guideImages.length];
        for (int i = 0; i < guideImages.length; i++) {
            // Dots map to pages by child order, so the layout needs at least four children; with
            // fewer, getChildAt returns null and the next line throws.
            indicators[i] = (IconTextView) indicatorLayout.getChildAt(i);
            ButtonStyles.dotEnable(indicators[i]);
            indicators[i].setEnabled(true);
            indicators[i].setOnClickListener(this);
            // The tag carries the page index that onClick reads back.
            indicators[i].setTag(i);

        }
        // 默认选中第一张图片
        selectedIndex = 0;
        indicators[selectedIndex].setEnabled(false);
    }


    @Override
    public void onClick(View v) {
        // A negative or too-large tag is ignored by both calls below.
        int position = (Integer) v.getTag();
        scrollToPage(position);
        selectIndicator(position);
    }

    private void scrollToPage(int position) {
        if (position < 0 || position >= guideImages.length) {
            return;
        }
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selectIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The cases are the ViewPager scroll states: 1 is dragging, 2 is settling and 0 is idle.
        switch (state) {
            case 1:
                notDragging = false;
                break;
            case 2:
                notDragging = true;
                break;
            case 0:
                // Example with four pages on index 3: states 1 then 0 open login, but 1, 2, 0 do
                // not, because state 2 resets the flag.
                if (viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1 && !notDragging) {
                    Intent intent = new Intent(GuideActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
                notDragging = true;
                break;
        }

    }


    private void selectIndicator(int position) {
        // Returning on an equal position keeps a repeated call from re-enabling the dot that is
        // still selected.
        if (position < 0 || position > guideImages.length - 1 || selectedIndex
                == position) {
            return;
        }
        // selectedIndex still holds the old page here, so it is updated only after the old dot is
        // re-enabled.
        indicators[position].setEnabled(false);
        indicators[selectedIndex].setEnabled(true);
        // 更新选中位置
        selectedIndex = position;
    }
}
