package presenter;

/** Loads public (type 0) or hot (type 1) groups page by page. */
public interface RecommendPresenter {
    void recommendGroups(int type, String cursor);
}
