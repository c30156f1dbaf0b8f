/*
 * Runs the snake on a fixed grid: act() gathers frame time and advances the snake one cell every
 * STEP seconds unless the round is waiting. Each step takes the heading queued by tap(), ends the
 * round through the menu on a wall or body hit, and otherwise adds a new head, dropping the tail
 * unless food was eaten. Cells are pooled actors added as children of this group, so the snake and
 * food share its scale.
 */
package com.welnorel.snake;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pools;
import com.my.utils.PooledSpriteActor;

/**
 * The board: one unit is one cell, and the group is scaled so the grid fits the screen above the
 * banner. The snake's head is its first cell.
 */
public class World extends Group {

    static final int COLUMNS = 15;
    static final int ROWS = 25;
    /**
     * Seconds per move, about 6.7 cells a second.
     */
    static final float STEP = 0.15f;

    private final SnakeGame game;
    final Array<PooledSpriteActor> snake = new Array<>();
    PooledSpriteActor food;
    private ColorTheme theme;
    private boolean waiting;
    /**
     * dx, dy is the heading of the last step; nextDx, nextDy is the heading tap() queues for the
     * next one, so of several taps between steps only the last counts.
     */
    private int dx, dy, nextDx, nextDy;
    private int score;
    private float time;

    public World(SnakeGame game) {
        this.game = game;
    }

    public void begin(boolean waiting, ColorTheme theme) {
        this.waiting = waiting;
        this.theme = theme;
        clearChildren();
        snake.clear();
        // Three cells in a row with the head at column 7 of row 12 and the body trailing left,
        // matching the first heading to the right.
        for (int i = 0; i < 3; i++)
            snake.add(cell(COLUMNS / 2 - i, ROWS / 2, theme.snake));
        food = cell(0, 0, theme.food);
        // Food is placed after the snake exists, so it cannot land on it.
        moveFood();
        dx = nextDx = 1;
        dy = nextDy = 0;
        score = 0;
        time = 0;
    }

    void stop() {
        waiting = true;
    }

    public int getScore() {
        return score;
    }

    /**
     * Turns towards the point, given in cells, across the current heading only, so the snake
     * never reverses.
     */
    void tap(Vector2 point) {
        Actor head = snake.first();
        // While heading sideways only a tap outside the head's row turns; a head at y 12 and a tap
        // at y 14.3 gives nextDy 1.
        if (dx != 0 && (point.y < head.getY() || point.y >= head.getY() + 1)) {
            nextDx = 0;
            nextDy = point.y < head.getY() ? -1 : 1;
        } else if (dy != 0 && (point.x < head.getX() || point.x >= head.getX() + 1)) {
            nextDx = point.x < head.getX() ? -1 : 1;
            nextDy = 0;
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (waiting)
            return;
        time += delta;
        // Catches up several steps after a long frame; the waiting check stops the loop once a
        // crash leads endRound() to call stop().
        while (time >= STEP && !waiting) {
            time -= STEP;
            step();
        }
    }

    private void step() {
        dx = nextDx;
        dy = nextDy;
        float x = snake.first().getX() + dx;
        float y = snake.first().getY() + dy;
        // The tail leaves its cell in this step, so the head may take it.
        if (x < 0 || y < 0 || x >= COLUMNS || y >= ROWS || occupied(x, y, snake.size - 1)) {
            game.playSound(game.assets.crash);
            game.menuScreen.endRound();
            return;
        }
        // The new head goes in before the food check, so eating leaves the tail in place and the
        // snake grows by one.
        snake.insert(0, cell(x, y, theme.snake));
        if (x == food.getX() && y == food.getY()) {
            score++;
            game.playSound(game.assets.eat);
            moveFood();
        } else {
            // pop() drops the tail from the array and remove() takes it off the group.
            snake.pop().remove();
        }
    }

    private boolean occupied(float x, float y, int cells) {
        for (int i = 0; i < cells; i++) {
            if (snake.get(i).getX() == x && snake.get(i).getY() == y)
                return true;
        }
        return false;
    }

    private void moveFood() {
        int x, y;
        // Retries random cells until one is free; the bounds are inclusive, giving columns 0 to 14
        // and rows 0 to 24.
        do {
            x = MathUtils.random(COLUMNS - 1);
            y = MathUtils.random(ROWS - 1);
        } while (occupied(x, y, snake.size));
        food.setPosition(x, y);
    }

    private PooledSpriteActor cell(float x, float y, Color color) {
        PooledSpriteActor cell = Pools.obtain(PooledSpriteActor.class);
        cell.setRegion(game.assets.cell);
        // Each cell is a one-unit square; the group's scale turns units into pixels.
        cell.setBounds(x, y, 1, 1);
        cell.setColor(color);
        addActor(cell);
        return cell;
    }

    void layout() {
        float bottom = game.banner.getVisibleHeight();
        float width = getParent().getWidth();
        float height = getParent().getHeight() - bottom;
        // The largest cell that fits 15 x 25 both ways: on 480 x 800 with a 60-high banner,
        // min(32, 29.6) = 29.6.
        float cellSize = Math.min(width / COLUMNS, height / ROWS);
        setScale(cellSize);
        // Centres the grid across and within the space above the banner; in that example the
        // height fills exactly, so y is 60.
        setPosition((width - COLUMNS * cellSize) / 2, bottom + (height - ROWS * cellSize) / 2);
    }

    public void onBannerShown() {
        layout();
    }

    public void onBannerHidden() {
        layout();
    }

}
