/*
 * Checks Retry's message count and drawing. A message with count 1, overwritten by a null message
 * with count 0, leaves nothing started after a tick. A message with count 0 stays started through
 * a tick.
 */
package zenriren;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

import main.Emulator;
import main.Screen;

public class RetryTest {

    @Test
    public void tickClearsAMessageWhenItsCountRunsOutButNeverACountOfZero() {
        Retry.configure("a", null, 1);
        Retry.configure(null, null, 0);
        Retry.tick();
        assertFalse(Retry.started);
        Retry.configure("a", null, 0);
        Retry.tick();
        assertTrue(Retry.started);
        Retry.reset();
    }

    @Test
    public void processDrawsTheWaitNoticeAndBothMessageForms() throws Exception {
        Emulator.start();
        Image image = Image.createImage(Screen.width, 80);
        Graphics g = image.getGraphics();
        Retry.schedule();
        Retry.process(g);
        Retry.configure("a", "b", 100);
        Retry.process(g);
        Retry.configure("a", null, 100);
        Retry.process(g);
        Retry.reset();
        int[] pixel = new int[1];
        // After the three draws, the pixel at centerX, 12 rows down, must be white.
        image.getRGB(pixel, 0, 1, Screen.centerX, 12, 1, 1);
        assertEquals(0xFFFFFF, pixel[0] & 0xFFFFFF);
    }
}
