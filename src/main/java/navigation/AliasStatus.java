package navigation;

/** Where the push alias stands: not set yet, or being set (JPush answers later). */
public enum AliasStatus {
    STATUS_DEFAULT,
    STATUS_SETTING
}
