/*
 * Resolves a video message's snapshot URL and video URL through two SDK callbacks and blocks the
 * calling thread until both answer. Each callback writes its URL onto the shared message and then
 * offers a flag into its own deque. The message is inserted only if at least one request
 * succeeded.
 */
package app.repository

import app.alert2.ImHolder
import app.group.model.Message2
import com.tencent.imsdk.TIMSnapshot
import com.tencent.imsdk.TIMValueCallBack
import com.tencent.imsdk.TIMVideoElem
import java.util.concurrent.LinkedBlockingDeque

fun configVideoMessageCoroutine(
    snapshotInfo: TIMSnapshot,
    message: Message2,
    element: TIMVideoElem,
    conversationType: Int
) {
    // Each callback offers one flag, and take() below waits for it.
    val snapshotResult = LinkedBlockingDeque<Boolean>()
    val urlResult = LinkedBlockingDeque<Boolean>()
    //  获取视频的截图
    snapshotInfo.getUrl(object : TIMValueCallBack<String?> {
        override fun onError(code: Int, desc: String?) {
            snapshotResult.offer(false)
            ImHolder.e("获取视频截图失败", "p0 :$code p1 :$desc")
        }

        override fun onSuccess(url: String?) {
            message.videoSnapshotUrl = url
            ImHolder.e("获取视频截图成功", "p0 :$url ")
            // The flag is offered after the URL is set, so once take() returns, this thread sees
            // the field.
            snapshotResult.offer(true)
        }

    })
    //  获取视频的url
    element.videoInfo.getUrl(object : TIMValueCallBack<String?> {
        override fun onError(code: Int, desc: String?) {
            urlResult.offer(false)
            ImHolder.e("获取视频url失败", "p0 :$code p1 :$desc")
        }

        override fun onSuccess(url: String?) {
            message.videoPath = url
            ImHolder.e("下载视频截图成功", "p0 :$url ")
            urlResult.offer(true)

        }

    })
    //  只要其中一个能成功获取到数据即可
    // Both answers are awaited first, so the message is stored with whatever both calls gave.
    val snapshotOk = snapshotResult.take()
    val urlOk = urlResult.take()
    // Example: snapshot fails and URL succeeds gives false || true, so the message is inserted
    // without a snapshot URL; two failures insert nothing.
    if (snapshotOk || urlOk) {
        //  导入消息到数据库当中
        MessageRepository.insertMessage(message, conversationType)
    }
}
