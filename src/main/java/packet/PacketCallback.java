package packet;

/** What the red-packet screens hear back from {@link PacketPresenter}. */
public interface PacketCallback {
    /** code "1": result is the cashier page URL for the new packet; else result is the message. */
    void sendPacket(String code, String result);

    void validatePacket(String packet_code, String packet_type);

    void receivePacket(String recive_amount, String packet_state);

    void quaryPacket(String packet_code, String packet_type);
}
