package com.my.utils;

/**
 * Keeps the screen's shorter side, from which the screens take their sizes.
 */
public class Space {

    private float referenceSize;

    public void setReferenceSize(float referenceSize) {
        this.referenceSize = referenceSize;
    }

    /**
     * The default font's scale, 3 on a 480-wide portrait screen.
     */
    public float getFontScale() {
        // Scales linearly with the reference size: 480 gives 3 and 720 gives 4.5.
        return referenceSize / 160f;
    }

}
