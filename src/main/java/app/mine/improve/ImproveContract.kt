/*
 * Pairs a presenter that sends profile updates (nick, gender, server id) with a view that receives
 * the resulting nick and server name.
 */
package app.mine.improve

import contract.BaseContract

interface ImproveContract {
    interface ImprovePresenter : BaseContract.BasePresenter {
        fun updateUserInfo(nick: String = "", gender: Int = 0, serverId: String = "")
    }

    interface ImproveView : BaseContract.BaseView {
        fun getResult(nick: String, serverName: String)
    }
}
