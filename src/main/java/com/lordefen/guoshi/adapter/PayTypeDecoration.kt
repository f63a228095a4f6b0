package com.lordefen.guoshi.adapter

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/** A line between the pay-type rows. */
class PayTypeDecoration(context: Context) : DividerItemDecoration(context, VERTICAL)
