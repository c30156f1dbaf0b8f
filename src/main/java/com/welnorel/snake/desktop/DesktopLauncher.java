/*
 * Configures a fixed 480 x 800 window titled Snake and builds the game with every platform
 * service's Universal fallback, registering one interstitial in the collection.
 */
package com.welnorel.snake.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.my.utils.interfaces.AnalyticsInterface;
import com.my.utils.interfaces.GamesInterface;
import com.my.utils.interfaces.IBannerInterface;
import com.my.utils.interfaces.InterstitialCollection;
import com.my.utils.interfaces.InterstitialInterface;
import com.my.utils.interfaces.ShareInterface;
import com.welnorel.snake.SnakeGame;

/**
 * Starts the game in a phone-shaped window, with the platform services' logging fallbacks.
 */
public class DesktopLauncher {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Snake");
        // The size the tests also assume; a 480 shorter side gives a font scale of 480 / 160 = 3.
        config.setWindowedMode(480, 800);
        config.setResizable(false);
        InterstitialCollection interstitials = new InterstitialCollection();
        // The fallback reports UNKNOWN, so it is stored under that provider.
        interstitials.add(new InterstitialInterface.Universal());
        new Lwjgl3Application(new SnakeGame(new ShareInterface.Universal(), new AnalyticsInterface.Universal(),
                new GamesInterface.Universal(), new IBannerInterface.Universal(), interstitials), config);
    }

}
