/*
 * Serves as the application entry point. It receives the platform services (share, analytics,
 * games, banner ads, interstitials) from the launcher, builds the SpriteBatch and Stage in create,
 * and builds the menu and game screens on the first resize, when the screen size is known. Each
 * render clears the screen, reacts to banner height changes, and advances the stage with a
 * smoothed delta. render and resize both read fields that only exist after create, and render also
 * reads gameScreen, so they depend on libGDX calling create, then resize, before the first render.
 * UserData keeps the best score and the auto sign-in flag that drive the games service calls.
 */
package com.welnorel.snake;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.my.utils.DeltaTime;
import com.my.utils.ResolutionResolver;
import com.my.utils.ResolutionType;
import com.my.utils.Space;
import com.my.utils.interfaces.AnalyticsInterface;
import com.my.utils.interfaces.GamesInterface;
import com.my.utils.interfaces.IBannerInterface;
import com.my.utils.interfaces.InterstitialCollection;
import com.my.utils.interfaces.InterstitialInterface;
import com.my.utils.interfaces.InterstitialsController;
import com.my.utils.interfaces.ShareInterface;

public class SnakeGame extends ApplicationAdapter {

    /**
     * False until the first resize has created the screens and started the game, which happens
     * only once.
     */
    private boolean appStarted;
    /**
     * Set by create and resume, and cleared by the next render, so time spent loading or paused is
     * not applied as one large step.
     */
    private boolean resetDelta;

    public final Color backgroundColor = new Color(0,0,0,1f);

    public Assets assets;
    public UserData userData;

    public SpriteBatch batch;
    public Stage stage;
    public MenuScreen menuScreen;
    public GameScreen gameScreen;

    public final Space space = new Space();
    public final DeltaTime deltaTime = new DeltaTime(8);

    /**
     * Moves the stage root up by this amount and takes the same amount off both screens' heights
     * in resize.
     */
    private float padding = 0;

    /**
     * Last banner height seen, so render fires the banner show or hide callbacks only when the
     * height changes.
     */
    private int bannerHeight;

    public ResolutionType resolution;

    public final ShareInterface share;
    public final AnalyticsInterface analytics;
    public final GamesInterface games;
    public final IBannerInterface banner;
    public final InterstitialsController interstitial;
    private final InterstitialCollection collection;

    /**
     * On success, remembers to sign in automatically next launch and pushes the current best
     * score. On failure, clears the flag so the next create does not try again.
     */
    public final GamesInterface.Delegate signInDelegate = new GamesInterface.Delegate() {
        @Override
        public void onSignedIn(GamesInterface gamesInterface) {
            userData.setAutoSignIn(true);
            userData.save();
            updateGamesData();
        }

        @Override
        public void onSignInFailed(GamesInterface gamesInterface) {
            userData.setAutoSignIn(false);
            userData.save();
        }
    };

    public SnakeGame(ShareInterface share,
                     AnalyticsInterface analytics,
                     GamesInterface games,
                     IBannerInterface banner,
                     InterstitialCollection collection) {
        super();
        this.share = share;
        this.analytics = analytics;
        this.games = games;
        this.banner = banner;
        this.collection = collection;
        this.interstitial = new InterstitialsController(collection);
        interstitial.setProviders(new InterstitialInterface.Provider[]{
                InterstitialInterface.Provider.ADMOB,
                InterstitialInterface.Provider.UNKNOWN
        });
    }

    @Override
    public void create () {

        analytics.start();

        // The argument is the most sprites the batch holds before it must flush.
        batch = new SpriteBatch(1000);

        // The world size is the screen size at startup, and the stage draws with the shared batch.
        stage = new Stage(new StretchViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()), batch);
        Gdx.input.setInputProcessor(stage);
        // Lets the stage receive the Android back key instead of the system closing the app.
        Gdx.input.setCatchBackKey(true);

        ResolutionResolver resResolver = new ResolutionResolver();
        resResolver.setWidth(Gdx.graphics.getWidth()).setHeight(Gdx.graphics.getHeight());
        resResolver.setSupportedTypes(ResolutionType.LIST);

        userData = new UserData();

        // The resolution must be resolved before Assets is built, because Assets is constructed
        // with it.
        resolution = resResolver.resolve();
        assets = new Assets(resolution);

        resetDelta = true;

        banner.load();

        stage.getRoot().setTransform(true);

