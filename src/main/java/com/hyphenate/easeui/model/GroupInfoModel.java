/*
 * Checks whether a group has a stored notice and, if so, passes it to the ChangResult listener
 * supplied at construction.
 */
package com.hyphenate.easeui.model;

import com.lordefen.commonsdk.CommonApplication;
import com.hyphenate.easeui.modelimpl.NoticeDaoImpl;

import bean.NoticeBean;

public class GroupInfoModel {
    private ChangResult changResult;

    public interface ChangResult {
        void changeResult(NoticeBean noticeBean);

        /**
         * isShowNotice only uses the NoticeBean overload.
         */
        void changeResult(String notice, String temp, Object object);
    }

    public GroupInfoModel(ChangResult cr) {
        changResult = cr;
    }


    /**
     * 查询群公告，存在时回调给监听者
     */
    public void isShowNotice(String groupHXId) {

        NoticeBean noticeBean = new NoticeDaoImpl(CommonApplication.getContext()).queryNotice(groupHXId);
        // A null result means no notice is stored, and the listener is not called.
        if (noticeBean != null) {
            changResult.changeResult(noticeBean);
        }

    }


}
