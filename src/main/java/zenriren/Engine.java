/*
 * init copies the canvas's scaled width into Screen; centerX halves it rounding down, so 241 gives
 * 120.
 */
package zenriren;

import main.Game;
import main.Screen;

public final class Engine {

    /** Milliseconds a frame. */
    public static final int FRAME_TIME = 50;

    public static void init() {
        Screen.width = Game.canvas.getScaledWidth();
        Screen.centerX = Screen.width / 2;
    }
}
