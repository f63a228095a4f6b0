/*
 * Keeps one push alias status for the whole process, starting at STATUS_DEFAULT; the field is
 * volatile, so a status set on one thread is seen by readers on any other.
 */
package navigation;

/** Holds the push alias status for the process. */
public final class AliasHolder {
    public static final AliasHolder INSTANCE = new AliasHolder();

    private volatile AliasStatus aliasStatus = AliasStatus.STATUS_DEFAULT;

    private AliasHolder() {
    }

    public AliasStatus getAliasStatus() {
        return aliasStatus;
    }

    public void setAliasStatus(AliasStatus aliasStatus) {
        this.aliasStatus = aliasStatus;
    }
}
