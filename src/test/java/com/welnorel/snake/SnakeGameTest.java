/*
 * Drives the whole game headlessly: launch() saves the prepared user data, builds the game with
 * stub services that record their calls, sizes it to 480 x 800 and renders one frame. Tests then
 * tap menu labels or board points through the stage, step the board by hand with act(STEP), and
 * check the snake, the menu and the user data read back from storage.
 */
package com.welnorel.snake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.my.utils.interfaces.AnalyticsInterface;
import com.my.utils.interfaces.GamesInterface;
import com.my.utils.interfaces.IBannerInterface;
import com.my.utils.interfaces.InterstitialCollection;
import com.my.utils.interfaces.InterstitialInterface;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

public class SnakeGameTest {

    /**
     * Share texts and games-service calls, in the order they happen.
     */
    private final List<String> calls = new ArrayList<>();
    private SnakeGame game;
    private World world;
    private UserData stored;

    private final GamesInterface games = Headless.stub(GamesInterface.class, (proxy, method, args) -> {
        // Calls whose first argument is a string are logged with all their arguments; others by
        // method name only.
        calls.add(args[0] instanceof String ? Arrays.toString(args) : method.getName());
        // Sign-in fails at once, as the fallback does.
        if (args[0] instanceof GamesInterface.Delegate)
            ((GamesInterface.Delegate) args[0]).onSignInFailed((GamesInterface) proxy);
        return null;
    });

    @Before
    public void setUp() {
        Headless.start();
        // Built after start() cleared storage, so it holds defaults until a test sets fields and
        // launch() saves them.
        stored = new UserData();
    }

    private void launch() {
        stored.save();
        InterstitialCollection interstitials = new InterstitialCollection();
        interstitials.add(new InterstitialInterface.Universal());
        game = new SnakeGame((title, text) -> calls.add(title + ": " + text), new AnalyticsInterface.Universal(),
                games, new IBannerInterface.Universal(), interstitials);
        game.create();
        game.resize(480, 800);
        game.render();
        world = game.gameScreen.getWorld();
    }

