package app.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PreviewImageBinding
import app.group.model.Message2
import com.bumptech.glide.Glide
import recyclerview.BaseRecyclerViewAdapter
import java.io.File

/** Pages of the image preview: the local file of a sent image, else the large (or original) picture of a received one. */
class ImagePreviewAdapter(private val context: Context) : BaseRecyclerViewAdapter<Message2>() {
    private var onStartPostponedEnterTransition: (() -> Unit)? = null

    fun setOnStartPostponedEnterTransition(block: () -> Unit) {
        onStartPostponedEnterTransition = block
    }

    override fun onCreate(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Holder(PreviewImageBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, data: Message2) {
        val image = (holder as Holder).binding.ivContent
        // the shared element the chat row hands over
        image.transitionName = "image"
        val local = data.imagePath?.let { File(it) }?.takeIf { it.exists() }
        Glide.with(context).load(local ?: data.imageLargeUrl ?: data.imageOriginUrl).into(image)
        onStartPostponedEnterTransition?.invoke()
    }

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Message2>) {
        onBind(holder, position, payloads[0])
    }

    class Holder(val binding: PreviewImageBinding) : RecyclerView.ViewHolder(binding.root)
}
