/*
 * Uploads image files through the Qiniu Android SDK and relays its callbacks to the app's
 * ProgressListener and OnUploadCompleteListener. uploadImageByServiceId takes key, token and a
 * zone index from the caller and hands them to the private uploadImage. uploadSingleImage and
 * uploadSingleImageJVM instead pass a path to a fresh QiNiuImageUploadProcessor, whose startUpload
 * fetches those values through requestUploadInfo. Both paths map zone indexes alike and build
 * equal SDK configurations.
 */
package image.upload

import app.common.CommonScope
import com.qiniu.android.common.AutoZone
import com.qiniu.android.common.FixedZone
import com.qiniu.android.common.Zone
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UpProgressHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import log.Logger
import org.json.JSONObject

object ImageUploadUtil {
    /**
     * Pieces are 2 MiB and the threshold is 10 MiB, so a 25 MiB file goes up in 13 pieces and an 8
     * MiB file in one request.
     */
    private const val DEFAULT_CHUNK_SIZE = 1024 * 1024 * 2
    private const val DEFAULT_PUT_THRESH_HOLD = 1024 * 1024 * 10
    private const val DEFAULT_RESPONSE_TIMEOUT = 600
    private const val DEFAULT_RETRY_MAX = 5

    private fun uploadImage(
        key: String,
        serverId: String,
        token: String,
        file: File?,
        zone: Zone,
        handler: UpCompletionHandler,
        progressHandler: UpProgressHandler
    ) {
        // A null file returns silently, so neither handler is ever called and the caller gets no
        // completion.
        if (file == null) return
        val configuration = Configuration.Builder()
            .chunkSize(DEFAULT_CHUNK_SIZE)  // 分片上传时，每片的大小
            .useHttps(true)                               // 是否使用https上传域名
            .putThreshhold(DEFAULT_PUT_THRESH_HOLD)   // 启用分片上传阀值
            .responseTimeout(DEFAULT_RESPONSE_TIMEOUT)              // 服务器响应超时
            .retryMax(DEFAULT_RETRY_MAX)                          // 重试次数
            .zone(zone)
            .urlConverter(UploadHostConverter)
            .build()
        val uploadManager = UploadManager(configuration)

        // Qiniu custom variables need the x: prefix; this one carries serverId along with the
        // upload.
        val mun = HashMap<String, String>()
        mun["x:serverId"] = serverId
        // The positional arguments are the params map, no MIME type, CRC check off, the progress
        // handler and no cancellation signal.
        val uploadOptions = UploadOptions(mun, null , false, progressHandler, null)
        uploadManager.put(file, key, token, handler, uploadOptions)
    }

    /**
     * This is a getter, not a stored value: every access creates a new processor, so each upload
     * has its own listeners.
     */
    private val mImageUploadProcessor :ImageUploader get() = QiNiuImageUploadProcessor()

    /**
     * This is the same call as uploadSingleImageJVM but moved onto Dispatchers.IO; the JVM variant
     * runs on whatever thread calls it.
     */
    suspend fun uploadSingleImage(
        path: String,
        handler: OnUploadCompleteListener?,
        progressHandler: ProgressListener?
    ) = withContext(Dispatchers.IO) {
        mImageUploadProcessor.uploadImage(path, handler, progressHandler)
    }

    fun uploadSingleImageJVM(
        path: String,
        handler: OnUploadCompleteListener?,
        progressHandler: ProgressListener?
    ) {

          mImageUploadProcessor.uploadImage(path, handler, progressHandler)
    }

