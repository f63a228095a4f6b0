package bean;

/** A member's nickname shown in one group. */
public class GroupNickBean {
}
