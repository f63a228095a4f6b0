package app.message2

// The friend ⋈ user join row, under the name the friend DAO callers use.
typealias Friend = model.FriendDetail
