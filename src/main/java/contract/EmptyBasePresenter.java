/*
 * Presenter whose detachView does nothing, for screens without presenter state.
 */
package contract;

public final class EmptyBasePresenter implements BaseContract.BasePresenter {
    @Override
    public void detachView() {

    }
}
