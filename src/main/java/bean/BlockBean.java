/*
 * Holds one blocked user's id behind a getter and a setter.
 */
package bean;

/** A blocked user. */
public class BlockBean {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
