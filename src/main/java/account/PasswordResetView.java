/*
 * Contract for two password operations whose string arguments are all annotated as non-null.
 */
package account;

import androidx.annotation.NonNull;

public interface PasswordResetView {
    void setPassword(@NonNull String oldPassword, @NonNull String password);

    void resetPassword(@NonNull String country_code, @NonNull String password, @NonNull String confirmPassword);
}
