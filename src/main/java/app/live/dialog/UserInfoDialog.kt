/*
 * Shows a dialog with a user's name and avatar, plus a shop button for shop owners. onCreate binds
 * the views, wires the back icon to close the dialog, and sets a transparent background and window
 * animation. Callers use showDialog, which calls show() before touching any view. The first show()
 * runs onCreate, so the lateinit views are bound before they are filled. Pressing the shop button
 * opens the "/web/activity" route with the shop url and a fixed title.
 */
package app.live.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.navigation2.Router
import com.bumptech.glide.Glide
import com.lordefen.commonbase.widget.IconTextView
import com.lordefen.imsdk.model.compatible_bean.UserFriend

class UserInfoDialog(context: Context) : Dialog(context) {

    private lateinit var mTvUserName: TextView
    /**
     * Public lateinit views throw UninitializedPropertyAccessException if they are read before the
     * dialog is first shown.
     */
    lateinit var mIvAvatar: ImageView

    lateinit var mBtnEnterShop: Button
    private lateinit var mIconShop: TextView
    lateinit var mIconBack: com.lordefen.commonbase.widget.IconTextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_user)

        mTvUserName = findViewById(R.id.tv_user_name)
       mIvAvatar = findViewById(R.id.iv_avatar)
       mIconShop = findViewById(R.id.tv_shop)

       mBtnEnterShop = findViewById(R.id.btn_enter_shop)
       mIconBack = findViewById(R.id.dialog_back)


       // Dismissing only while showing avoids acting on a dialog that is already closed.
       mIconBack.setOnClickListener{
           if (isShowing) {
               dismiss()
           }
       }

        window?.setWindowAnimations(R.style.UserInfoDialogAnimate)
        // The window's default background becomes transparent, so only the layout's own drawing is
        // visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    }

    fun showDialog(userInfo: UserFriend?, isShopOwner:Boolean,url:String?) {
        show()
        // With a null user, the dialog still appears, but the views keep the values from the last
        // call or the layout defaults.
        userInfo?.let {
            // This method shows the shop views for a shop owner and hides them otherwise.
            if (isShopOwner) {
                mIconShop.visibility = View.VISIBLE
                mBtnEnterShop.visibility = View.VISIBLE
                mBtnEnterShop.setOnClickListener{
                    // A null or empty url becomes "", so the bundle never holds a null url.
                    val params = arrayOf(
                            "url" to if (url.isNullOrEmpty()) {
                                ""
                            } else {
                                url!!
                            },
                            "title" to "自营店铺"
                    )
                    val bundle = Bundle()
                    for (param in params) {
                        bundle.putString(param.first, param.second)
                    }

                    Router.navigateActivity("/web/activity", bundle)
                }
            } else {
                mIconShop.visibility = View.GONE
                mBtnEnterShop.visibility = View.GONE
                // Clearing the listener stops a reused dialog from opening a previous owner's shop
                // url.
                mBtnEnterShop.setOnClickListener(null)
            }

            mTvUserName.text = userInfo?.name ?: ""
            // The default avatar shows while the image loads or when avatar is null, and
            // dontAnimate skips the fade-in.
            Glide.with(context).load(userInfo?.avatar).dontAnimate().placeholder(R.drawable.default_avatar)
                    .into(mIvAvatar)
        }
    }
}
