/*
 * Declares a full-screen ad source named by its provider: it is loaded ahead of time and shown
 * once isLoaded() answers true.
 */
package com.my.utils.interfaces;

import com.my.utils.Log;

public interface InterstitialInterface {
    enum Provider { ADMOB, UNKNOWN }

    Provider getProvider();
    void load();
    boolean isLoaded();
    void show();

    /** Fallback that only logs load and show; it counts as loaded. */
    class Universal implements InterstitialInterface {

        @Override
        public Provider getProvider() {
            // The fallback is stored under UNKNOWN in a collection.
            return Provider.UNKNOWN;
        }

        @Override
        public void load() {
            Log.trace(this, "Load");
        }

        @Override
        public boolean isLoaded() {
            // Always loaded, so a controller shows it at once and never asks it to load.
            return true;
        }

        @Override
        public void show() {
            Log.trace(this, "Show");
        }

    }
}
