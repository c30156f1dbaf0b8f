/*
 * Extends a libGDX TextureRegion with a preferred display size, a flag for whole-number metrics
 * and an optional preferred colour that callers read when sizing and tinting. Each constructor
 * first lets the superclass set up the texture coordinates, then seeds the preferred size from the
 * pixel size it was given or the region size the superclass computed. The setters can override
 * those values later. The no-argument constructor leaves the size at 0x0 and the colour null.
 */
package com.my.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Region extends TextureRegion {

    /**
     * Preferred width in world units; it starts at 0 and keeps that value when a constructor skips
     * seeding because its texture or region argument is null.
     */
    private float prefWidth;
    private float prefHeight;
    /**
     * Only stored and returned here; this class never rounds the preferred size itself, so whoever
     * sets the flag must also round the values.
     */
    private boolean usesIntMetrics;
    /**
     * Null unless set.
     */
    private Color prefColor;

    public Region() {}

    public Region(Texture texture) {
        super(texture);
        if (texture != null) {
            prefWidth = texture.getWidth();
            prefHeight = texture.getHeight();
        }
    }

    public Region (Texture texture, int width, int height) {
        super(texture, width ,height);
        prefWidth = width;
        prefHeight = height;
    }

    public Region (Texture texture, int x, int y, int width, int height) {
        super(texture, x ,y, width, height);
        prefWidth = width;
        prefHeight = height;
    }

    /**
     * The pixel size comes from the superclass, which derives it from the UVs; for example, a
     * 256-pixel-wide texture with u=0 and u2=0.5 gives a region width of 128, and that becomes the
     * preferred width.
     */
    public Region (Texture texture, float u, float v, float u2, float v2) {
        super(texture, u, v, u2, v2);
        if (texture != null) {
            prefWidth = getRegionWidth();
            prefHeight = getRegionHeight();
        }
    }

    /**
     * Even when the argument is a Region, its preferred size, flag and colour are not copied; the
     * preferred size is reset to the source's pixel size.
     */
    public Region(TextureRegion region) {
        super(region);
        if (region != null) {
            prefWidth = getRegionWidth();
            prefHeight = getRegionHeight();
        }
    }

    public Region(TextureRegion region, int x, int y, int width, int height) {
        super(region, x ,y, width, height);
        prefWidth = width;
        prefHeight = height;
    }

    public void setPrefWidth(float prefWidth) { this.prefWidth = prefWidth; }

    public float getPrefWidth() {
        return prefWidth;
    }

    public void setPrefHeight(float prefHeight) {
        this.prefHeight = prefHeight;
    }

    public float getPrefHeight() {
        return prefHeight;
    }

    public void setPrefSize(float prefWidth, float prefHeight) {
        this.prefWidth = prefWidth;
        this.prefHeight = prefHeight;
    }

    public void setUsesIntMetrics(boolean usesIntMetrics) {
        this.usesIntMetrics = usesIntMetrics;
    }

    public boolean getUsesIntMetrics() {
        return usesIntMetrics;
    }

    public void setPrefColor(Color prefColor) {
        this.prefColor = prefColor;
    }

    public Color getPrefColor() {
        return prefColor;
    }

}
