/*
 * Chooses an art pack for a screen: set the width and height, then the supported types, then call
 * resolve(). The shorter side is compared with each type's size, and resolve() reads the types
 * array directly, so setSupportedTypes must come first.
 */
package com.my.utils;

/**
 * Picks the smallest supported type whose shorter side covers the screen's, else the largest.
 */
public class ResolutionResolver {

    private int width;
    private int height;
    private ResolutionType[] types;

    public ResolutionResolver setWidth(int width) {
        this.width = width;
        return this;
    }

    public ResolutionResolver setHeight(int height) {
        this.height = height;
        return this;
    }

    public void setSupportedTypes(ResolutionType[] types) {
        this.types = types;
    }

    public ResolutionType resolve() {
        int side = Math.min(width, height);
        ResolutionType covering = null;
        ResolutionType largest = null;
        for (ResolutionType type : types) {
            // With LOW 480 and HIGH 720, a 1024 x 600 screen has side 600, which only HIGH covers.
            if (type.size >= side && (covering == null || type.size < covering.size))
                covering = type;
            if (largest == null || type.size > largest.size)
                largest = type;
        }
        // If no type covers the side, as on a 1440 x 2560 screen, the largest is used; an empty
        // array gives null.
        return covering != null ? covering : largest;
    }

}
