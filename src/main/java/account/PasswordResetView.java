package account;

import fe.NonNull2;

public interface PasswordResetView {
    void setPassword(@NonNull2 String oldPassword, @NonNull2 String password);

    /**
     * Takes both passwords. Nothing in this interface checks that they match.
     */
    void resetPassword(@NonNull2 String country_code, @NonNull2 String password, @NonNull2 String confirmPassword);
}
