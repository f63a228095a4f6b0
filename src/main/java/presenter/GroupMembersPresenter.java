package presenter;

/** Loads the members of one group. */
public interface GroupMembersPresenter {
    void getGroupMembers(String groupId);
}
