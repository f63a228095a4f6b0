/*
 * Base for view models: an IO coroutine scope and an Rx subscription bag, both ended in onCleared,
 * plus a subject that relays toast text to its observers.
 */
package app.base

import android.os.Bundle
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

abstract class BaseViewModel(val extras: Bundle? = null) : ViewModel() {

	/**
	 * A supervisor job, so one failed coroutine does not cancel its siblings.
	 */
	val viewModelJob = SupervisorJob()
	var netScope = CoroutineScope(Dispatchers.IO + viewModelJob)

	val compositeDisposable = CompositeDisposable()
	private val defaultErrorHandler: PublishSubject<String> = PublishSubject.create()

	val tipsHandler: PublishSubject<String> = PublishSubject.create()

	/**
	 * 添加订阅
	 */
	fun addSubscribe(disposable: Disposable) {
		compositeDisposable.add(disposable)
	}

	/**
	 * 清除订阅
	 */
	override fun onCleared() {
		super.onCleared()
		compositeDisposable.clear()
		// Cancels coroutines under this job, including those in netScope unless it was reassigned.
		viewModelJob.cancel()
	}

	/**
	 * Toast
	 */
	fun showToast(message: String) {
		tipsHandler.onNext(message)
	}

	fun onDataError(code: Int, error: String) {
	}
}
