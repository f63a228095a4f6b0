package com.lordefen.minemodule.bean

import com.lordefen.commonsdk.net.bean.BaseResult
import com.lordefen.commonsdk.net.bean.HttpResult

/** Reply of `getCustomerService`: result.account is the service account to chat with. */
class CustomerServiceResult : BaseResult() {
    var msg: String? = null
    var result: HttpResult? = null
}
