/*
 * Creates view models for a ViewModelProvider. Any BundleViewModel subclass gets the stored Bundle
 * through its one-Bundle constructor. Other classes go to NewInstanceFactory. The four reflection
 * exceptions are logged and rethrown wrapped in RuntimeException. Any other exception is only
 * logged and falls through to the superclass.
 */
package viewmodel;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import kotlin.jvm.internal.Intrinsics;

import app.log.LogUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BundleViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * Passed unchanged to every BundleViewModel this factory creates; may be null.
     */
    public final Bundle arguments;

    public BundleViewModelFactory(@Nullable Bundle arguments) {
        this.arguments = arguments;
    }

    @Override // androidx.lifecycle.ViewModelProvider.NewInstanceFactory, androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
        if (BundleViewModel.class.isAssignableFrom(modelClass)) {
            try {
                // getConstructor sees only public constructors, so a subclass without a public
                // (Bundle) constructor lands in the NoSuchMethodException branch.
                Constructor<T> constructor = modelClass.getConstructor(Bundle.class);
                return constructor.newInstance(this.arguments);
            } catch (NoSuchMethodException e) {
                LogUtil.INSTANCE.e("创建ViewModel失败", e.toString());
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (IllegalAccessException e2) {
                LogUtil.INSTANCE.e("创建ViewModel失败", e2.toString());
                throw new RuntimeException("Cannot create an instance of " + modelClass, e2);
            } catch (InstantiationException e3) {
                LogUtil.INSTANCE.e("创建ViewModel失败", e3.toString());
                throw new RuntimeException("Cannot create an instance of " + modelClass, e3);
            } catch (InvocationTargetException e4) {
                LogUtil.INSTANCE.e("创建ViewModel失败", e4.toString());
                throw new RuntimeException("Cannot create an instance of " + modelClass, e4);
            } catch (Exception e5) {
                LogUtil.INSTANCE.e("创建ViewModel失败", e5.toString());
            }
        }
        // Reached by non-BundleViewModel classes and after a logged unexpected exception; the
        // superclass then needs a no-argument constructor.
        return super.create(modelClass);
    }
}
