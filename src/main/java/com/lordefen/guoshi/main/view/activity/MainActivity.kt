package com.lordefen.guoshi.main.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.config.ServerUrls
import app.navigation2.Router
import app.prefs.PrefsCache
import app.theme.ThemeStyles
import com.alibaba.android.arouter.facade.annotation.Route
import com.lordefen.imcomponent.view.ConversationFragment
import com.lordefen.imsdk.service.IMService
import mainmodule.R
import push2.PushManager
import ui.binding.MainActivityBinding
import viewmodel.ContactsViewModel

/**
 * The main screen: five bottom tabs over one fragment container. The tab pages: web pages
 * (/web/fragment with their url) for home, community and shop, the conversation list for messages,
 * and the mine page (/account/mine). The message tab counts the conversations' unread messages,
 * the mine tab the friend requests still waiting. Extras: `index` picks the tab (0 shop home, 1 community, 4 mine);
 * `conflict` / `account_removed` tell that the IM account was signed out.
 */
@Route(path = "/main/home")
class MainActivity : AppCompatActivity() {

    companion object {
        /** The running main screen, closed by MainServiceIMPL.finishSelf. */
        @JvmField
        var main_activity: MainActivity? = null

        private const val TAB_COUNT = 5
    }

    lateinit var binding: MainActivityBinding
    private val pages = arrayOfNulls<Fragment>(TAB_COUNT)
    private lateinit var tabs: List<View>
    private lateinit var contacts: ContactsViewModel

    /** The tab shown now. */
    var currentTab = -1
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        main_activity = this
        tabs = listOf(binding.firstLayout, binding.secondLayout, binding.thirdLayout, binding.fourthLayout, binding.fifthLayout)
        listOf(binding.firstTabText, binding.secondTabText, binding.thirdTabText, binding.fourthTabText, binding.fifthTabText,
            binding.firstIcon, binding.secondIcon, binding.fourthIcon, binding.fifthIcon).forEach { ThemeStyles.bottomSelect(it) }
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { showTab(index) } }
        Router.navigateService(IMService::class.java)?.getUnreadNum(this, Observer { list ->
            setCount(binding.msgNumberText, list?.sumOf { it.unreadCount } ?: 0)
        })
        contacts = ViewModelProvider(this).get(ContactsViewModel::class.java)
        contacts.applyCount.observe(this, Observer { setCount(binding.addressNumberText, it ?: 0) })
        handleExtras(intent)
        // A push opened at launch (Xiaomi / Meizu at the splash, Huawei's receiver) left its extra for here.
        val pushExtra = PrefsCache.getString("pushExtra")
        if (pushExtra.isNotEmpty()) {
            PrefsCache.remove("pushExtra")
            PushManager.INSTANCE.handleActionPush(Intent().putExtra("data", pushExtra))
        }
    }

    override fun onResume() {
        super.onResume()
        contacts.refreshApplyCount()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleExtras(intent)
    }

    override fun onDestroy() {
        if (main_activity === this) {
            main_activity = null
        }
        super.onDestroy()
    }

    private fun handleExtras(intent: Intent) {
        if (intent.getBooleanExtra("conflict", false)) {
            Toast.makeText(this, R.string.main_conflict, Toast.LENGTH_LONG).show()
        } else if (intent.getBooleanExtra("account_removed", false)) {
            Toast.makeText(this, R.string.main_account_removed, Toast.LENGTH_LONG).show()
        }
        val index = intent.getIntExtra("index", if (currentTab < 0) 0 else currentTab)
        showTab(if (index in 0 until TAB_COUNT) index else 0)
    }

    /** Shows tab [index]: its page is made on first use and kept while other tabs show. */
    fun showTab(index: Int) {
        if (index == currentTab) {
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        pages.getOrNull(currentTab)?.let { transaction.hide(it) }
        var page = pages[index]
        if (page == null) {
            page = makePage(index)
            pages[index] = page
            page?.let { transaction.add(binding.mainFragmentContainer.id, it, "tab$index") }
        } else {
            transaction.show(page)
        }
        transaction.commitNow()
        tabs.forEachIndexed { i, tab -> tab.isSelected = i == index }
        currentTab = index
    }

    private fun makePage(index: Int): Fragment? {
        if (index == 2) {
            return ConversationFragment()
        }
        val path = if (index == TAB_COUNT - 1) "/account/mine" else "/web/fragment"
        // a page whose screen is not in this build has no route: the tab then stays empty
        if (Router.getNavigateDestination(path) == null) {
            return null
        }
        val bundle = Bundle()
        when (index) {
            0 -> bundle.putString("url", ServerUrls.FIRST)
            1 -> bundle.putString("url", ServerUrls.SECOND)
            3 -> bundle.putString("url", ServerUrls.SHOP_STREET)
        }
        return Router.navigateFragment(path, bundle)
    }

    /** Shows [count] on a tab's counter; none when 0. */
    fun setCount(counter: TextView, count: Int) {
        counter.text = if (count > 99) "99+" else count.toString()
        counter.visibility = if (count > 0) View.VISIBLE else View.GONE
    }
}
