/*
 * Lists the device's videos from MediaStore in a grid, with an extra first cell that opens
 * RecorderVideoActivity once camera and audio permissions are granted. Picking a listed video, or
 * getting a recording back, puts "path" and "dur" extras on the host activity's own intent, sets
 * RESULT_OK and finishes the host. onCreate fills mList and builds the adapter and ImageResizer
 * before onCreateView attaches them, so grid position p always maps to mList[p - 1]. The one
 * ImageResizer is shared by the scroll listener, the click handler and the adapter. A one-shot
 * layout listener derives the column width and hands it to the adapter as the cell height.
 */
package app.chat.video

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import app.R
import app.common.CommonScope
import app.common.TimeFormatter
import app.image.ImageCache
import app.image.ImageResizer

import com.lordefen.imcomponent.bean.VideoEntity
import com.lordefen.imcomponent.view.RecorderVideoActivity
import com.lordefen.imcomponent.widget.RecyclingImageView

class VideoGridFragment : Fragment(), AdapterView.OnItemClickListener {

    companion object {
        const val TAG = "ImageGridFragment"
        /**
         * Request code for the camera and audio permission prompt, matched in
         * onRequestPermissionsResult. The recorder launch itself uses the literal code 100.
         */
        const val REQUEST_CODE_PERMISSIONS = 1001
    }

    /**
     * Filled once in onCreate and sorted by display name. Entry i is shown at grid position i + 1.
     * Reading it before onCreate throws because it is lateinit.
     */
    lateinit var mList: MutableList<VideoEntity>
    private var adapter: ImageAdapter? = null
    private var imageResizer: ImageResizer? = null
    private var imageThumbSize: Int = 0
    private var imageThumbSpacing: Int = 0

