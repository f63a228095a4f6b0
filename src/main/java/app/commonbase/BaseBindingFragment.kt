package app.commonbase

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

open class BaseBindingFragment<VB : ViewBinding>() : Fragment() {
    var binding: VB? = null
    val mBinding: VB
        get() = binding!!

    lateinit var mToast : Toast

    @SuppressLint("ShowToast")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mToast = Toast.makeText(context, "",Toast.LENGTH_SHORT)
        // the binding class is the type argument; inflate it through its static inflate method
        val type = javaClass.genericSuperclass
        // The first type argument must be the binding class, whose static inflate(LayoutInflater,
        // ViewGroup, Boolean) is looked up by that exact signature; Kotlin's Boolean class maps to
        // primitive boolean here.
        val clazz = (type as ParameterizedType).actualTypeArguments[0] as Class<*>
        val method =
                clazz.getMethod(
                        "inflate",
                        LayoutInflater::class.java,
                        ViewGroup::class.java,
                        Boolean::class.java
                )
        // Passing false leaves attaching to the fragment manager, which adds the returned root to
        // the container itself.
        binding = method.invoke(null, layoutInflater, container, false) as VB
        return binding!!.root
    }

    override fun onDestroyView() {
        // After this, mBinding throws until the next onCreateView.
        binding = null
        super.onDestroyView()
    }

    /**
     * 显示不重复提示文本
     * @param msg 提示文本
     */
    fun showText(msg:String) {
        // Cancelling first replaces a toast still on screen instead of queueing another behind it.
        mToast.cancel()
        mToast.setText(msg)
        mToast.show()
    }

    /**
     * 显示不重复提示文本
     * @param msgResId 提示文本资源ID
     */
    fun showTextRes(@StringRes msgResId: Int) {
        mToast.cancel()
        mToast.setText(getString(msgResId))
        mToast.show()
    }
}
