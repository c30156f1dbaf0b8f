package com.my.utils;

/**
 * Keeps the screen's shorter side, from which the screens take their sizes.
 */
public class Space {

    private float referenceSize;

    public void setReferenceSize(float referenceSize) {
        this.referenceSize = referenceSize;
    }

    public float getReferenceSize() {
        return referenceSize;
    }

}
