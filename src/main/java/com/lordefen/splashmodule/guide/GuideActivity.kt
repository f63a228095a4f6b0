/*
 * Shows a full-screen, portrait, swipeable set of guide images chosen by the device brand, with a
 * button that goes to the home route from the last page. onCreate sets the layout, window flags
 * and cutout mode, binds the views, and then builds one ImageView per drawable id into an
 * ImagePagerAdapter. A page-change listener passes each selected position to the PageControl and
 * shows or hides the button. The button's listener navigates to the home path and finishes the
 * activity that hosts the clicked view.
 */
package com.lordefen.splashmodule.guide

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import app.common.CommonScope
import app.navigation2.Router
import app.splash.R
import com.lordefen.commonsdk.widget.PageControl
import gallery.ImagePagerAdapter
import java.util.Locale

class GuideActivity : AppCompatActivity() {

    /**
     * Filled by initPicWithBrand at the start of initData; reading it earlier throws because it is
     * lateinit.
     */
    private lateinit var picIds: IntArray
    private lateinit var viewPager: ViewPager
    private lateinit var pageControl: PageControl
    private lateinit var guideAdapter: ImagePagerAdapter
    private lateinit var btn: Button

    /**
     * The order matters: the layout must be set before initView looks up views, and initView must
     * run before initData, which uses viewPager, pageControl and btn.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide)
        fullScreen()
        applyCutout()
        initView()
        initData()
    }

    /**
     * The lint suppression is for the fixed portrait orientation requested below.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private fun fullScreen() {
        //设置是否为全路面
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        //设置为竖屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setTheme(R.style.GuideTheme)
    }

    private fun applyCutout() {
        // Cutout mode exists only from API 28 (P), so older devices skip this whole block and keep
        // only the fullscreen flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // ORs the new flags into the current ones so that flags set elsewhere are kept; this
            // lays content under the status and navigation bars and hides the navigation bar.
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }

    private fun initView() {
        viewPager = findViewById(R.id.vp_pager)
        pageControl = findViewById(R.id.page_control)
        btn = findViewById(R.id.btn)
        // HomeClickListener is a singleton that holds no reference to this activity; it reaches
        // the activity through the clicked view's context.
        btn.setOnClickListener(HomeClickListener)
    }

    private fun initData() {
        initPicWithBrand()
        val list = ArrayList<ImageView>()
        // One ImageView is made per drawable id. FIT_XY stretches each image to fill the page,
        // ignoring its aspect ratio.
        for (id in picIds) {
            val imageView = ImageView(this)
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            imageView.setImageResource(id)
            list.add(imageView)
        }
        guideAdapter = ImagePagerAdapter(this, list)
        viewPager.adapter = guideAdapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            /**
             * @param position 当前页面，及你点击滑动的页面
             * @param positionOffset 当前页面偏移的百分比
             * @param positionOffsetPixels 当前页面偏移的像素位置
             */
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            /**
             * 页面切换后调用
             * @param position 新的页面位置
             */
            override fun onPageSelected(position: Int) {
                pageControl.onPageChange(position)
                // The button is visible only on the last page. For example, if getPageSize()
                // returns 3, position 2 shows it and positions 0 and 1 hide it.
                if (position == pageControl.getPageSize() - 1) {
                    btn.visibility = View.VISIBLE
                } else {
                    btn.visibility = View.GONE
                }
            }

            /**
             * 滑动状态改变时调用
             * @param state 0,1,2 三种状态
             */
            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }

    private fun initPicWithBrand() {
        // Lowercasing lets the contains checks match whatever case the brand string has; branches
        // are tried in order, and the first match wins.
        val brand = Build.BRAND.lowercase(Locale.getDefault())
        CommonScope.i("brand", brand)
        // Each branch yields three drawable ids; any brand that matches none of the checks gets
        // the generic set.
        picIds = when {
            brand.contains("xiaomi") -> {
                intArrayOf(
                    R.drawable.guide_xiaomi_1, R.drawable.guide_xiaomi_2, R.drawable.guide_xiaomi_3
                )
            }
            brand.contains("meizu") -> {
                intArrayOf(
                    R.drawable.guide_meizu_1, R.drawable.guide_meizu_2, R.drawable.guide_meizu_3
                )
            }
            brand.contains("samsung") -> {
                intArrayOf(
                    R.drawable.guide_samsung_1,
                    R.drawable.guide_samsung_2,
                    R.drawable.guide_samsung_3
                )
            }
            else -> {
                intArrayOf(
                    R.drawable.guide_first,
                    R.drawable.guide_second,
                    R.drawable.guide_third
                )
            }
        }
    }

    /**
     * Navigates first and then finishes; if the view is null or its context is not an Activity,
     * the safe cast gives null and nothing is finished.
     */
    private object HomeClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            Router.navigateActivity("/main/home")
            (view?.context as? Activity)?.finish()
        }
    }
}
