/*
 * Base activity for screens that pair a view binding with a view model and show the view model's
 * tips as toasts. onCreate builds the view model through ExtrasFactory using the intent extras, so
 * subclasses may read viewModel only after super.onCreate returns. Rx subscriptions collected with
 * addSubscribe are cleared in onDestroy.
 */
package com.lordefen.commonbase.mvvm

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.base.BaseViewModel
import app.commonbase.ExtrasFactory
import app.commonbase.GenericClassUtil
import com.lordefen.commonbase.BasicActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class MBCNoTitleActivity<VB : ViewBinding, VM : BaseViewModel> : BasicActivity<VB>() {

    companion object {
        const val TAG = "MBCNoTitleActivity"

    }

    lateinit var viewModel: VM
    /**
     * Only clear() is called on this composite, never dispose(), so it stays usable and
     * addSubscribe keeps accepting new disposables.
     */
    val mCompositeDisposable = CompositeDisposable();

    fun addSubscribe(dispose: Disposable) {
        if (!mCompositeDisposable.isDisposed) {
            mCompositeDisposable.add(dispose)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The class returned by GenericClassUtil for this activity and index 1, cast to Class<VM>,
        // selects the view model that the provider creates or reuses.
        viewModel = ViewModelProvider(
            this,
            ExtrasFactory(intent.extras)
        ).get(
            GenericClassUtil.getInstance(
                this,
                1
            ) as Class<VM>
        )
        // Errors from the tips stream are ignored
        addSubscribe(viewModel.tipsHandler.subscribe({
            toast(it)
        }, {
        }))

    }

    override fun onDestroy() {
        super.onDestroy()
        // clear() disposes every tracked subscription, including the tips subscription, so no
        // toast runs after destroy.
        mCompositeDisposable.clear()
    }
}
