/*
 * Unit tests for the utility classes: resolution choice, frame-time averaging, pooled actor
 * recycling, region scaling and interstitial order. The actor and region tests start the headless
 * application first, as they need its runnable queue, textures and GL calls.
 */
package com.my.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Pools;
import com.my.utils.interfaces.InterstitialCollection;
import com.my.utils.interfaces.InterstitialInterface;
import com.my.utils.interfaces.InterstitialInterface.Provider;
import com.my.utils.interfaces.InterstitialsController;
import com.welnorel.snake.Headless;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class UtilsTest {

    private ResolutionType resolve(int width, int height) {
        ResolutionResolver resolver = new ResolutionResolver();
        resolver.setWidth(width).setHeight(height);
        resolver.setSupportedTypes(ResolutionType.LIST);
        return resolver.resolve();
    }

    @Test
    public void resolverTakesTheSmallestTypeCoveringTheShorterSideElseTheLargest() {
        // 480 x 800 has shorter side 480, which LOW covers exactly.
        assertEquals(ResolutionType.LOW, resolve(480, 800));
        assertEquals(ResolutionType.HIGH, resolve(1024, 600));
        // Side 1440 exceeds every pack, so the largest, HIGH, is chosen.
        assertEquals(ResolutionType.HIGH, resolve(1440, 2560));
    }

    @Test
    public void deltaTimeAveragesTheLastGapsAndResetLeavesAPauseOut() throws InterruptedException {
        // A window of two keeps only the last two gaps.
        DeltaTime deltaTime = new DeltaTime(2);
        deltaTime.reset();
        for (int gap : new int[]{300, 20, 60}) {
            Thread.sleep(gap);
            deltaTime.update();
        }
        // The 300 ms gap is pushed out, leaving (20 + 60) / 2 = 40 ms; the tolerance absorbs sleep
        // jitter.
        assertEquals(0.04f, deltaTime.get(), 0.015f);
        Thread.sleep(300);
        // Resetting after the 300 ms pause times from now, so the one gap that follows is near
        // zero.
        deltaTime.reset();
        deltaTime.update();
        assertTrue(deltaTime.get() < 0.01f);
    }

    @Test
    public void pooledActorComesBackResetOnTheNextFrameWhenRemovedButNotWhenMoved() {
        Headless.start();
        PooledSpriteActor.clearPools();
        PooledSpriteActor actor = Pools.obtain(PooledSpriteActor.class);
        actor.setPosition(3, 4);
        actor.setColor(Color.RED);
        // Moving to another group removes and re-adds the actor, which must not recycle it.
        new Group().addActor(actor);
        new Group().addActor(actor);
        ((HeadlessApplication) Gdx.app).executeRunnables();
        // Still at 3 after the queued runnables ran, so the move left it alone.
        assertEquals(3, actor.getX(), 0);
        actor.remove();
        ((HeadlessApplication) Gdx.app).executeRunnables();
        // After a real removal the queued runnable returns it to the pool, and obtain() hands back
        // the same instance with position and colour reset.
        assertSame(actor, Pools.obtain(PooledSpriteActor.class));
        assertEquals(0, actor.getX(), 0);
        assertEquals(Color.WHITE, actor.getColor());
    }

    @Test
    public void regionFetcherTruncatesOnlyWithIntMetrics() {
        Headless.start();
        TextureAtlas atlas = new TextureAtlas();
        atlas.addRegion("cell", new TextureRegion(new Texture(new Pixmap(75, 75, Pixmap.Format.RGBA8888))));
        // A scale of 0.5 on a 75-pixel region gives 37.5.
        RegionFetcher fetcher = new RegionFetcher(atlas, 0.5f);
        assertEquals(37.5f, fetcher.fetch("cell").getPrefWidth(), 0);
        fetcher.setUsesIntMetrics(true);
        // With int metrics the scaled size is truncated to 37.
        assertEquals(37f, fetcher.fetch("cell").getPrefWidth(), 0);
    }

    private InterstitialInterface interstitial(Provider provider, boolean loaded, List<String> log) {
        return Headless.stub(InterstitialInterface.class, (proxy, method, args) -> {
            // Only the void methods, load and show, are logged, each with its provider.
            if (method.getReturnType() == void.class)
                log.add(provider + " " + method.getName());
            // getProvider answers the provider and isLoaded answers the fixed flag.
            return method.getName().equals("getProvider") ? provider : loaded;
        });
    }

    @Test
    public void controllerShowsTheFirstLoadedLoadsTheOthersAndSkipsAMissingOne() {
        List<String> log = new ArrayList<>();
        InterstitialCollection collection = new InterstitialCollection();
        InterstitialsController controller = new InterstitialsController(collection);
        controller.setProviders(new Provider[]{Provider.ADMOB, Provider.UNKNOWN});
        collection.add(interstitial(Provider.UNKNOWN, true, log));
        // Only UNKNOWN is present, so ADMOB is skipped and UNKNOWN shows.
        controller.show();
        collection.add(interstitial(Provider.ADMOB, false, log));
        // ADMOB now comes first but is not loaded, so it is asked to load and UNKNOWN shows again.
        controller.show();
        assertEquals(Arrays.asList("UNKNOWN show", "ADMOB load", "UNKNOWN show"), log);
    }

}
