/*
 * Wraps one request description in an OkHttp call and hands itself to the request manager, which
 * runs it and returns the response as a string stream. Each entry point first rebuilds the request
 * and the call, then keeps the manager's observable, parses each emission into a result type, or
 * passes a string consumer through.
 */
package app.request

import app.common.CommonScope
import app.common.RxSchedulers
import app.common.parseJSON
import com.lordefen.commonsdk.net.bean.BaseResult
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import okhttp3.Call
import okhttp3.Request

class RequestCall(var client: BaseRequest, var mbcRequest: RequestManager) {

    private var request: Request? = null
    var call: Call? = null

    var response: String? = null

    var observable: Observable<String>? = null
    var timeStamp = System.currentTimeMillis()

    fun buildCall() {
        request = client.generateRequest()
        // request type 1 goes through the auth client, everything else through the access client
        call = when(client.requestType) {
            1 -> mbcRequest.authClient.newCall(request)
            else -> mbcRequest.accessClient.newCall(request)
        }
    }

    fun execute(): RequestCall {
        buildCall()
        // Keeps the stream for later subscribers instead of subscribing here.
        observable = mbcRequest.execute(this)
        return this
    }

    fun getFullUrl(): String {
        val stringRequest = StringBuilder()
        stringRequest.append(client.url).append("?")
        val keySet = client.header.keys
        // Header pairs are appended in descending key order, each followed by an ampersand, before
        // the parameter string.
        keySet.sortedDescending().forEach {
            stringRequest.append(it + "=" + client.header[it] + "&")
        }
        stringRequest.append(client.getParamsString())
        val result = stringRequest.toString()
        CommonScope.i("fullUrl", result)
        return result.substring(0, result.length - 2)
    }

    inline fun <reified T : BaseResult> subscribe(onNext: Consumer<in BaseResult>) {
        buildCall()
        mbcRequest.execute(this)
                .map { parseJSON(it, T::class.java) }
                .compose(RxSchedulers.instance.toMainThread())
                .subscribe(onNext, mbcRequest.defaultErrorHandler)
    }

    fun subscribeWithString(onNext: Consumer<String>) {
        buildCall()
        mbcRequest.executeWithString(this, onNext)
    }
}
