package mine.myinfo

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.common.safeParseArray
import app.group.model.UserInfo
import app.mine.config.R
import app.navigation2.Router
import app.prefs.PrefsCache
import app.repository.IMRepository
import app.theme.ThemeHolder
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lordefen.minemodule.bean.MyConfig
import com.lordefen.minemodule.myinfo.activity.ProfileActivity
import com.lordefen.minemodule.myinfo.activity.QrCodeDialogActivity
import minemodule.myinfo.InfoAdapter

@Route(path = "/account/mine")
class MyInfoFragment : Fragment(), View.OnClickListener {
    private var rootView: View? = null
    private lateinit var infoListView: ListView
    private var adapter: InfoAdapter? = null
    private var userLiveData: LiveData<UserInfo?>? = null
    private val menusBeanList: MutableList<MyConfig> = mutableListOf()

    private var contactDot: TextView? = null
    private var contactLayout: LinearLayout? = null

    private lateinit var myAvatar: ImageView
    private var nickname: TextView? = null
    private var account: TextView? = null
    private var scrollView: ScrollView? = null
    private var headQrCodeLayout: LinearLayout? = null

    private fun initData() {
        // An empty string means no menu is cached, and the current list stays as it is.
        var menuJsonStr = PrefsCache.getString("info_list", "")
        if (menuJsonStr.isNotEmpty()) {
            menusBeanList.clear()
            var menus = menuJsonStr.safeParseArray(MyConfig::class.java)
            // The list view is made visible only when at least one entry parses.
            if (menus != null && menus.isNotEmpty()) {
                infoListView.visibility = View.VISIBLE
                menusBeanList.addAll(menus)
                // The adapter exists only if initView ran with a non-null context; otherwise this
                // throws.
                adapter!!.notifyDataSetChanged()
            }
        }
        // Login state 0 shows placeholder profile data; onClick sends this state to the login
        // screen.
        if (PrefsCache.getInt("is_logining", 0) == 0) {
            Glide.with(this.context!!).load(ThemeHolder.getLordefenTheme().getDefauleImageDrawble())
                .into(myAvatar)
            nickname!!.text = "我的一手玉石"
            account!!.text =
                getString(R.string.mine_text_collection_id) + "：" + "未设置"
        } else {
            // The fragment is the lifecycle owner, so updates arrive only while it is started.
            // currentUserLiveData is a new LiveData on each read, so the one observed last is kept
            // to take its observer off.
            userLiveData?.removeObservers(this)
            userLiveData = IMRepository.currentUserLiveData
            userLiveData!!
                .observe(this, object : Observer<UserInfo?> {
                    override fun onChanged(userInfo: UserInfo?) {
                        if (userInfo != null && !TextUtils.isEmpty(userInfo.avatar)) {
                            Glide.with(this@MyInfoFragment.context!!)
                                .load(userInfo.avatar)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(ThemeHolder.getLordefenTheme().getDefauleImageDrawble())
                                .into(myAvatar)
                        } else {
                            Glide.with(this@MyInfoFragment.context!!).load(
                                ThemeHolder.getLordefenTheme().getDefauleImageDrawble()
                            ).into(myAvatar)
                        }
                        val nicknameView = nickname!!
                        val name = userInfo?.name ?: getString(R.string.mine_text_default_name)
                        nicknameView.text = name
                        val artAccount = "未设置";
                        // A missing artAccount is written into the shared user object, so later
                        // reads of it see the placeholder too.
                        if (userInfo != null && userInfo.artAccount == null) {
                            userInfo.artAccount = artAccount
                        }
                        account!!.text = getString(R.string.mine_text_collection_id) +
                                "：" + if (userInfo != null) userInfo.artAccount else artAccount
                    }
                })
        }
    }

    fun initView(rootView: View?) {
        // Throws on null; after this, rootView is treated as non-null.
        rootView!!
        contactDot = rootView.findViewById<View>(R.id.contact_dot) as TextView
        contactLayout = rootView.findViewById<View>(R.id.contactLayout) as LinearLayout

        scrollView = rootView.findViewById<View>(R.id.my_info_scroll_view) as ScrollView

        myAvatar = rootView.findViewById<View>(R.id.img_my_avatar) as ImageView
        nickname = rootView.findViewById<View>(R.id.my_nick_name) as TextView
        account = rootView.findViewById<View>(R.id.my_account) as TextView

        headQrCodeLayout = rootView.findViewById<View>(R.id.head_qr_code) as LinearLayout
        headQrCodeLayout!!.setOnClickListener(this)

        infoListView = rootView.findViewById<View>(R.id.my_lv) as ListView

        rootView.findViewById<View>(R.id.rl_avtar).setOnClickListener(this)

        // Without a context no adapter is attached.
        context?.let {
            adapter = InfoAdapter(it, menusBeanList)
            infoListView.adapter = adapter
        }

        updateUnreadAddressLable()
        // clicks on the test layout are consumed without any action
        rootView.findViewById<View>(R.id.testLayout).setOnClickListener { }

    }

    fun listener() {
        contactLayout!!.setOnClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1002 serves as both request code and result code; a 1002 result from either child screen
        // is passed on to the host activity, which then finishes.
        if (resultCode == 1002) {
            activity!!.setResult(1002)
            activity!!.finish()
        }
    }

    override fun onClick(v: View) {
        // Any click with login state 0 opens login, whichever view was clicked.
        if (PrefsCache.getInt("is_logining", 0) == 0) {
            Router.navigateActivity("/login/login")
            return
        }

        when (v.id) {
            R.id.head_qr_code -> {
                // State 2 must bind a phone number before opening the QR code; the route gets type
                // "bind".
                if (PrefsCache.getInt("is_logining", 0) == 2) {
                    Toast.makeText(context, "请先绑定手机号", Toast.LENGTH_SHORT).show()
                    Router.navigateActivity("/login/forget",Bundle().apply {
                        putString("type","bind")
                    })
                    return
                } else {
                    startActivityForResult(QrCodeDialogActivity.newInstance(activity), 1002)
                }
            }
            R.id.rl_avtar -> {

                var intent = Intent(activity, ProfileActivity::class.java)
                startActivityForResult(intent, 1002)
            }
            R.id.contactLayout -> {

                // Contacts are gated the same way as the QR code for state 2.
                if (PrefsCache.getInt("is_logining", 0) == 2) {
                    Toast.makeText(context, "请先绑定手机号", Toast.LENGTH_SHORT).show()
                    Router.navigateActivity("/login/forget",Bundle().apply {
                        putString("type","bind")
                    })
                    return
                } else {
                    Router.navigateActivity("/im/contract")
                }
            }

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.e("mbc_default","MyInfoFragment onCreateView")

        // The inflated tree is kept and reused on later onCreateView calls, so views are looked up
        // and listeners set again on that same tree.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.main_fragment_my_info, container, false)
        }

        this.initView(rootView)
        this.listener()
        return rootView
    }


    override fun onResume() {
        super.onResume()

        // Reloaded on every resume so changes saved in preferences by other screens appear on
        // return.
        initData()
        updateUnreadAddressLable()
    }

    /**
     * update the unread contact count shown on the contact dot
     */
    fun updateUnreadAddressLable() {
        val count = unreadAddressCountTotal
        if (count > 0) {
            contactDot!!.visibility = View.VISIBLE
            contactDot!!.text = count.toString()
        } else {
            // INVISIBLE hides the dot but keeps its layout space, so the row does not shift when
            // the count changes.
            contactDot!!.visibility = View.INVISIBLE
        }

    }

    val unreadAddressCountTotal: Int
        get() {
            return 0
        }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