    @JvmStatic
    fun uploadImageByServiceId(
        key: String,
        serverId: String,
        token: String,
        fileId: String?,
        zone: Int,
        uploadProcess:ProgressListener,
        uploadComplete:OnUploadCompleteListener
    ) {
        val mFile = File(fileId)
        // Indexes 0 to 4 pick a fixed region; any other value, e.g. 7 or -1, falls back to
        // AutoZone.
        val zone = when (zone) {
            0 -> FixedZone.zone0
            1 -> FixedZone.zone1
            2 -> FixedZone.zone2
            3 -> FixedZone.zoneNa0
            4 -> FixedZone.zoneAs0
            else -> AutoZone.autoZone
        }
        val progressHandler =  object : UpProgressHandler {
            override fun progress(s: String?, percent: Double) {
                Logger.i("七牛上传文件进度", percent.toString())
                uploadProcess.process(percent)
            }
        }
        val completionHandler = object :UpCompletionHandler{
            // The result echoes the caller's key and serverId rather than reading them from the
            // response; only status comes from the SDK, via info.isOK.
            override fun complete(s: String?, info: ResponseInfo, res: JSONObject?) {
                val result = UploadImageResult()
                result.key = key
                result.serviceID = serverId
                result.status = info.isOK
                uploadComplete.onComplete(result)
                Logger.i("七牛上传文件完成","key : $key info : $info res : ${res}")
            }
        }
        uploadImage(key, serverId, token, mFile, zone, completionHandler, progressHandler)
    }

/**
 * This uploader works from a path: key, token, zone and server id come from requestUploadInfo
 * instead of the caller, and results go to the inherited completeListener and progressListener.
 */
class QiNiuImageUploadProcessor(): ImageUploader(){
    /**
     * These repeat the ImageUploadUtil constants as instance fields, so changing one set leaves
     * the other path unchanged.
     */
    private val defaultChunkSize = 1024 * 1024 * 2
    private val defaultPutThreshHold = 1024 * 1024 * 10
    private val defaultResponseTimeout = 600
    private val defaultRetryMax = 5

        override fun startUpload(path: String) {
           val uploadInfo = requestUploadInfo(path)
            val emptyResult = UploadImageResult()
            CommonScope.i("uploadInfoResult", uploadInfo.toString())
            if(uploadInfo?.code == 1) {
                val data = uploadInfo.result
                // data.action selects the zone with the same 0 to 4 mapping as
                // uploadImageByServiceId.
                val zone = when(data.action){
                    0 -> FixedZone.zone0
                    1 -> FixedZone.zone1
                    2 -> FixedZone.zone2
                    3 -> FixedZone.zoneNa0
                    4 -> FixedZone.zoneAs0
                    else ->  AutoZone.autoZone
                }
                val configuration = Configuration.Builder()
                    .chunkSize(defaultChunkSize)  // 分片上传时，每片的大小
                    .useHttps(true)                               // 是否使用https上传域名
                    .putThreshhold(defaultPutThreshHold)   // 启用分片上传阀值
                    .responseTimeout(defaultResponseTimeout)              // 服务器响应超时
                    .retryMax(defaultRetryMax)                          // 重试次数
                    .zone(zone)
                    .urlConverter(UploadHostConverter)
                    .build()
                val uploadManager = UploadManager(configuration)

                val completionHandler = object :UpCompletionHandler{
                    override fun complete(s: String?, info: ResponseInfo, res: JSONObject?) {
                        Logger.i("上传图片结果", info.toString())
                        val result = UploadImageResult()
                        result.status = info.isOK
                        // Only the first entry of parameters is read, here and for the key and
                        // serverId below.
                        result.serviceID = data?.parameters?.get(0)?.serverId
                        result.key = data.parameters?.get(0)?.key
                        completeListener?.onComplete(result)
                    }

                }
                // A missing serverId becomes an empty string because the map only holds non-null
                // values.
                val serverId = data.parameters?.get(0)?.serverId ?: ""
                val mun = HashMap<String, String>()
                mun["x:serverId"] = serverId
                val progressHandler = object : UpProgressHandler {
                    override fun progress(s: String?, percent: Double) {
                        progressListener?.process(percent)
                    }
                }
                val uploadOptions = UploadOptions(mun, null , false, progressHandler, null)
                val file = File(path)
                val key = data.parameters?.get(0)?.key
                val token = data.token
                uploadManager.put(file, key, token, completionHandler, uploadOptions)
            }else{
                // A null uploadInfo or any code other than 1 is reported through the same listener
                // with a default-constructed result rather than an exception.
                completeListener?.onComplete(emptyResult)
            }
        }

    }
}
