package com.my.utils;

import com.badlogic.gdx.utils.TimeUtils;

/**
 * Times the gaps between update() calls and gives the mean of the last few.
 */
public class DeltaTime {

    private final float[] gaps;
    private int count;
    private int next;
    private long last;

    /**
     * frames must be at least 1, or update() divides by zero. Call reset() before the first
     * update(), so the first gap is measured from a real time.
     */
    public DeltaTime(int frames) {
        gaps = new float[frames];
    }

    /**
     * Forgets the gaps so far and times the next one from now.
     */
    public void reset() {
        count = next = 0;
        last = TimeUtils.nanoTime();
    }

    public void update() {
        long now = TimeUtils.nanoTime();
        gaps[next] = (now - last) / 1000000000f;
        last = now;
        next = (next + 1) % gaps.length;
        count = Math.min(count + 1, gaps.length);
    }

    /**
     * Until the ring fills, only the first count slots hold gaps. With none yet, the mean is 0.
     */
    public float get() {
        float sum = 0;
        for (int i = 0; i < count; i++)
            sum += gaps[i];
        return count == 0 ? 0 : sum / count;
    }

}
