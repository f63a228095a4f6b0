package dt;

/** The contact-label requests. */
public interface ContactLabelView {
    /** All of the user's labels (name and id empty), or the one named / with that id. */
    void getContactLabel(String name, String id);
}
