package contract;

/** Receives a page of recommended groups from {@link presenter.RecommendPresenter}. */
public interface GroupListView {
    /** code "1": listeners is the page's List of bean.GroupBean, nextCursor the served page while more follow (else null); otherwise nextCursor is the message. */
    void recommendGroups(String code, String nextCursor, Object listeners);
}
