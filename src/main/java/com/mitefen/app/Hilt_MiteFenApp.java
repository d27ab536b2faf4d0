/*
 * The singleton component is created by ApplicationComponentManager from a supplier that gives it
 * this app as its context module. onCreate injects the app before Application.onCreate runs. The
 * injected flag keeps any later call to hiltInternalInject from injecting a second time.
 */
package com.mitefen.app;

import android.app.Application;

import androidx.annotation.CallSuper;

import app.injection.SingletonComponentImpl;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * MiteFenApp's base: holds the singleton component (SingletonComponentImpl) and injects the app
 * when it is created.
 */
public abstract class Hilt_MiteFenApp extends Application implements GeneratedComponentManagerHolder {
    private boolean injected = false;

    /**
     * The supplier captures this app instance, so the singleton component's application context is
     * the app itself.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
        () -> new SingletonComponentImpl(new ApplicationContextModule(Hilt_MiteFenApp.this)));

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        hiltInternalInject();
        super.onCreate();
    }

    protected void hiltInternalInject() {
        if (!injected) {
            // Set before the injection call, so only the first call ever injects.
            injected = true;
            ((MiteFenApp_GeneratedInjector) generatedComponent()).injectMiteFenApp(UnsafeCasts.<MiteFenApp>unsafeCast(this));
        }
    }
}
