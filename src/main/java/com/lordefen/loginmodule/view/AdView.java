package com.lordefen.loginmodule.view;

import contract.BaseContract;

/** The splash screen's side of AdPresenter: code "1" with the ad list, anything else no ad. */
public interface AdView extends BaseContract.BaseView {
    void adResult(String code, Object result);
}
