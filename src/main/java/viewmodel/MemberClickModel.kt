package viewmodel

/** What the member grid's clicks (MemberItemClickListener) need from the group members and group details view models. */
interface MemberClickModel {
    val groupID: String?
    fun performIntent(userID: String, intent: (Int) -> Unit)
}
