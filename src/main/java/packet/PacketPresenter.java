package packet;

/** Red-packet requests to the server. */
public interface PacketPresenter {
    /** Fees in cents; to_type "user"/"group"; packet_type "single", "multi_multi" or "multi_single". */
    void sendRedPacket(String total_fee, String single_fee, String to_type, String to_id, String packet_type,
                       String message, String num);
}
