package presenter;

/** Loads a live room's viewers: the first page, then one more page per call. */
public interface IAudiencePresenter {
    void getAudienceList();

    void loadMoreAudience();
}
