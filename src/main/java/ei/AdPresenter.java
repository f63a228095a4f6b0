package ei;

import contract.BaseContract;

/** Splash ad: asks the ad service for the current ad; the answer goes to AdView.adResult. */
public interface AdPresenter extends BaseContract.BasePresenter {
    void getAd();
}
