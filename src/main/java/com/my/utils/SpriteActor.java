package com.my.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Draws its Region at the actor's position, origin, size, scale and rotation, tinted by its colour.
 */
public class SpriteActor extends Actor {

    /**
     * setRegion() sizes the actor to the region's preferred size times this.
     */
    protected float sizeScale = 1f;
    private Region region;

    /**
     * sizeScale is read only here, so set it before the region. A null region keeps the old size
     * and draws nothing.
     */
    public void setRegion(Region region) {
        this.region = region;
        if (region != null)
            setSize(region.getPrefWidth() * sizeScale, region.getPrefHeight() * sizeScale);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (region == null)
            return;
        Color color = getColor();
        // Multiplying by parentAlpha lets a fading parent, such as GameScreen's fade-in, fade this
        // actor too.
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
                getScaleX(), getScaleY(), getRotation());
    }

}
