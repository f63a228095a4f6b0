/*
 * Reports an upload run to a listener: the starting count, percent progress, per-file completion
 * or cancellation keyed by file id, the final upload list, and messages.
 */
package com.lordefen.guoshi.presenter;

import com.lordefen.guoshi.bean.FileUpload;

import java.util.List;

public interface DataCallBackInterFace {

    void onBegin(int uploadNum);

    void onUploading(int percent);   //上传中

    /**
     * @param outerList 成功后返回doc中的url
     */
    void onHasComplete(int fileId,List<FileUpload> outerList);

    void onFinished(List<FileUpload> fileUploads);

    void onCall(String msg);

    void onCancel(int fileId);
}
