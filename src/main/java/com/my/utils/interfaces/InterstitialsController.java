package com.my.utils.interfaces;

/**
 * Shows interstitials in the providers' order of preference.
 */
public class InterstitialsController {

    private final InterstitialCollection collection;
    /**
     * Until setProviders() is called, show() does nothing.
     */
    private InterstitialInterface.Provider[] providers = {};

    public InterstitialsController(InterstitialCollection collection) {
        this.collection = collection;
    }

    public void setProviders(InterstitialInterface.Provider[] providers) {
        this.providers = providers;
    }

    /**
     * Shows the first loaded interstitial; each one that is not loaded is asked to load for a
     * later call, and a provider that the collection lacks is skipped.
     */
    public void show() {
        boolean shown = false;
        for (InterstitialInterface.Provider provider : providers) {
            InterstitialInterface interstitial = collection.get(provider);
            if (interstitial == null)
                continue;
            // Loading continues past the shown one, so each call asks every unloaded provider in
            // the list to load. Loaded ones after the first stay unshown.
            if (!interstitial.isLoaded()) {
                interstitial.load();
            } else if (!shown) {
                interstitial.show();
                shown = true;
            }
        }
    }

}
