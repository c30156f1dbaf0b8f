/*
 * Shows the menu over the game screen: a column of centred labels, built by line() in the order
 * scores, play, sound, theme, share. PLAY hides the menu and banner and starts a moving round;
 * THEME cycles the stored theme and restarts a waiting round behind the menu. Back or escape exits
 * while the menu shows and otherwise ends the round; a crash on the board ends it too, through
 * endRound(), which saves the result and shows the menu again.
 */
package com.welnorel.snake;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

public class MenuScreen extends Group {

    private final SnakeGame game;
    private final Table table = new Table();
    private final Label scores;
    private final Label sound;

    public MenuScreen(final SnakeGame game) {
        this.game = game;
        final UserData data = game.userData;
        table.setFillParent(true);
        addActor(table);
        // The scores line has no tap action; update() sets its text.
        scores = line("", null);
        line("PLAY", () -> {
            setVisible(false);
            game.banner.hide();
            game.gameScreen.begin(false, true, theme());
        });
        // Sound is toggled, saved at once, then the label is rewritten to the new state.
        sound = line("", () -> {
            data.setSounds(!data.getSounds());
            data.save();
            update();
        });
        line("THEME", () -> {
            // Wraps past the last theme: with three themes index 2 becomes 0.
            data.setColorThemeIndex((data.getColorThemeIndex() + 1) % game.assets.colorThemes.length);
            data.save();
            // Passing true keeps the restarted round waiting, so it stands still behind the menu.
            game.gameScreen.begin(true, true, theme());
        });
        line("SHARE", () -> game.share.share("Snake", "My best score in Snake is " + data.getBest() + "!"));
        // The listener sits on the stage, so the key is heard whether or not the menu is visible.
        game.stage.addListener(new InputListener() {
            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                if (keycode != Input.Keys.BACK && keycode != Input.Keys.ESCAPE)
                    return false;
                // A hidden menu means a round is running, so the key ends it instead of leaving.
                if (isVisible())
                    Gdx.app.exit();
                else
                    endRound();
                return true;
            }
        });
        // Called last, after every line exists, since update() writes to both the scores and sound
        // labels.
        show();
    }

    private Label line(String text, final Runnable onTap) {
        Label label = new Label(text, new Label.LabelStyle(game.assets.font, Color.WHITE));
        label.setAlignment(Align.center);
        if (onTap != null) {
            label.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    onTap.run();
                }
            });
        }
        // Each label takes its own table row, giving one centred line per entry.
        table.add(label).row();
        return label;
    }

    private ColorTheme theme() {
        return game.assets.colorThemes[game.userData.getColorThemeIndex()];
    }

    /**
     * Stores the round's score, and the best when it is beaten; at the first end of a round the
     * player is asked to sign in to the games service.
     */
    public void endRound() {
        UserData data = game.userData;
        World world = game.gameScreen.getWorld();
        // The board stops stepping before its score is read and stored.
        world.stop();
        data.setScore(world.getScore());
        if (world.getScore() > data.getBest())
            data.setBest(world.getScore());
        // The flag is read, then cleared and saved, so only the first end of a round asks to sign
        // in.
        boolean signIn = data.getPromtGamesSignIn();
        data.setPromtGamesSignIn(false);
        data.save();
        game.updateGamesData();
        if (signIn)
            game.games.signIn(game.signInDelegate);
        // Each end of a round asks for an interstitial before the menu returns.
        game.interstitial.show();
        show();
    }

    private void show() {
        setVisible(true);
        game.banner.show();
        update();
    }

    private void update() {
        scores.setText("SCORE " + game.userData.getScore() + "\nBEST " + game.userData.getBest());
        sound.setText(game.userData.getSounds() ? "SOUND ON" : "SOUND OFF");
    }

    @Override
    protected void sizeChanged() {
        // Every table child is a Label, since line() only adds labels.
        for (Actor line : table.getChildren())
            ((Label) line).setFontScale(game.space.getFontScale());
    }

}
