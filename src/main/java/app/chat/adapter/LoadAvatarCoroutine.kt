/*
 * Loads a user's avatar into an image view, asking IMRepository for the user only when the shared
 * ObjectRef holds no avatar. A fetched avatar is written both to the caller's userAvatars map and
 * to the ObjectRef, so the caller can read it after the suspend call returns.
 */
package app.chat.adapter

import android.view.View
import android.widget.ImageView
import app.R
import app.repository.IMRepository
import com.bumptech.glide.Glide
import imageload.ImageTransformHelper
import kotlin.jvm.internal.Ref.ObjectRef

class LoadAvatarCoroutine(
    private val userAvatars: HashMap<String, String>,
    private val avatar: ObjectRef<String?>,
    private val userID: String,
    private val imageView: ImageView?,
    private val itemView: View
) {
    suspend operator fun invoke() {
        if (avatar.element == null) {
            val user = IMRepository.getUserByID(userID)
            // An unknown user ends the call before any image load, leaving the image view
            // untouched.
            if (user == null) return
            userAvatars[userID] = user.avatar
            avatar.element = user.avatar
        }

        if (imageView != null) {
            Glide.with(itemView.context).load(avatar.element)
                .transform(ImageTransformHelper.avatarTransform)
                .error(R.mipmap.default_avatar)
                .into(imageView)
        }
    }
}
