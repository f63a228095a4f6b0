package view;

import imbean.AudienceListData;

/** The viewer list screen as {@link presenter.IAudiencePresenter} drives it. */
public interface IAudienceView {
    void onGetAudienceListSuccess(AudienceListData audienceList);

    void onGetAudienceListFailed();

    /** The next page was appended to the first page's list. */
    void onLoadAudienceSuccess(boolean hasMoreData);

    void onLoadAudiencesFailed();
}
