/*
 * Shows a full-screen, portrait-only guide made of four images in a ViewPager, followed by a jump
 * to the main screen. The images become pages in initData, and each page change updates the
 * PageControl indicator and shows or hides the exit button. The button routes to
 * "/app/MainActivity" and closes the guide.
 */
package com.mellabex.loginmodule.view

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import com.lordefen.loginmodule.view.PageControl
import loginresources.R
import baseresources.R as BaseR
import app.navigation2.Router

class GuideActivity:AppCompatActivity() {

    private lateinit var viewPager: ViewPager
    private lateinit var pageControl: PageControl
    private lateinit var guideAdapter: GuideAdapter
    private lateinit var btn: Button
    private val pics = intArrayOf(
            R.drawable.guide_first,
            R.drawable.guide_second,
            R.drawable.guide_third,
            R.drawable.guide_fourth)

    /**
     * initView must run before initData because initData reads the lateinit viewPager, pageControl
     * and btn, and reading them unset would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide)
        fullScreen()
        initView()
        initData()
    }

    private fun initView() {
        viewPager=findViewById<View>(R.id.vp_pager) as ViewPager
        pageControl = findViewById<View>(R.id.page_control) as PageControl
        btn = findViewById<View>(R.id.btn) as Button
        // Calling finish after navigating removes the guide from the back stack, so Back does not
        // return to it.
        btn.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                    Router.getInstance().build("/app/MainActivity").navigation()
                    finish()
            }
        })
    }

    private fun initData() {
        val list = ArrayList<ImageView>()
        // Each drawable in pics becomes its own page, in array order. FIT_XY stretches the image
        // to fill the page whatever its aspect ratio.
        for (i in pics){
            val image = ImageView(this)
            image.scaleType = ImageView.ScaleType.FIT_XY
            image.setImageResource(i)
            list.add(image)
        }
        guideAdapter = GuideAdapter(this, list)
        viewPager.adapter = guideAdapter//填充viewPager
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // With a pageSize of 4, selecting position 3 makes btn visible, and positions 0 to 2
            // set it to GONE.
            override fun onPageSelected(position: Int) {
                pageControl.onPageChange(position)
                // the button is only shown on the last page
                if (position ==(pageControl.pageSize-1) ){
                    btn.visibility = View.VISIBLE
                } else btn.visibility = View.GONE
            }
        })
    }

    /**
     * FLAG_FULLSCREEN hides the status bar, and the orientation request keeps the guide in
     * portrait.
     */
    private fun fullScreen() {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setTheme(BaseR.style.AppTheme)
    }

}
