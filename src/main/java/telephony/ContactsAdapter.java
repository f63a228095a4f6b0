package telephony;

/** Told the GSM signal strength that SignalStrengthListener reads once. */
public interface ContactsAdapter {
    void updateSignalStrength(int strength);
}
