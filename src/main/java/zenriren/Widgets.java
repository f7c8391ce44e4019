/*
 * Draws a framed panel. drawRect with w - 1 covers exactly w pixels, so the frame stays inside the
 * filled area.
 */
package zenriren;

import javax.microedition.lcdui.Graphics;

public final class Widgets {

    /** A white panel with a black frame; the colour is left black for the text drawn on it. */
    public static void drawPanel(int x, int y, int w, int h, Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(x, y, w, h);
        g.setColor(0x000000);
        g.drawRect(x, y, w - 1, h - 1);
    }
}
