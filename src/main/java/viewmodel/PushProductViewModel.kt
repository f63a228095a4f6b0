/*
 * Pages through the shop's goods from the push-goods endpoint and exposes each page in datas,
 * pairing every item with whether its goods_url is already in checkMap. checkItem and uncheckItem
 * key that map by goods_url, so checks survive further pages and keep the order in which they were
 * made. The first page is requested at construction, and failures go to errorMsg.
 */
package viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.config3.LiveApi
import app.net.ApiClient
import com.alibaba.fastjson.JSON
import com.lordefen.imcomponent.bean.GoodsListBean
import com.lordefen.imsdk.model.bean.Pair
import kotlinx.coroutines.launch

/**
 * My products or auction lots (push_type push_product / push_auction) to push into a chat; at most
 * nine are checked (checkMap), the screen sends them back as pushResult.
 */
class PushProductViewModel(bundle: Bundle) : BundleViewModel(bundle) {
    val type: String = bundle.getString("push_type") ?: "push_product"
    val shops = MutableLiveData<String>()
    val datas = MutableLiveData<List<Pair<GoodsListBean, Boolean>>>()
    val errorMsg = MutableLiveData<String>()
    val checkMap = LinkedHashMap<String, GoodsListBean>()
    private var page = 1

    init {
        loadMore()
    }

    fun checkItem(data: GoodsListBean) {
        checkMap[data.goods_url ?: ""] = data
    }

    fun uncheckItem(data: GoodsListBean) {
        checkMap.remove(data.goods_url ?: "")
    }

    /** The next page of goods (20 a page). */
    fun loadMore() {
        netScope.launch {
            // Type 2 is sent for auctions and 1 for every other push_type.
            val params = hashMapOf<String, Any>("type" to if (type == "push_auction") 2 else 1, "page" to page)
            // An empty reply is parsed as an empty object, so it fails the code check below
            // instead of throwing.
            val reply = JSON.parseObject(ApiClient.getInstance().generatePost(LiveApi.PUSH_GOODS_LIST, 1, params).ifEmpty { "{}" })
            val result = reply.getJSONObject("result")
            if (reply.getString("code") != "1" || result == null) {
                errorMsg.postValue(result?.getString("msg") ?: "网络在开小差，请稍候重试！")
                return@launch
            }
            // The page advances only after a good reply, so a failed page is requested again on
            // the next call.
            page++
            result.getString("shop_name")?.takeIf { it.isNotEmpty() }?.let { shops.postValue(it) }
            val list = JSON.parseArray(result.getString("data") ?: "[]", GoodsListBean::class.java)
            datas.postValue(list.map { Pair(it, checkMap.containsKey(it.goods_url ?: "")) })
        }
    }
}
