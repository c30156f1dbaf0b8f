package com.my.utils.interfaces;

import com.my.utils.Log;

public interface AnalyticsInterface {
    void start();
    void end();

    /** Fallback that only logs the session's start and end. */
    class Universal implements AnalyticsInterface {

        /**
         * Every line is tagged "Universal", the nested class's simple name.
         */
        @Override
        public void start() {
            Log.trace(this, "Start");
        }

        @Override
        public void end() {
            Log.trace(this, "End");
        }

    }
}
