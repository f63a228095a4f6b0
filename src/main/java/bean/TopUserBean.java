package bean;

/** A conversation pinned to the top. */
public class TopUserBean {
}
