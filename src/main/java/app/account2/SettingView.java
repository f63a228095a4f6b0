/*
 * Declares account-setting actions: confirming, setting and resetting a password, binding WeChat,
 * and querying account or user info status.
 */
package app.account2;

public interface SettingView {

    void accountInfo();

    void confirmOldPsd(String oldPsd);

    void settingPsd(String newPsd, String confirmPsd);

    void resetPsd(String smsCode, String newPsd, String confirmPsd);

    void bindWeChat(String code);

    void getUserInfoStatus();

}
