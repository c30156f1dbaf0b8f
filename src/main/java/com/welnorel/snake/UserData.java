/*
 * Keeps the player's score, best score, colour theme, sound setting and sign-in flags in memory.
 * They are loaded from a libGDX Preferences store when the object is built. Setters change only
 * memory; save writes all six values back and flushes them. Because the fields read Gdx.app while
 * being initialised, the object can only be built once the application exists.
 */
package com.welnorel.snake;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class UserData {

    /**
     * Must stay the first field: the initialisers below run in declaration order and all read from
     * prefs.
     */
    private final Preferences prefs = Gdx.app.getPreferences("mga");
    private int score = prefs.getInteger("s", 0);
    private int best = prefs.getInteger("b", 0);
    private int colorThemeIndex = prefs.getInteger("cti", 0);
    /**
     * Missing keys fall back to these defaults, so a fresh install has sounds on, auto sign-in off
     * and the sign-in prompt on.
     */
    private boolean sounds = prefs.getBoolean("snd", true);
    private boolean autoSignIn = prefs.getBoolean("asi", false);
    private boolean promtGamesSignIn = prefs.getBoolean("pgs", true);

    public void setColorThemeIndex(int colorThemeIndex) {
        this.colorThemeIndex = colorThemeIndex;
    }

    public int getColorThemeIndex() {
        return colorThemeIndex;
    }

    /**
     * Like the other setters, this does not persist anything until save is called.
     */
    public void setScore(int score) {
        this.score = score;
    }

    public int getScore() {
        return score;
    }

    public void setBest(int best) {
        this.best = best;
    }

    public int getBest() {
        return best;
    }

    public void setSounds(boolean sounds) {
        this.sounds = sounds;
    }

    public boolean getSounds() {
        return this.sounds;
    }

    public void setAutoSignIn(boolean value) { autoSignIn = value; }

    public boolean getAutoSignIn() { return autoSignIn; }

    public void setPromtGamesSignIn(boolean value) { promtGamesSignIn = value; }

    public boolean getPromtGamesSignIn() { return promtGamesSignIn; }

    /**
     * Writes every field, so one call saves changes from any setter. The flush is what commits the
     * values to storage; without it they may be lost when the app exits.
     */
    public void save() {
        prefs.putInteger("s", score);
        prefs.putInteger("b", best);
        prefs.putBoolean("snd", sounds);
        prefs.putInteger("cti", colorThemeIndex);
        prefs.putBoolean("asi", autoSignIn);
        prefs.putBoolean("pgs", promtGamesSignIn);
        prefs.flush();
    }
}
