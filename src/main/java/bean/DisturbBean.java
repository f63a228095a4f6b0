package bean;

/** A conversation with notifications muted. */
public class DisturbBean {
}
