/*
 * Shows an onboarding pager of full-width images, chosen by device brand. onCreate sets the window
 * up first, then wires the views, then builds one ImageView per picture and attaches the adapter.
 * A page-change listener keeps the page indicator in step and reveals the exit button on the last
 * page. That button routes to the main activity and closes this screen.
 */
package com.lordefen.loginmodule.view

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import app.navigation2.Router
import webmodule.R

class GuideActivity : AppCompatActivity() {

    private lateinit var viewPager: ViewPager

    private lateinit var pageControl: PageControl
    private lateinit var guideAdapter: GuideAdapter
    private lateinit var btn: Button
    /**
     * Drawable resource ids for the pages. They are filled by initPicWithBrand, so reading them
     * earlier throws on the uninitialized lateinit.
     */
    private lateinit var pics: IntArray

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide)
        // Runs before initView and initData, so orientation, theme and status-bar flags are
        // applied before the pages are built.
        fullScreen()
        initView()
        // initData needs the views found in initView, so these two calls must stay in this order.
        initData()
    }

    private fun initView() {
        viewPager = findViewById(R.id.vp_pager)
        pageControl = findViewById(R.id.page_control)
        btn = findViewById(R.id.btn)
        btn.setOnClickListener {
            Router.getInstance().build("/app/MainActivity").navigation()
            // Finishing after navigating removes this screen from the back stack.
            finish()
        }

    }

    private fun initData() {
        // Must run first because the loop below reads pics.
        initPicWithBrand()
        val views = mutableListOf<ImageView>()
        pics.forEach {
            val view = ImageView(this)
            // FIT_XY stretches each picture to fill its page regardless of aspect ratio.
            view.scaleType = ImageView.ScaleType.FIT_XY
            view.setImageResource(it)
            views.add(view)
        }
        guideAdapter = GuideAdapter(this, views)
        viewPager.adapter = guideAdapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(position: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                pageControl.onPageChange(position)
                // With a page size of 3, the button shows only at position 2 and is hidden on
                // every other page.
                if(position == pageControl.getPageSize() -1){
                    btn.visibility = View.VISIBLE
                }else{
                    btn.visibility = View.GONE
                }
            }
        })
    }

    private fun initPicWithBrand(){
        // Branches are tested top to bottom on the lowercased brand, and the first substring match
        // wins. Any brand matching none of them gets the default three pictures.
        pics = when {
            Build.BRAND.toLowerCase().contains("xiaomi") -> {
                intArrayOf(
                    R.drawable.guide_xiaomi_1,
                    R.drawable.guide_xiaomi_2,
                    R.drawable.guide_xiaomi_3
                )
            }
            Build.BRAND.toLowerCase().contains("meizu") -> {
                intArrayOf(
                    R.drawable.guide_meizu_1,
                    R.drawable.guide_meizu_2,
                    R.drawable.guide_meizu_3
                )
            }
            Build.BRAND.toLowerCase().contains("samsung") -> {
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

    @SuppressLint("SourceLockedOrientationActivity")
    private fun fullScreen() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setTheme(R.style.AppTheme)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }

}
