/*
 * Finds named regions in a TextureAtlas and wraps each one in a new Region whose preferred size is
 * the atlas pixel size times a scale. When int metrics are on, that size is truncated to whole
 * numbers. The atlas must be set, through a constructor or setAtlas, before any fetch, and the
 * default scale is 1.
 */
package com.my.utils;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class RegionFetcher {

    private TextureAtlas atlas;
    private float scale = 1f;
    private boolean usesIntMetrics;

    public RegionFetcher() {}

    public RegionFetcher(float scale) {
        this.scale = scale;
    }

    public RegionFetcher(TextureAtlas atlas) {
        this.atlas = atlas;
    }

    public RegionFetcher(TextureAtlas atlas, float scale) {
        this.atlas = atlas;
        this.scale = scale;
    }

    public void setUsesIntMetrics(boolean usesIntMetrics) {
        this.usesIntMetrics = usesIntMetrics;
    }

    public boolean getUsesIntMetrics() {
        return usesIntMetrics;
    }

    public void setAtlas(TextureAtlas atlas) {
        this.atlas = atlas;
    }

    public TextureAtlas getAtlas() {
        return atlas;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getScale() {
        return scale;
    }

    public Region fetch(String name) {
        return fetch(name, scale);
    }

    /**
     * The scale argument overrides the stored scale for this call only.
     */
    public Region fetch(String name, float scale) {
        // A new Region is built on every call, so scaling it never changes the atlas region or the
        // results of earlier fetches.
        Region region = new Region(atlas.findRegion(name));
        region.setUsesIntMetrics(usesIntMetrics);
        // The int cast truncates toward zero: a 33-pixel region at scale 1.5 gives 49.5, which
        // becomes 49. The flag is copied onto the region so its readers know the size is whole.
        if (usesIntMetrics)
            region.setPrefSize((int)(region.getPrefWidth() * scale), (int)(region.getPrefHeight() * scale));
        else
            region.setPrefSize(region.getPrefWidth() * scale, region.getPrefHeight() * scale);
        return region;
    }

}
