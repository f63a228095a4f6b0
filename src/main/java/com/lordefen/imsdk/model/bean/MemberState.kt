package com.lordefen.imsdk.model.bean

/** A friend's place in a member picker: already in the group, chosen now, or not chosen (bit values). */
enum class MemberState(val value: Int) {
    STATE_IN(1), STATE_CHOOSE(2), STATE_UN_CHOOSE(4)
}
