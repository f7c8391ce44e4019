/*
 * Wraps a MIDP Font to measure, draw and wrap text in one face; Game.init makes the two shared
 * instances. splitLines measures each candidate line with width, so wrapping follows the font's
 * real pixel size.
 */
package zenriren;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/** The game's two fonts, over MIDP fonts. */
public final class Fonts {

    public static Fonts primary, secondary;

    private final Font font;

    public Fonts(Font font) {
        this.font = font;
    }

    public int width(String text) {
        return font.stringWidth(text);
    }

    /** Align 2 centres the text on x; any other value starts it at x. */
    public void draw(Graphics g, String text, int x, int y, int align) {
        g.setFont(font);
        g.drawString(text, x, y, (align == 2 ? Graphics.HCENTER : Graphics.LEFT) | Graphics.TOP);
    }

    /** Wraps the text at spaces into lines no wider than maxWidth; a longer word keeps a line of its own. */
    public String[] splitLines(String text, int maxWidth) {
        final Vector lines = new Vector();
        String line = null;
        int from = 0;
        while (from < text.length()) {
            // For "a bb" with room for "a" only, "a" starts the line. "a bb" is then too wide, so
            // "a" is stored and "bb" starts the next line.
            int end = text.indexOf(' ', from);
            if (end < 0) {
                end = text.length();
            }
            final String word = text.substring(from, end);
            // Stepping one past the space means two spaces in a row give an empty word, which is
            // joined like any other. An empty text gives no lines.
            from = end + 1;
            if (line != null && width(line + " " + word) <= maxWidth) {
                line += " " + word;
            } else {
                if (line != null) {
                    lines.addElement(line);
                }
                line = word;
            }
        }
        if (line != null) {
            lines.addElement(line);
        }
        final String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }
}
