/*
 * Plays a round: a board with a score label on top, each touch turned into a tap on the board in
 * cell units, and the label refreshed every frame from the board's score. begin() colours the
 * stage background and label from a theme and restarts the board, fading the screen in when asked.
 */
package com.welnorel.snake;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class GameScreen extends Group {

    private final SnakeGame game;
    private final World world;
    private final Label score;

    public GameScreen(SnakeGame game) {
        this.game = game;
        world = new World(game);
        score = new Label("0", new Label.LabelStyle(game.assets.font, Color.WHITE));
        score.setAlignment(Align.center);
        addActor(world);
        addActor(score);
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Stage coordinates are mapped into the scaled board, so the point arrives in
                // cells.
                world.tap(world.stageToLocalCoordinates(new Vector2(event.getStageX(), event.getStageY())));
                return true;
            }
        });
    }

    public World getWorld() {
        return world;
    }

    public void begin(boolean waiting, boolean fadeIn, ColorTheme theme) {
        game.backgroundColor.set(theme.background);
        score.setColor(theme.snake);
        world.begin(waiting, theme);
        if (fadeIn) {
            // Alpha drops to zero first, so the 0.4 second fade starts from invisible.
            getColor().a = 0;
            addAction(Actions.fadeIn(0.4f));
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Read every frame, so a point scored in a step shows on the same frame.
        score.setText(world.getScore());
    }

    @Override
    protected void sizeChanged() {
        // A new size rescales the board and refits the label along the top edge at the font scale
        // of the shorter side.
        world.layout();
        score.setFontScale(game.space.getFontScale());
        score.setBounds(0, getHeight() - score.getPrefHeight(), getWidth(), score.getPrefHeight());
    }

}
