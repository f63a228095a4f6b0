/*
 * Abstract base for view models built from an optional Bundle, forwarded to BaseViewModel.
 */
package viewmodel;

import android.os.Bundle;

import app.base.BaseViewModel;

import org.jetbrains.annotations.Nullable;

public abstract class BundleViewModel extends BaseViewModel {
    public BundleViewModel(@Nullable Bundle arguments) {
        super(arguments);
    }
}