    /**
     * Queries every column of external video content, ordered by DISPLAY_NAME, and appends one
     * VideoEntity per row. A null or empty cursor leaves mList unchanged.
     */
    private fun loadVideos() {
        var cursor = activity!!.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            , null, null, null, MediaStore.Video.Media.DISPLAY_NAME
        )
        if (cursor != null && cursor.moveToFirst()) {
            do {
                var id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID))
                var title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE))
                var file = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                var duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                var size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))

                var video = VideoEntity().apply {
                    ID = id
                    this.title = title
                    this.filePath = file
                    this.duration = duration
                    // Sizes above Int.MAX_VALUE are clamped. For example, 3,000,000,000 bytes
                    // becomes 2,147,483,647, which still exceeds the 10 MB limit checked in
                    // onItemClick.
                    this.size = size.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
                }

                mList.add(video)
            } while (cursor.moveToNext())
        }
        cursor?.close()
    }

    /**
     * Handles only a RESULT_OK reply to request code 100, the recorder launch. It reads the "uri"
     * extra and looks up DATA and DURATION from the first row of that URI. Any exception, such as
     * missing data, a null uri or a null cursor, is only logged, and the host is not finished.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            try {
                val cursor: Cursor?
                var videoPath : String? = null
                var uri = data!!.getParcelableExtra<Uri>("uri")
                CommonScope.e("获取视频信息", "uri : $uri")
                var filePathColumn = arrayOf(MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION)
                var niu = 0
                cursor = activity!!.contentResolver.query(uri!!, filePathColumn, null
                    , null, null)
                // With no rows, a null path and a duration of 0 are forwarded.
                if (cursor!!.moveToFirst()) {
                    videoPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                    niu = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                }
                cursor.close()
                // The result intent is the host activity's own launch intent, with extras added to
                // it.
                this@VideoGridFragment.activity!!.run {
                    setResult(Activity.RESULT_OK, intent.putExtra("path", videoPath).putExtra("dur", niu))
                    finish()
                }
            } catch (e: Exception) {
                CommonScope.e("获取视频信息失败", e.toString())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Thumbnail size and spacing are in pixels. They drive the column count and the decode
        // size for ImageResizer.
        imageThumbSize = resources.getDimensionPixelSize(R.dimen.image_thumbnail_size)
        imageThumbSpacing = resources.getDimensionPixelSize(R.dimen.image_thumbnail_spacing)
        mList = ArrayList()
        // Runs synchronously before the adapter exists. The adapter reads mList live instead of
        // copying it.
        loadVideos()
        adapter = ImageAdapter(activity)
        val cacheParams = ImageCache.ImageCacheParams()
        cacheParams.setMemCacheSizePercent(0.25f) // Set memory cache to 25% of app memory
        imageResizer = ImageResizer(activity, imageThumbSize)
        imageResizer!!.setLoadingImage(R.drawable.chat_empty_photo)
        imageResizer!!.addImageCache(activity!!.supportFragmentManager, cacheParams)
    }

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.chat_image_grid_fragment, container, false)
        val mGridView = v.findViewById<View>(R.id.gridView) as GridView
        mGridView.adapter = adapter
        mGridView.onItemClickListener = this
        // Pauses thumbnail loading while the grid flings and resumes it on idle or touch
        // scrolling, so images are not decoded for cells that fly past.
        mGridView.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
                    imageResizer!!.setPauseWork(true)
                } else {
                    imageResizer!!.setPauseWork(false)
                }
            }

            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {

            }
        })
        mGridView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            @TargetApi(16)
            override fun onGlobalLayout() {
                // Integer division already floors the result. For example, a width of 1080 with
                // size 100 and spacing 10 gives 1080 / 110 = 9 columns, and a column width of 1080
                // / 9 - 10 = 110.
                val numColumns = Math.floor((mGridView.width / (imageThumbSize + imageThumbSpacing)).toDouble()).toInt()
                // A width smaller than one cell, such as 0 before layout, gives 0 columns. The
                // listener then stays registered until a later layout produces a positive count.
                if (numColumns > 0) {
                    val columnWidth = mGridView.width / numColumns - imageThumbSpacing
                    adapter!!.setItemHeight(columnWidth)
                    mGridView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }

            }
        })
        return v
    }

    override fun onDestroy() {
        super.onDestroy()
        imageResizer!!.closeCache()
        imageResizer!!.clearCache()
    }

    override fun onItemClick(parent: AdapterView<*>?, v: View, position: Int, id: Long) {
        // Work is paused on every click. It is resumed only on the paths that keep this screen
        // open: the permission request and the rejected large file.
        imageResizer!!.setPauseWork(true)
        when (position) {
            0 -> {
                if (activity != null) {
                    if (ContextCompat.checkSelfPermission(
                            activity!!, android.Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                            activity!!, android.Manifest.permission.RECORD_AUDIO
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // Inside run, the receiver is the Context, but startActivityForResult
                        // resolves to the fragment. The reply therefore arrives in this fragment's
                        // onActivityResult with code 100.
                        context?.run {
                            startActivityForResult(Intent().apply {
                                setClass(this@run, RecorderVideoActivity::class.java)
                            }, 100)
                        }
                    } else {
                        val permissions = arrayOf(
                            android.Manifest.permission.CAMERA
                            , android.Manifest.permission.RECORD_AUDIO
                        )
                        imageResizer!!.setPauseWork(false)
                        // The answer arrives in onRequestPermissionsResult under
                        // REQUEST_CODE_PERMISSIONS.
                        this@VideoGridFragment.requestPermissions(permissions, REQUEST_CODE_PERMISSIONS)
                    }
                }
            }
            else -> {
                // Shifted by one because position 0 is the record cell.
                val video = this.mList[position - 1]
                // The limit is 10 * 1024 * 1024 = 10,485,760 bytes. Larger files show a toast and
                // are not returned.
                if (video.size > (1024 * 1024 * 10)) {
                    val msg = resources.getString(R.string.im_text_temporary_does_not_support)
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
                    imageResizer!!.setPauseWork(false)
                    return
                }
                activity!!.run {
                    setResult(Activity.RESULT_OK, intent.putExtra("path", video.filePath).putExtra("dur", video.duration))
                    finish()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_CODE_PERMISSIONS -> {
                // Both results must be granted, in the order CAMERA then RECORD_AUDIO, as
                // requested in onItemClick. A cancelled prompt gives an empty array and falls
                // through to the toast.
                if (grantResults.size > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    val intent = Intent()
                    context?.run {
                        intent.setClass(this, RecorderVideoActivity::class.java)
                        startActivityForResult(intent, 100)
                    }
                } else {
                    Toast.makeText(activity, getString(R.string.im_text_video_no_permission), Toast.LENGTH_SHORT).show()
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()
        // Lets the resizer run its tasks again and rebinds all cells.
        imageResizer!!.setExitTasksEarly(false)
        adapter!!.notifyDataSetChanged()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Binds the record cell plus one cell per mList entry. It reads the fragment's list and
     * ImageResizer directly.
     */
    private inner class ImageAdapter internal constructor(private val context: Context?) : BaseAdapter() {
        private var itemHeight = 0
        /**
         * One shared params instance is given to every image view. setItemHeight replaces it when
         * the column width changes.
         */
        private var imageViewLayoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )

        override fun getCount(): Int {
            // One extra cell in front for recording a new video
            return this@VideoGridFragment.mList.size + 1
        }

        /**
         * For p ≥ 1, returns the VideoEntity at mList[p - 1]. The record cell at position 0 has no
         * entity.
         */
        override fun getItem(position: Int): Any {
            val video = if (position == 0) {
                null
            } else {
                this@VideoGridFragment.mList[position - 1]
            }
            return video!!
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Inflates a cell and caches its views in a ViewHolder stored as the tag, or reuses a
         * recycled cell through that tag.
         */
        override fun getView(position: Int, itemView: View?, parent: ViewGroup): View {
            val holder: ViewHolder?
            var retView: View
            if (itemView == null) {
                holder = ViewHolder()
                retView = LayoutInflater.from(context).inflate(R.layout.chat_choose_griditem, parent, false)
                holder.imageView = retView.findViewById<View>(R.id.imageView) as RecyclingImageView
                holder.icon = retView.findViewById<View>(R.id.video_icon) as ImageView
                holder.tvDur = retView.findViewById<View>(R.id.chatting_length_iv) as TextView
                holder.tvSize = retView.findViewById<View>(R.id.chatting_size_iv) as TextView
                holder.imageView!!.scaleType = ImageView.ScaleType.CENTER_CROP
                holder.imageView!!.layoutParams = imageViewLayoutParams
                retView.tag = holder
            } else {
                holder = itemView.tag as ViewHolder
                retView = itemView
            }

            // Check the height matches our calculated column width
            if (holder.imageView!!.layoutParams.height != itemHeight) {
                holder.imageView!!.layoutParams = imageViewLayoutParams
            }
            val shotText = resources.getString(R.string.im_text_video_shot)
            when (position) {
                0 -> {
                    // The record cell hides the video icon and duration and puts the shot text in
                    // the size view.
                    holder.icon!!.visibility = View.GONE
                    holder.tvDur!!.visibility = View.GONE
                    holder.tvSize!!.text = shotText
                    holder.imageView!!.setImageResource(R.drawable.chat_actionbar_camera_icon)
                }
                else -> {
                    // A recycled view may have been the record cell, so visibility is restored
                    // here and the size text cleared below.
                    holder.icon!!.visibility = View.VISIBLE
                    val video = this@VideoGridFragment.mList[position - 1]
                    holder.tvDur!!.visibility = View.VISIBLE
                    holder.tvDur!!.text = TimeFormatter.toTime(video.duration)
                    holder.tvSize!!.text = ""
                    // The placeholder is set before the asynchronous load, so a recycled view does
                    // not briefly show another video's thumbnail.
                    holder.imageView!!.setImageResource(R.drawable.chat_empty_photo)
                    imageResizer!!.loadImage(video.filePath, holder.imageView!!)
                }
            }
            return retView
        }

        /**
         * Sets the item height. Useful for when we know the column width so the height can be set
         * to match.
         */
        fun setItemHeight(height: Int) {
            // Skips work when the height is unchanged, avoiding a redundant rebind.
            if (height == itemHeight) {
                return
            }
            itemHeight = height
            imageViewLayoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, itemHeight
            )
            // Thumbnails are decoded at the column size, and notifyDataSetChanged makes every cell
            // pick up the new params.
            imageResizer!!.setImageSize(height)
            notifyDataSetChanged()
        }

        /**
         * Holds a cell's view references so getView avoids repeated findViewById calls on reuse.
         */
        internal inner class ViewHolder {
            var imageView: RecyclingImageView? = null
            var icon: ImageView? = null
            var tvDur: TextView? = null
            var tvSize: TextView? = null
        }
    }
}
