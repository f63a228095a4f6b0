package com.lordefen.imsdk.model.entity

// The IM store's entities under the names some callers use; each is one class in app.group.model.
typealias Group = app.group.model.Group2
typealias User = app.group.model.UserInfo
typealias Message = app.group.model.Message2
typealias Friend = app.group.model.Friend
typealias Conversation = app.group.model.Conversation
typealias GroupMember = app.group.model.GroupMember
