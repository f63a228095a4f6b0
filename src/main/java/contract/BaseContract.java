package contract;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001:\u0002\u0002\u0003\u00a8\u0006\u0004", d2 = {"Lcom/lordefen/commonbase/mvp/contract/BaseContract;", "", "BasePresenter", "BaseView", "commonbase_release"}, k = 1, mv = {1, 1, 15})
public interface BaseContract {

    public interface BasePresenter {
        public abstract void detachView();
    }

    public interface BaseView {
    }
}
