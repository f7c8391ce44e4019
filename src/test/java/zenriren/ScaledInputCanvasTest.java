/*
 * Checks scaling on a bare anonymous canvas and on the running Game canvas. At scale 1 the scaled
 * size equals the real size. At scale 2 sizes are halved rounding up and pointer positions halved
 * rounding down.
 */
package zenriren;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Graphics;

import org.junit.Test;

import main.Emulator;
import main.Game;
import main.Screen;

public class ScaledInputCanvasTest {

    @Test
    public void sizeAndTouchAreScaled() throws Exception {
        Emulator.start();
        final int[] pressed = new int[2];
        ScaledInputCanvas canvas = new ScaledInputCanvas() {
            protected void onPress(int x, int y) {
                pressed[0] = x;
                pressed[1] = y;
            }
            protected void onDrag(int x, int y) {}
            protected void onRelease(int x, int y) {}
            protected void update() {}
            public void paint(Graphics g) {}
        };
        int width = Game.canvas.getWidth();
        int height = Game.canvas.getHeight();
        assertEquals(width, Game.canvas.getScaledWidth());
        assertEquals(height, Game.canvas.getScaledHeight());
        Screen.scale = 2;
        try {
            // For a width of 241 this expects 120 + 1 = 121, half rounded up.
            assertEquals(width / 2 + width % 2, Game.canvas.getScaledWidth());
            assertEquals(height / 2 + height % 2, Game.canvas.getScaledHeight());
            canvas.pointerPressed(5, 9);
            // 5 / 2 gives 2 and 9 / 2 gives 4, so presses round down.
            assertArrayEquals(new int[] {2, 4}, pressed);
        } finally {
            // Restored in finally because Screen.scale is shared by every test in the run.
            Screen.scale = 1;
        }
    }
}
