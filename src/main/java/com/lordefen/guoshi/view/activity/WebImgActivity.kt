/*
 * Shows a list of image urls full screen in a ViewPager, one Glide-loaded ImageView per page,
 * above a row of white dots in bottomPoint where the shown page's dot is opaque and the rest are
 * faded. The start page is the position of the "current" url when it is in the list, otherwise the
 * "index" extra, falling back to 0 when out of range. Both page changes and the initial selection
 * go through markDot, and tapping any image finishes the activity. newInstance returns an intent
 * without extras, so callers add them.
 */
package com.lordefen.guoshi.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.binding.WebImgBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import web.router.WebRoutes

/**
 * Preview of a page's images (bridge "previewImage"): extras "urls", and the first one to show as
 * "current" (its url) or "index". One dot per image marks the shown one; a tap closes the preview.
 */
@Route(path = WebRoutes.IMAGE_PATH)
class WebImgActivity : AppCompatActivity() {

    private lateinit var binding: WebImgBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebImgBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val urls = intent.getStringArrayListExtra("urls") ?: arrayListOf()
        val current = intent.getStringExtra("current")
        // With urls [a, b, c] and current b, this gives 1 whatever index is. With current d and
        // index 5 it gives 5, which the next line turns into 0.
        var start = if (current != null && urls.contains(current)) urls.indexOf(current) else intent.getIntExtra("index", 0)
        // With an empty list the range is empty, so start becomes 0 and the pager simply has no
        // pages.
        if (start !in urls.indices) start = 0

        binding.viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = urls.size
            // Each page's key object is the ImageView that instantiateItem returns.
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val image = ImageView(container.context)
                image.scaleType = ImageView.ScaleType.FIT_CENTER
                image.setOnClickListener { finish() }
                // Glide is bound to this activity, so its loads follow the activity's lifecycle.
                Glide.with(this@WebImgActivity).load(urls[position]).into(image)
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                return image
            }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                // Pages far from the shown one are removed here and recreated later, which reloads
                // their image.
                container.removeView(obj as View)
            }
        }
        for (i in urls.indices) {
            val dot = View(this)
            dot.background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(Color.WHITE) }
            val size = (8 * resources.displayMetrics.density).toInt()
            binding.bottomPoint.addView(dot, LinearLayout.LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
        }
        // Setting currentItem to 0 when the pager is already at 0 reports no selection, so markDot
        // is also called directly below.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = markDot(position)
        })
        binding.viewPager.currentItem = start
        markDot(start)
    }

    private fun markDot(position: Int) {
        for (i in 0 until binding.bottomPoint.childCount) {
            // Alpha rather than colour marks the shown dot, so every dot keeps the white fill set
            // above.
            binding.bottomPoint.getChildAt(i).alpha = if (i == position) 1f else 0.4f
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context): Intent = Intent(context, WebImgActivity::class.java)
    }
}
