package com.lordefen.imcomponent.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Root of the chat screen (activity_chat): a ConstraintLayout holding the title bar, the message
 * list, the product card, the recorder tips and the input bar.
 */
class CustomLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr)
