/*
 * Loads everything the game draws and plays: the atlas of the chosen resolution with its cell
 * region, the default font, two sounds and three colour themes. The object owns these, and
 * dispose() releases each one that holds native resources.
 */
package com.welnorel.snake;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.my.utils.Region;
import com.my.utils.RegionFetcher;
import com.my.utils.ResolutionType;

public class Assets {

    private final TextureAtlas atlas;
    public final Region cell;
    public final BitmapFont font = new BitmapFont();
    public final Sound eat = Gdx.audio.newSound(Gdx.files.internal("sounds/eat.wav"));
    public final Sound crash = Gdx.audio.newSound(Gdx.files.internal("sounds/crash.wav"));

    /**
     * MenuScreen picks from this by the stored theme index and steps that index modulo the length.
     */
    public final ColorTheme[] colorThemes = {
            new ColorTheme(new Color(0.1f, 0.1f, 0.12f, 1), Color.LIME, Color.ORANGE),
            new ColorTheme(Color.NAVY, Color.CYAN, Color.YELLOW),
            new ColorTheme(Color.BLACK, Color.WHITE, Color.SCARLET)
    };

    public Assets(ResolutionType resolution) {
        // The type's folder picks the pack; LOW, for example, reads low/game.atlas.
        atlas = new TextureAtlas(Gdx.files.internal(resolution.folder + "/game.atlas"));
        cell = new RegionFetcher(atlas).fetch("cell");
    }

    public void dispose() {
        atlas.dispose();
        font.dispose();
        eat.dispose();
        crash.dispose();
    }

}
