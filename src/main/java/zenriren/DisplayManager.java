/*
 * Makes the given screen current on the MIDlet's display, such as the text box in place of the
 * canvas.
 */
package zenriren;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import main.GameMidlet;

public final class DisplayManager {

    public static void show(Displayable displayable) {
        Display.getDisplay(GameMidlet.instance).setCurrent(displayable);
    }
}
