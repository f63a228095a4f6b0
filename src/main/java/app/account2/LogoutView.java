/*
 * Callback contract with a single no-argument logout notification.
 */
package app.account2;

public interface LogoutView {

    void logout();

}
