package presenter;

/** Group requests of the older group screens. */
public interface GroupPresenter {
    void getGroupMembers(String groupId);
}
