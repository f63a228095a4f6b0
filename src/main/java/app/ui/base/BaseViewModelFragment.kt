/*
 * Gives fragments a view model of their generic type and a fixed setup order. onCreateView
 * inflates the layout from initLayoutID. onActivityCreated builds the view model from the fragment
 * arguments and then calls initView and initData in that order. Both hooks can therefore use
 * viewModel.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.BaseViewModel
import app.commonbase.GenericClassUtil
import viewmodel.BundleViewModelFactory

abstract class BaseViewModelFragment<VM : BaseViewModel>:Fragment(){

      /**
       * Reading viewModel before onActivityCreated throws UninitializedPropertyAccessException.
       */
      lateinit var  viewModel:VM

      abstract fun  initLayoutID():Int

      abstract fun initView()

      abstract fun  initData()

      override fun onActivityCreated(savedInstanceState: Bundle?) {
          super.onActivityCreated(savedInstanceState)
          val factory =  BundleViewModelFactory(arguments)
          @Suppress("UNCHECKED_CAST")
          val viewModelClass=GenericClassUtil.getInstance(this,0) as Class<VM>
          // The provider is scoped to this fragment, so the factory builds a new instance only
          // when none is stored yet.
          viewModel = ViewModelProvider(this,factory).get(viewModelClass)
          initView()
          initData()
      }

      override fun onCreateView(
          inflater: LayoutInflater,
          container: ViewGroup?,
          savedInstanceState: Bundle?
      ): View? {
          return inflater.inflate(initLayoutID(),container,false)
      }

      override fun onDestroyView() {
          super.onDestroyView()
      }

}
