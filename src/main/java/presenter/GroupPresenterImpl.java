/*
 * Reads the first member list the repository emits for a group on an io thread. On the main thread
 * it wraps the members into a Group for the view with code "1"; an error gives "-1", no group and
 * the error's message.
 */
package presenter;

import com.lordefen.imsdk.model.compatible_bean.Group;
import com.lordefen.imsdk.model.compatible_bean.UserFriend;

import java.util.ArrayList;
import java.util.List;

import app.group.model.GroupMember;
import app.repository.GroupRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import views.GroupView;

/** Reads a group's members from the IM store (kept in step with the server by the IM manager). */
public class GroupPresenterImpl implements GroupPresenter {
    private final GroupView view;

    public GroupPresenterImpl(GroupView view) {
        this.view = view;
    }

    @Override
    public void getGroupMembers(String groupId) {
        // firstElement takes one emission, so later changes to the stored members do not reach the
        // view.
        GroupRepository.instance.getGroupMembersByGroupId(groupId).firstElement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(members -> {
                    List<UserFriend> list = new ArrayList<>();
                    for (GroupMember m : members) {
                        UserFriend f = new UserFriend();
                        f.setAccount(m.getUserID());
                        f.setName(m.getUserName());
                        f.setAvatar(m.getUserAvatar());
                        list.add(f);
                    }
                    Group group = new Group();
                    group.setGroup_account(groupId);
                    group.setMemberList(list);
                    // The member count is the size of the list just built.
                    group.setMember_count(list.size());
                    view.getGroupMembers("1", group, "");
                }, e -> view.getGroupMembers("-1", null, String.valueOf(e.getMessage())));
    }
}
