/*
 * Single-method callback that delivers a trade_state string to its implementer.
 */
package app.payment;

public interface PayBackCallback {

    void payBack(String trade_state);
}
