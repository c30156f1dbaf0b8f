package com.my.utils;

/**
 * The art packs that ship: each one's folder in the resources and the shorter side of the screen
 * it was drawn for.
 */
public enum ResolutionType {

    LOW("low", 480),
    HIGH("high", 720);

    /**
     * One shared array from values(), handed to the resolver, so callers must not change it.
     */
    public static final ResolutionType[] LIST = values();

    public final String folder;
    public final int size;

    ResolutionType(String folder, int size) {
        this.folder = folder;
        this.size = size;
    }

}
