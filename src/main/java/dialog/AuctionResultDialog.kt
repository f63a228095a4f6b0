/*
 * Shows the auction result as a dialog whose whole view is built in code: a vertical white panel
 * with a title line and one detail line naming the winner, the price and the goods. Tapping the
 * panel or anywhere outside it closes the dialog.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.lordefen.livemodule.bean.GoodsData

/** Tells the room who won the auction and at what price; a tap closes it. */
class AuctionResultDialog(context: Context, private val data: GoodsData?, themeResId: Int) : Dialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER
        layout.setBackgroundColor(Color.WHITE)
        // The padding values are raw pixels, not density-scaled units.
        layout.setPadding(48, 48, 48, 48)
        val title = TextView(context)
        title.text = "拍卖成功"
        title.textSize = 18f
        title.setTextColor(Color.BLACK)
        val detail = TextView(context)
        // A null data or field shows as an empty name and a price of 0.00. Price text that will
        // not parse also becomes 0, and "1200.5" is shown as 1200.50.
        detail.text = "${data?.name ?: ""} 以 ￥${String.format("%.2f", data?.price?.toFloatOrNull() ?: 0f)} 拍得 ${data?.goods_name ?: ""}"
        detail.setTextColor(Color.DKGRAY)
        layout.addView(title)
        layout.addView(detail)
        layout.setOnClickListener { dismiss() }
        setContentView(layout)
        setCanceledOnTouchOutside(true)
    }
}
