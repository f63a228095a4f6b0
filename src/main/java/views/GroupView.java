package views;

import android.content.ContentValues;

import com.lordefen.imsdk.model.compatible_bean.Group;

import bean.NoticeBean;

/** What the older group screens hear back from {@link presenter.GroupPresenter}. */
public interface GroupView {
    void addResult(String message, String groupId);

    void exitResult(String message, String flag);

    void dismissResult(String message, String flag);

    void changeResult(String message, String flag, ContentValues values);

    /** flag "1": the group with its memberList; else message says why. */
    void getGroupMembers(String flag, Group groupInfo, String message);

    void deleteMember(String flag, String message);

    void getGroupDetail(String flag, Object object);

    void addGroupResult(String flag, String message);

    void getNoticeResult(NoticeBean noticeBean, int mode);

    void getMemberSettingResult(String no_disturb_flag, String notice_flag, int pin_flag);
}
