/*
 * One-shot phone-state listener: the first signal-strength callback passes the GSM strength to the
 * callback object and then unregisters from the telephony manager. A null reading skips the
 * callback but still unregisters.
 */
package telephony;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

public final class SignalStrengthListener extends PhoneStateListener {
    public final ContactsAdapter callback;
    public final TelephonyManager telephonyManager;
    public SignalStrengthListener(ContactsAdapter callback, TelephonyManager telephonyManager) {
        this.callback = callback;
        this.telephonyManager = telephonyManager;
    }

    @Override
    public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);
        if (signalStrength != null)
            callback.updateSignalStrength(signalStrength.getGsmSignalStrength());
        // Stop listening after the first reading
        telephonyManager.listen(this, PhoneStateListener.LISTEN_NONE);

    }
}
