/*
 * Binds a list of MyConfig menu entries to list rows, reusing inflated rows through a holder kept
 * in each view's tag. Each row shows an optional spacer, an icon and a title. Its click handler
 * picks a destination from the entry's url: "http" links open the web route, the literal "request"
 * fetches a customer service account and opens a chat, and any other value is started as an
 * activity class name. Every branch first reads is_logining from PrefsCache and sends a logged-out
 * user to the login route.
 */
package minemodule.myinfo

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.common.safeToJSON
import app.common.toUnicode
import app.mine.config.MineModule
import app.mine.config.R
import app.navigation2.navigateActivity
import app.net.ApiClient
import app.prefs.PrefsCache
import com.lordefen.commonbase.widget.IconTextView
import com.lordefen.minemodule.bean.CustomerServiceResult
import com.lordefen.minemodule.bean.MyConfig
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class InfoAdapter(private val context: Context, private val menus: List<MyConfig>) : BaseAdapter() {
    override fun getCount() = menus.size

    override fun getItem(position: Int): Any = menus[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: InfoHolder
        if (null == convertView) {
            // With a null root, the row's layout is inflated without being measured against the
            // parent list.
            view = LayoutInflater.from(context).inflate(R.layout.item_myinfo_margin, null)
            holder = InfoHolder(view)
            view.tag = holder
        } else {
            //通过view的tag属性拿到holder实例
            view = convertView
            holder = view.tag as InfoHolder
        }

        val bean = menus[position]
        // A sign of 1 shows the spacer above the row; any other value uses GONE, so the spacer
        // takes no room.
        if (bean.sign == 1) {
            holder.view_margin.visibility = View.VISIBLE
        } else {
            holder.view_margin.visibility = View.GONE
        }
      val iconText = bean.icon.toUnicode()
        holder.icon_margin.text = iconText
        // Color.parseColor throws IllegalArgumentException if bean.color cannot be parsed; the
        // icon then takes the title's text colour.
        holder.icon_margin.setTextColor(
            try {
                Color.parseColor(bean.color)
            } catch (e: IllegalArgumentException) {
                holder.tv_margin.currentTextColor
            }
        )
        holder.tv_margin.text = bean.title

        // The listener captures this position's bean, so a recycled row gets a new listener and
        // target each time it is rebound.
        holder.ll_margin.setOnClickListener {
            if (bean.url.startsWith("http")) {
                // An is_logining value of 0 counts as logged out here and in the other two
                // branches.
                if (PrefsCache.getInt("is_logining", 0) == 0) {
                    navigateActivity("/login/login")
                    return@setOnClickListener
                }
                val bundle = Bundle()
                bundle.putString("url", bean.url)
                bundle.putString("titleName", bean.title)
                // show_app_title is a string; a non-numeric value such as "yes" falls back to 1.
                bundle.putInt("showAppTitle", bean.show_app_title.toIntOrNull() ?: 1)
                navigateActivity("/web/activity", bundle)
            } else if (bean.url == "request") {
                if (PrefsCache.getInt("is_logining", 0) == 0) {
                    navigateActivity("/login/login")
                    return@setOnClickListener
                }
                // A state of 2 sends the user to the forget route in "bind" mode to bind a phone
                // number before customer service can be reached.
                if (PrefsCache.getInt("is_logining", 0) == 2) {
                    val bundle = Bundle()
                    bundle.putString("type", "bind")
                    navigateActivity("/login/forget",bundle)
                    Toast.makeText(context,"请先绑定手机号",Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                ApiClient.getInstance().generatePostRequest("https://service.example/apiCenter/getCustomerService", 1, null, object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // The callbacks may run off the main thread, so toasts are posted through
                        // the row view.
                        view.post {
                            Toast.makeText(context, "网络在开小差，请稍候重试！", Toast.LENGTH_LONG).show()
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // A missing body gives null, which is logged as "null" and still passed to
                        // safeToJSON.
                        val responseText = response.body()?.string()
                        MineModule.i("获取客服信息", responseText.toString())
                        val result = safeToJSON(responseText, CustomerServiceResult::class.java)
                        // Success needs code "1" and a non-null result. Otherwise the server's msg
                        // is shown, or the generic network message when parsing failed.
                        if (result == null || result.code != "1" || result.result == null) {
                            view.post {
                                Toast.makeText(context, result?.msg ?: "网络在开小差，请稍候重试！", Toast.LENGTH_LONG).show()
                            }
                        } else {
                            val bundle = Bundle()
                            // The returned account becomes the chat's conversation ID, with
                            // conversation type 1.
                            bundle.putString("conversationID", result.result?.account)
                            bundle.putInt("conversationType", 1)

                            navigateActivity("/im/chat",bundle)
                        }
                    }

                })

            } else {
                if (PrefsCache.getInt("is_logining", 0) == 0) {
                    navigateActivity("/login/login")
                    return@setOnClickListener
                }
                val intent = Intent()
                // url is treated as a fully qualified activity class name, and every
                // "com.lordefen.guoshi" in it is rewritten, so "com.lordefen.guoshi.ui.X" becomes
                // "com.lordefen.minemodule.ui.X".
                intent.setClassName(context, bean.url.replace("com.lordefen.guoshi", "com.lordefen.minemodule"))
                context.startActivity(intent)
            }
        }
        return view
    }

    /**
     * Looks up the four row views once per inflated row, so getView avoids repeated findViewById
     * calls.
     */
    inner class InfoHolder(view: View) {
        //item_myinfo_margin
        //需要间隔的
        var view_margin: View = view.findViewById(R.id.view_margin)
        var icon_margin: IconTextView = view.findViewById<View>(R.id.icon_margin) as IconTextView
        var tv_margin: TextView = view.findViewById<View>(R.id.tv_margin) as TextView
        var ll_margin: LinearLayout = view.findViewById<View>(R.id.ll_margin) as LinearLayout
    }
}
