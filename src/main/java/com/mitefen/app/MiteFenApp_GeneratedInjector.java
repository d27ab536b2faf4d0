/*
 * Hilt_MiteFenApp casts its singleton component to this and calls injectMiteFenApp once.
 */
package com.mitefen.app;

/** Injects MiteFenApp's fields; the singleton component implements it. */
public interface MiteFenApp_GeneratedInjector {
    void injectMiteFenApp(MiteFenApp miteFenApp);
}
