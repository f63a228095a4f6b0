/*
 * A generic base for portrait screens without a title bar that sets up the layout, view model and
 * toast handling before handing control to subclasses. onCreate runs in a fixed order: orientation
 * and theme, the layout from initLayoutID, a reusable toast, the view model, a subscription that
 * shows the view model's tips as toasts, then initView and initData. Subscriptions are collected
 * in one CompositeDisposable that onDestroy clears.
 */
package com.lordefen.imcomponent.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import commonbase.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.base.BaseViewModel
import app.common.RxSchedulers
import app.commonbase.GenericClassUtil
import android.view.View
import viewmodel.BundleViewModelFactory

abstract class NoTitleBaseActivity<T : BaseViewModel> : AppCompatActivity() {

    lateinit var viewModel: T
    private var currentToast: Toast? = null
    /**
     * Holds every subscription added through addSubscribe. The clear() in onDestroy disposes them
     * but does not dispose the container, so the isDisposed check in addSubscribe still passes
     * afterward.
     */
    private val compositeDisposable = CompositeDisposable()

    private fun updateStatusBarColor() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.common_black)
    }

    fun addSubscribe(dispose: Disposable) {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.add(dispose)
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setTheme(R.style.AppTheme)
        setContentView(initLayoutID())
        // One Toast is reused so a new message cancels the previous one instead of queuing behind
        // it. After onDestroy this becomes null, so toast calls do nothing.
        currentToast = Toast.makeText(this, "", Toast.LENGTH_LONG)
        // Index 0 selects the subclass's type argument T as the view model class. The factory
        // receives the intent extras, which may be null.
        viewModel = ViewModelProvider(this, BundleViewModelFactory(intent.extras))
            .get(GenericClassUtil.getInstance(this, 0) as Class<T>)

        addSubscribe(viewModel.tipsHandler.compose(RxSchedulers.toMainThread()).subscribe{ toast(it) })

        updateStatusBarColor()
        // initView runs before initData, so data loading can rely on views already being set up.
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
        currentToast = null
    }

    /** Kotlin's view cache, which the Java screens override. */
    open fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)

    open fun `_$_clearFindViewByIdCache`() {}

    fun toast(msg: String) {
        currentToast?.cancel()
        currentToast?.setText(msg)
        currentToast?.show()
    }

    fun toast(@StringRes resId: Int) {
        currentToast?.cancel()
        currentToast?.setText(getString(resId))
        currentToast?.show()
    }

    fun showKeyboard(editText: EditText) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Focus is requested first because showSoftInput targets the focused view.
        editText.requestFocus()
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    abstract fun initLayoutID(): Int

    abstract fun initView()

    abstract fun initData()
}
