/*
 * Keeps one on-screen message in static state. configure sets the text, an optional second line
 * and a tick count. process draws the message each frame, and tick counts it down until reset
 * clears it. schedule marks a notice as pending, and process draws a pending notice with an icon.
 */
package zenriren;

import javax.microedition.lcdui.Graphics;

public final class Retry {

    public static boolean started = false, pending = false;
    private static String tag;
    private static String label = null;
    private static int count = 0;

    /**
     * A null tag leaves every field unchanged.
     */
    public static void configure(String newTag, String newLabel, int newCount) {
        if (newTag != null) {
            Retry.started = true;
            Retry.tag = newTag;
            Retry.label = newLabel;
            Retry.count = newCount;
        }
    }

    public static void schedule() {
        Retry.configure(Strings.notice,
                null, 1000);
        Retry.pending = true;
    }

    public static void process(final Graphics g) {
        // A pending message is hidden while count is above 4990, so schedule's count of 1000 shows
        // it at once.
        if (Retry.started && (!Retry.pending || Retry.count <= 4990)) {
            Widgets.drawPanel(main.Screen.centerX - 75, 10, 150, 55, g);
            if (Retry.pending) {
                main.Screen.drawIcon(main.Screen.centerX - Fonts.primary.width(Retry.tag) / 2 - 10, 38, g);
                Fonts.primary.draw(g, Retry.tag, main.Screen.centerX + 5, 31, 2);
                return;
            }
            // With a second line, the tag moves up to y 23 and the label sits below it at y 40.
            if (Retry.label != null) {
                Fonts.primary.draw(g, Retry.tag, main.Screen.centerX, 23, 2);
                Fonts.secondary.draw(g, Retry.label, main.Screen.centerX, 40, 2);
                return;
            }
            Fonts.primary.draw(g, Retry.tag, main.Screen.centerX, 31, 2);
        }
    }

    // Counts the display time down and clears the message once it runs out.
    public static void tick() {
        // A count of zero or less never reaches reset here, so that message stays until reset is
        // called directly.
        if (Retry.count > 0) {
            if (--Retry.count == 0) {
                Retry.reset();
            }
        }
    }

    public static void reset() {
        Retry.tag = "";
        Retry.label = null;
        Retry.pending = false;
        Retry.count = 0;
        Retry.started = false;
    }
}
