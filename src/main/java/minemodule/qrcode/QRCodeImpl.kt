/*
 * Presenter that looks up a group or the current user on an IO coroutine and reports a result code
 * plus payload to the view. Codes are "1" with the object, "0" with a message when the group is
 * not found, and "403" with null when no user is set. Once detachView clears the view, results are
 * dropped.
 */
package minemodule.qrcode

import app.common.BitmapUtils
import app.profile.ProfileQRCodeContract
import app.repository.GroupManager
import app.repository.IMRepository
import app.util.LogUtils
import com.lordefen.commonsdk.CommonApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QRCodeImpl(qrV: ProfileQRCodeContract.ProfileQRCodeView?) : ProfileQRCodeContract.ProfileQRCodePresenter {
    private var qrView = qrV
    override fun detachView() {
        qrView = null
    }

    override fun getGroupQRCode(groupId: String?) {
        CoroutineScope(Dispatchers.IO).launch {
            // A null groupId is looked up as the empty string.
            val group = GroupManager.getExistGroupById(groupId?:"")
            if(group!=null){
                // The avatar is loaded before the group reaches the view.
                BitmapUtils.loadImage(CommonApplication.context, (group!!).avatar)
                qrView?.getQRCode("1", group!!)
            }else{
                qrView?.getQRCode("0", "网络在开小差，请稍候重试！")
            }
        }
    }

    override fun getProfileQRCode() {
        CoroutineScope(Dispatchers.IO).launch {
            val account = IMRepository.currentUser
            if(account == null){
                qrView?.getQRCode("403", null)
            }else{
                try {
                    // The callback runs on an IO thread, and anything it throws is only logged.
                    qrView?.getQRCode("1", account)
                }catch (e:Exception){
                    LogUtils.e("获取bit出错", e.toString())
                }
            }
        }
    }
}
