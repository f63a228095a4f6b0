/*
 * Contract for three phone operations, each given a country code and phone number.
 */
package account;

public interface BindPhoneView {
    void confirmCode(String country_code, final String phone);

    void bindPhone(String country_code, String confirm_code, String phone);

    void getForgetCode(String country_code, final String phone);
}
