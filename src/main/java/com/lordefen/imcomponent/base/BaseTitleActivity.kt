/*
 * Base for screens with a shared title bar and a view model whose class comes from the subclass.
 * onCreate fixes portrait and the theme, then inflates the subclass layout. It builds VM through a
 * factory given the Intent extras and sends the view model's tips to long toasts on the main
 * thread. It then runs initTitleBar, initView and initData in that order, so initView can already
 * use the title views and viewModel. Subscriptions added through addSubscribe are released in
 * onDestroy.
 */
package com.lordefen.imcomponent.base

import app.theme.ThemeStyles.btnLittleStates
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.common.RxSchedulers
import com.lordefen.commonbase.widget.IconTextView
import q2.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.commonbase.GenericClassUtil
import io.reactivex.functions.Consumer
import viewmodel.BundleViewModelFactory
import app.base.BaseViewModel

/**
 * 带有标题栏的基础 Activity
 */
abstract class BaseTitleActivity<VM : BaseViewModel> : AppCompatActivity() {
    protected lateinit var mTvTitle: TextView
    protected lateinit var mItTitleBack: IconTextView
    protected lateinit var mBtnTitleRight: Button
    protected lateinit var mItTitleRight: IconTextView
    protected lateinit var mIvTitleRight: ImageView
    lateinit var viewModel: VM


    /**
     * Holds every subscription passed to addSubscribe; once disposed it accepts no more.
     */
    private val mCompositeDisposable = CompositeDisposable()


    /**
     * 初始化标题栏
     */
    private fun initTitleBar() {
        // The layout from initLayoutID must contain title_name, title_back, btnRight, title_add
        // and rightImg. The back icon finishes by default, and subclasses can replace that
        // listener.
        mTvTitle = findViewById<TextView>(R.id.title_name)
        mItTitleBack = findViewById<IconTextView>(R.id.title_back)
        mItTitleBack.setOnClickListener {
            finish()
        }
        mItTitleBack.visibility = View.VISIBLE

        mBtnTitleRight = findViewById<Button>(R.id.btnRight)
        mItTitleRight = findViewById<IconTextView>(R.id.title_add)
        mIvTitleRight = findViewById<ImageView>(R.id.rightImg)

        btnLittleStates(mBtnTitleRight)

        window.statusBarColor = ContextCompat.getColor(this, R.color.common_black)
    }

    fun addSubscribe(dispose: Disposable) {
        // After onDestroy has disposed the container, a late subscription is disposed at once
        // instead of being left running.
        if (!mCompositeDisposable.isDisposed) {
            mCompositeDisposable.add(dispose)
        } else {
            dispose.dispose()
        }
    }


    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Set after super.onCreate but before setContentView so the inflated views use AppTheme.
        setTheme(R.style.AppTheme)
        setContentView(initLayoutID())

        //BaseViewModel
        var intent1 = this.intent
        val extras = intent1.extras
        // The extras may be null when the Intent carries none.
        val factory = BundleViewModelFactory(extras)
        val provider = ViewModelProvider(this, factory)
        // The class comes from GenericClassUtil for this activity at index 0 and is cast to
        // Class<VM>. The provider returns the same instance across configuration changes.
        viewModel = provider.get(GenericClassUtil.getInstance(this, 0) as Class<VM>)

        // Tip messages are moved to the main thread because Toast must be shown there.
        var mDisposable_t = viewModel.tipsHandler.compose(RxSchedulers.instance.toMainThread())
                .subscribe(object : Consumer<String> {
                    override fun accept(msg: String) {
                        toast(msg)
                    }

                })
        addSubscribe(mDisposable_t)

        initTitleBar()
        initView()
        initData()
    }

    /**
     * 返回LayoutID
     * @return LayoutID Of Activity
     */
    abstract fun initLayoutID(): Int

    /**
     * 初始化视图
     */
    abstract fun initView()

    /**
     * 初始化数据
     */
    abstract fun initData()

    override fun onDestroy() {
        // Disposing first stops tip toasts and other registered streams from reaching an activity
        // that is being destroyed.
        mCompositeDisposable.dispose()
        super.onDestroy()
    }

    /** Kotlin's view cache, which the Java screens override. */
    open fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)

    /**
     * Does nothing here; subclasses that keep a view cache can clear it.
     */
    open fun `_$_clearFindViewByIdCache`() {}

    fun toast(msg: String) {
        // The application context keeps the toast from holding this activity.
        Toast.makeText(applicationContext, msg, Toast.LENGTH_LONG).show()
    }

    fun toast(@StringRes resId: Int) {
        // Resolves the resource to text, then shows it like the String overload.
        Toast.makeText(applicationContext, getString(resId), Toast.LENGTH_LONG).show()
    }

}
