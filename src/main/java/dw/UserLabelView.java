package dw;

/** Receives the contact-label answers of {@link dt.ContactLabelPresenter}. */
public interface UserLabelView {
    void deleteLabelResult(String state, String msg);

    /** state "1": obj is a dq.HttpResponse.HttpResultData; else obj is the message. */
    void getContactLabelResult(String state, Object obj);

    void updateLabelResult(String state, String msg);
}