    private void tap(Actor actor, float x, float y) {
        // Maps the actor's local point through stage coordinates to the screen pixels the stage's
        // touch methods expect.
        Vector2 point = game.stage.stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(x, y)));
        game.stage.touchDown((int) point.x, (int) point.y, 0, 0);
        game.stage.touchUp((int) point.x, (int) point.y, 0, 0);
    }

    private void tapMenu(String text) {
        // The menu's first child is its table of labels.
        for (Actor line : ((Group) game.menuScreen.getChildren().first()).getChildren()) {
            if (((Label) line).textEquals(text))
                tap(line, line.getWidth() / 2, line.getHeight() / 2);
        }
    }

    private void tapFromHead(float dx, float dy) {
        // Aims at the head cell's centre plus an offset in cells.
        tap(world, head().getX() + 0.5f + dx, head().getY() + 0.5f + dy);
    }

    private Actor head() {
        return world.snake.first();
    }

    private void eatNext() {
        // Food right of the head is reached by the next step while heading right.
        world.food.setPosition(head().getX() + 1, head().getY());
        world.act(World.STEP);
    }

    @Test
    public void playStartsAMovingRoundThatAReversingTapDoesNotTurnWhileTheWaitingOneStandsStill() {
        launch();
        float x = head().getX();
        // Before PLAY the round waits, so a step leaves the head in place.
        world.act(World.STEP);
        assertEquals(x, head().getX(), 0);
        tapMenu("PLAY");
        assertFalse(game.menuScreen.isVisible());
        // A tap two cells left lies in the head's row while heading right, so it is ignored rather
        // than reversing the snake.
        tapFromHead(-2, 0);
        world.act(World.STEP);
        assertEquals(x + 1, head().getX(), 0);
        assertEquals(3, world.snake.size);
    }

    @Test
    public void eatingGrowsAndScoresAndLeavingTheGridEndsTheRoundWithANewBest() {
        launch();
        tapMenu("PLAY");
        eatNext();
        assertEquals(4, world.snake.size);
        assertEquals(1, world.getScore());
        // After eating, the head is at column 8: six steps reach 14, the seventh hits the wall and
        // stops the round, and the rest do nothing.
        for (int i = 0; i < World.COLUMNS; i++)
            world.act(World.STEP);
        assertEquals(World.COLUMNS - 1, head().getX(), 0);
        assertTrue(game.menuScreen.isVisible());
        // New UserData objects read what endRound() saved.
        assertEquals(1, new UserData().getScore());
        assertEquals(1, new UserData().getBest());
    }

    @Test
    public void runningIntoItsOwnBodyEndsTheRound() {
        launch();
        tapMenu("PLAY");
        eatNext();
        eatNext();
        // With five cells heading right, the snake turns up, then left, then down onto the cell
        // behind its old head, which is still body.
        tapFromHead(0, 2);
        world.act(World.STEP);
        tapFromHead(-2, 0);
        world.act(World.STEP);
        tapFromHead(0, -2);
        world.act(World.STEP);
        assertTrue(game.menuScreen.isVisible());
    }

    @Test
    public void aShownBannerLiftsTheGridAboveIt() {
        launch();
        // While the menu is up the banner shows and the grid starts 60 above the bottom; PLAY
        // hides it and, after a render, the grid sits at 0.
        assertEquals(60, world.getY(), 0.001f);
        tapMenu("PLAY");
        game.render();
        assertEquals(0, world.getY(), 0.001f);
    }

    @Test
    public void backKeyEndsARoundKeepingAHigherBestAndFirstAsksToSignInThenExits() {
        stored.setBest(5);
        launch();
        for (int round = 0; round < 2; round++) {
            tapMenu("PLAY");
            game.stage.keyDown(Input.Keys.BACK);
            assertTrue(game.menuScreen.isVisible());
        }
        // Rounds scoring 0 do not beat the stored 5.
        assertEquals(5, new UserData().getBest());
        // Only the first of the two ends asks to sign in.
        assertEquals(Collections.singletonList("signIn"), calls);
        assertFalse(new UserData().getPromtGamesSignIn());
        assertFalse(Headless.exited);
        // With the menu showing, escape exits.
        game.stage.keyDown(Input.Keys.ESCAPE);
        assertTrue(Headless.exited);
    }

    @Test
    public void soundOffPlaysNothing() {
        launch();
        int[] plays = {0};
        // The stub counts every call on it.
        Sound sound = Headless.stub(Sound.class, (proxy, method, args) -> (long) ++plays[0]);
        game.playSound(sound);
        tapMenu("SOUND ON");
        game.playSound(sound);
        // Only the play made with sound on reaches the stub.
        assertEquals(1, plays[0]);
        assertFalse(new UserData().getSounds());
    }

    @Test
    public void themeGoesOnFromTheLastToTheFirst() {
        stored.setColorThemeIndex(2);
        launch();
        tapMenu("THEME");
        // Index 2 is the last of three themes, so THEME wraps to 0 and restarts the board with
        // that background.
        assertEquals(0, new UserData().getColorThemeIndex());
        assertEquals(game.assets.colorThemes[0].background, game.backgroundColor);
    }

    @Test
    public void shareGivesTheBest() {
        stored.setBest(7);
        launch();
        tapMenu("SHARE");
        assertEquals(Collections.singletonList("Snake: My best score in Snake is 7!"), calls);
    }

    @Test
    public void failedAutoSignInIsSavedOffAndGamesDataGoesUpOnAndroidOnly() {
        stored.setAutoSignIn(true);
        stored.setBest(35);
        launch();
        // The stub fails sign-in, so launch leaves auto sign-in switched off in storage.
        assertFalse(new UserData().getAutoSignIn());
        // remove() both checks for the sign-in call and clears it from the record.
        assertTrue(calls.remove("signIn"));
        game.updateGamesData();
        // On the headless type nothing is sent.
        assertTrue(calls.isEmpty());
        Headless.type = ApplicationType.Android;
        // As Android, the stored best of 35 goes to the leaderboard and three achievements are
        // unlocked.
        game.updateGamesData();
        assertEquals(Arrays.asList("[LEADERBOARD_ID_PLACEHOLDER, 35]", "[ACHIEVEMENT_ID_PLACEHOLDER_1]",
                "[ACHIEVEMENT_ID_PLACEHOLDER_2]", "[ACHIEVEMENT_ID_PLACEHOLDER_3]"), calls);
    }

}
