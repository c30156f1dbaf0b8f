package com.my.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;

public class PooledSpriteActor extends SpriteActor implements Pool.Poolable {

    private boolean freeing;

    public static void clearPools() {
        Pools.get(PooledSpriteActor.class).clear();
    }

    /**
     * Removing the actor from its parent returns it to the pool on the next frame unless a group
     * took it by then (a move detaches it first), so it must not be used after removal.
     */
    @Override
    protected void setParent (Group parent) {
        super.setParent(parent);
        if (parent == null && !freeing) {
            freeing = true;
            Gdx.app.postRunnable(() -> {
                freeing = false;
                if (getParent() == null)
                    Pools.free(this);
            });
        }
    }

    /**
     * Runs when the pool frees the actor; it restores the defaults a fresh actor would have.
     */
    @Override
    public void reset() {
        setOrigin(0, 0);
        setRotation(0);
        setScale(1);
        setPosition(0, 0);
        setRegion(null);
        setSize(0, 0);
        setColor(Color.WHITE);
        sizeScale = 1f;
        clear();
    }

}
