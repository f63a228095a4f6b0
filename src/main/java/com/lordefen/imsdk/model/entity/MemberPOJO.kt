package com.lordefen.imsdk.model.entity

import app.group.model.GroupMember

/** One tile of a group member grid: a member, or the add / delete tile (member null). */
class MemberPOJO(var member: GroupMember?, var type: MemberType) {
    enum class MemberType { MEMBER_NORMAL, MEMBER_ADD, MEMBER_DELETE }

    override fun toString() = "MemberPOJO(member=$member, type=$type)"
}
