/*
 * Outcome kinds that PermissionCallback.handleResult maps to callbacks.
 */
package permission;

public enum PermissionResult {

    GRANTED,

    DENIED,

    NOT_FOUND,
}
