/*
 * Declares the games-service calls (sign-in with a callback, score upload to a leaderboard,
 * achievement unlocks) and a fallback that logs each call through Log.trace and answers every
 * sign-in with a failure.
 */
package com.my.utils.interfaces;

import com.my.utils.Log;

public interface GamesInterface {
    /** The delegate may be null. */
    void signIn(Delegate delegate);
    void uploadScore(String leaderboardId, int score);
    void unlockAchievement(String id);

    /**
     * Receives the outcome of signIn; each callback hands back the service that raised it.
     */
    interface Delegate {
        void onSignedIn(GamesInterface gamesInterface);
        void onSignInFailed(GamesInterface gamesInterface);
    }

    /** Fallback with no games service: logs each call and never signs in. */
    class Universal implements GamesInterface {

        @Override
        public void signIn(Delegate delegate) {
            Log.trace(this, "Sign in");
            // A null delegate means the caller wants no answer, so the failure is only logged.
            if (delegate != null)
                delegate.onSignInFailed(this);
        }

        @Override
        public void uploadScore(String leaderboardId, int score) {
            Log.trace(this, "Upload score", leaderboardId, score);
        }

        @Override
        public void unlockAchievement(String id) {
            Log.trace(this, "Unlock achievement", id);
        }

    }
}
