/*
 * One method; it receives the activity and fills its injected fields.
 */
package com.mitefen.app;

/** Injects MainActivity's fields; the activity component implements it. */
public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity mainActivity);
}
