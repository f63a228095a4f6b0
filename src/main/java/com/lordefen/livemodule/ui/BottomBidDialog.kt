package com.lordefen.livemodule.ui

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.live.dialog.BidDialog
import com.lordefen.livemodule.activity.LiveRoomActivity
import com.lordefen.livemodule.livebean.AuctionInfo
import java.util.Locale

/**
 * The audience's bid sheet: shows BidDialog for the current auction and sends the chosen price
 * to the room's presenter (auctionBid).
 */
class BottomBidDialog : DialogFragment() {
    private lateinit var auctionInfo: AuctionInfo
    private var bidPrice = 0f
    private var isSelf = false
    private var bidDialog: BidDialog? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Brought back by the system (rotation, restored process) with no auction handed in: the
        // sheet closes, and the product card opens a new one.
        if (!::auctionInfo.isInitialized) return super.onCreateDialog(savedInstanceState).also { dismissAllowingStateLoss() }
        val dialog = BidDialog(requireContext(), auctionInfo)
        dialog.bidPrice = bidPrice
        bidDialog = dialog
        return dialog
    }

    override fun onStart() {
        super.onStart()
        val dialog = bidDialog ?: return
        dialog.setOnBidButtonClickListener { price ->
            (activity as? LiveRoomActivity)?.livePresenter?.auctionBid(String.format(Locale.US, "%.2f", price))
        }
        if (isSelf) dialog.notifyAuctionChange(auctionInfo.price, true)
    }

    fun notifyAuctionChange(price: Float, isSelf: Boolean) {
        bidDialog?.notifyAuctionChange(price, isSelf)
    }

    fun changeAuction(auctionInfo: AuctionInfo) {
        this.auctionInfo = auctionInfo
        bidDialog?.changeAuction(auctionInfo)
    }

    fun notifyBidFailed() {
        bidDialog?.notifyBidFailed()
    }

    companion object {
        /** [isSelf]: the current user holds the highest bid already. */
        fun newInstance(auctionInfo: AuctionInfo, bidPrice: Float, isSelf: Boolean): BottomBidDialog {
            val dialog = BottomBidDialog()
            dialog.auctionInfo = auctionInfo
            dialog.bidPrice = bidPrice
            dialog.isSelf = isSelf
            return dialog
        }
    }
}
