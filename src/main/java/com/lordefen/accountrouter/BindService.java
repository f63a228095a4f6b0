/*
 * An ARouter provider interface that hands a phone number to bindPhone.
 */
package com.lordefen.accountrouter;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface BindService extends IProvider {

    void bindPhone(String phone);
}
