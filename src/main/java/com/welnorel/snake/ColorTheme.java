package com.welnorel.snake;

import com.badlogic.gdx.graphics.Color;

/**
 * The colours of a round: the background behind the board, the snake and the food.
 */
public class ColorTheme {

    public final Color background;
    public final Color snake;
    public final Color food;

    /**
     * The colours are kept by reference, not copied.
     */
    public ColorTheme(Color background, Color snake, Color food) {
        this.background = background;
        this.snake = snake;
        this.food = food;
    }

}
