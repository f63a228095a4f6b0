package contract;

import java.util.List;

import bean.ChatUser;

/** Receives a group's members from {@link presenter.GroupMembersPresenter}. */
public interface GroupMembersView {
    void getGroupMembers(String code, String message, List<ChatUser> chatUsers);
}
