/*
 * Base activity that builds its view binding by reflection from the subclass's type argument, uses
 * the binding's root as the content view, and keeps one reusable Toast. onCreate must run before
 * the binding or either toast overload is used: it calls initBinding first and then creates
 * mToast. resultCode ignores its code and shows only the message.
 */
package com.lordefen.commonbase

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BasicActivity<VB : ViewBinding> : AppCompatActivity() {

    protected lateinit var mBinding: VB

    protected lateinit var mToast: Toast

    @Suppress("UNCHECKED_CAST")
    private fun initBinding() {
        val t = javaClass.genericSuperclass
        Log.e("initBinding", t?.toString())
        // Only a superclass that is directly parameterized is handled; otherwise neither mBinding
        // nor the content view is set here.
        if (t is ParameterizedType) {
            val clazz = t.actualTypeArguments[0] as Class<VB>
            // The static inflate(LayoutInflater) method of the binding class is looked up, so it
            // is invoked with a null receiver.
            val method = clazz.getMethod("inflate", LayoutInflater::class.java)
            val vb = method.invoke(null, layoutInflater)
            mBinding = vb as VB
            setContentView(mBinding.root)
        }
    }

    @SuppressLint("ShowToast")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("BasicActivity", "onCreate")
        initBinding()
        mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT)
    }

    /** View lookup that screens (and the MVP bases, which keep a cache) override. */
    open fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)

    open fun `_$_clearFindViewByIdCache`() {}

    protected fun resultCode(code: String, msg: String) {
        toast(msg)
    }

    protected fun toast(@StringRes resID: Int) {
        // Cancelling first makes a quick second call replace the showing message instead of
        // waiting behind it.
        mToast.cancel()
        mToast.setText(getString(resID))
        mToast.show()
    }

    protected fun toast(msg: String) {
        mToast.cancel()
        mToast.setText(msg)
        mToast.show()
    }
}