        // Only tries to sign in if an earlier sign-in succeeded and set the flag through
        // signInDelegate.
        if (userData.getAutoSignIn()) {
            games.signIn(signInDelegate);
        }

    }

    /**
     * Does nothing until a best score exists. On Android and iOS it uploads the best score and
     * unlocks each achievement whose threshold has been reached; for example, a best of 25 unlocks
     * the first two. Other platforms do nothing.
     */
    public void updateGamesData() {
        if (userData.getBest() > 0) {
            if (Gdx.app.getType() == Application.ApplicationType.Android) {
                games.uploadScore("LEADERBOARD_ID_PLACEHOLDER", userData.getBest());
                if (userData.getBest() >= 10) {
                    games.unlockAchievement("ACHIEVEMENT_ID_PLACEHOLDER_1");
                }
                if (userData.getBest() >= 20) {
                    games.unlockAchievement("ACHIEVEMENT_ID_PLACEHOLDER_2");
                }
                if (userData.getBest() >= 30) {
                    games.unlockAchievement("ACHIEVEMENT_ID_PLACEHOLDER_3");
                }
                if (userData.getBest() >= 40) {
                    games.unlockAchievement("ACHIEVEMENT_ID_PLACEHOLDER_4");
                }
                if (userData.getBest() >= 50) {
                    games.unlockAchievement("ACHIEVEMENT_ID_PLACEHOLDER_5");
                }
            } else if (Gdx.app.getType() == Application.ApplicationType.iOS) {
                games.uploadScore("LEADERBOARD_ID_PLACEHOLDER", userData.getBest());
                if (userData.getBest() >= 10) {
                    games.unlockAchievement("ACHIEVEMENT_ID_PLACEHOLDER_1");
                }
                if (userData.getBest() >= 20) {
                    games.unlockAchievement("ACHIEVEMENT_ID_PLACEHOLDER_2");
                }
                if (userData.getBest() >= 30) {
                    games.unlockAchievement("ACHIEVEMENT_ID_PLACEHOLDER_3");
                }
                if (userData.getBest() >= 40) {
                    games.unlockAchievement("ACHIEVEMENT_ID_PLACEHOLDER_4");
                }
                if (userData.getBest() >= 50) {
                    games.unlockAchievement("ACHIEVEMENT_ID_PLACEHOLDER_5");
                }
            }
        }
    }

    @Override
    public void render () {

        if (resetDelta) {
            resetDelta = false;
            deltaTime.reset(); // avoid big jump in the first frame
        }

        // Polled every frame; assumes gameScreen already exists, which means resize has run.
        if (banner.getVisibleHeight() != bannerHeight) {
            bannerHeight = banner.getVisibleHeight();
            if (bannerHeight == 0) {
                gameScreen.getWorld().onBannerHidden();
            } else {
                gameScreen.getWorld().onBannerShown();
            }
        }

        // Alpha is forced to 1 whatever the colour's own alpha is.
        Gdx.gl.glClearColor(backgroundColor.r, backgroundColor.g, backgroundColor.b, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        deltaTime.update();

        stage.act(deltaTime.get());
        stage.draw();

    }

    @Override
    public void resize (int width, int height) {

        // The reference is the shorter side: 1080x1920 gives 1080 in either orientation.
        space.setReferenceSize(width > height ? height : width);

        // Passing true re-centres the camera on the new world size.
        stage.getViewport().update(width, height, true);

        // The first resize creates the screens because they need a size. The menu is added after
        // the game screen, so it draws on top and is hit-tested first.
        if (!appStarted) {
            menuScreen = new MenuScreen(this);
            gameScreen = new GameScreen(this);
            stage.addActor(gameScreen);
            stage.addActor(menuScreen);
            // On iOS, sign-in is attempted at startup with no delegate, so the saved auto sign-in
            // flag is not updated from it.
            if (Gdx.app.getType() == Application.ApplicationType.iOS) {
                games.signIn(null);
            }
        }

        stage.getRoot().setY(padding);

        menuScreen.setSize(width, height - padding);
        gameScreen.setSize(width, height - padding);

        // The start is deferred until after sizing so the game begins with final screen sizes. The
        // saved theme index selects the colour theme.
        if (!appStarted) {
            appStarted = true;
            gameScreen.begin(true, false, assets.colorThemes[userData.getColorThemeIndex()]);
        }

    }

    /**
     * Each sound helper plays nothing when the user has turned sounds off.
     */
    public void playSound(Sound sound) {
        if (userData.getSounds())
            sound.play();
    }

    public void playSound(Sound sound, float volume) {
        if (userData.getSounds())
            sound.play(volume);
    }

    public void playSoundWithPitch(Sound sound, float pitch) {
        // Plays at full volume with the given pitch and a pan of 0, which is centred.
        if (userData.getSounds())
            sound.play(1f, pitch, 0f);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
        resetDelta = true;
    }

    @Override
    public void dispose () {
        // The batch is disposed separately because a Stage given an external batch does not
        // dispose it.
        analytics.end();
        stage.dispose();
        batch.dispose();
        assets.dispose();
    }
}
