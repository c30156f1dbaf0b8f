/*
 * Holds at most one interstitial per provider, keyed by its getProvider() value; adding another
 * with the same provider replaces it, and get() returns null for an absent one.
 */
package com.my.utils.interfaces;

import com.badlogic.gdx.utils.ObjectMap;

public class InterstitialCollection {

    private final ObjectMap<InterstitialInterface.Provider, InterstitialInterface> interstitials = new ObjectMap<>();

    public void add(InterstitialInterface interstitial) {
        interstitials.put(interstitial.getProvider(), interstitial);
    }

    public InterstitialInterface get(InterstitialInterface.Provider provider) {
        return interstitials.get(provider);
    }

}
