package presenter;

import com.hyphenate.easeui.MyHelper;

import java.util.ArrayList;
import java.util.List;

import app.group.model.GroupMember;
import app.repository.GroupRepository;
import bean.ChatUser;
import contract.GroupMembersView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Reads a group's members from the IM store (kept in step with the server by the IM manager),
 * records each member's group nickname in {@link MyHelper#getShowNick()} and hands the members to
 * the view: code "1" with the list, or "-1" with the error.
 */
public class GroupMembersPresenterImpl implements GroupMembersPresenter {
    private final GroupMembersView view;

    public GroupMembersPresenterImpl(GroupMembersView view) {
        this.view = view;
    }

    @Override
    public void getGroupMembers(String groupId) {
        GroupRepository.instance.getGroupMembersByGroupId(groupId).firstElement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(members -> view.getGroupMembers("1", "", toChatUsers(members)),
                        e -> view.getGroupMembers("-1", String.valueOf(e.getMessage()), new ArrayList<>()));
    }

    private static List<ChatUser> toChatUsers(List<GroupMember> members) {
        List<ChatUser> users = new ArrayList<>();
        for (GroupMember m : members) {
            if (m.getAlias() != null && !m.getAlias().isEmpty()) {
                MyHelper.getInstance().getShowNick().put(m.getUserID() + m.getGroupID(), m.getAlias());
            }
            ChatUser u = new ChatUser();
            u.setHuanxin_user(m.getUserID());
            u.setName(m.getUserName());
            u.setAvatar(m.getUserAvatar());
            users.add(u);
        }
        return users;
    }
}
