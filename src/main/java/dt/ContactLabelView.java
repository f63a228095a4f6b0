package dt;

/** The contact-label requests. */
public interface ContactLabelView {
    /** All of the user's labels (id empty), or the one with that id (type "1"). */
    void getContactLabel(String type, String id);

    /** Makes a label (id null) or renames one, putting exactly these friends ("a,b") under it. */
    void updateContactLabel(String id, String members, String name);

    void deleteContactLabel(String id);
}
