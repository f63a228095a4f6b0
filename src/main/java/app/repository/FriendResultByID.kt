package app.repository

/** The getUserInfo reply read for a friend: the same shape as a user reply. */
typealias FriendResultByID = com.lordefen.imsdk.model.bean.UserResult
