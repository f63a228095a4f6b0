package app.commonbase

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes a screen's view model, handing it the screen's intent extras when it takes them. */
class ExtrasFactory(private val extras: Bundle?) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val withExtras = modelClass.constructors.firstOrNull {
            it.parameterTypes.size == 1 && it.parameterTypes[0] == Bundle::class.java
        }
        @Suppress("UNCHECKED_CAST")
        return (withExtras?.newInstance(extras) ?: modelClass.getConstructor().newInstance()) as T
    }
}
