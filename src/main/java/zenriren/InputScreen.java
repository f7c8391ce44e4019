/*
 * Opens a text box of up to 100 characters with confirm and cancel commands and a listener that
 * holds this screen. submitText sends the text as command 1 on the primary channel, then schedules
 * Retry's wait notice.
 */
package zenriren;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import main.Game;

/** The text input: a text box whose confirmed text goes to the server. */
public final class InputScreen {

    private static final byte TEXT = 1;

    public boolean inputDone;

    public InputScreen() {
        final TextBox box = new TextBox("", "", 100, TextField.ANY);
        box.addCommand(new Command(Strings.confirmLabel, Command.OK, 1));
        box.addCommand(new Command(Strings.cancelLabel, Command.CANCEL, 1));
        box.setCommandListener(new TextBoxListener(this, box));
        DisplayManager.show(box);
    }

    void submitText(String text) {
        try {
            final StreamBuffer message = new StreamBuffer(TEXT);
            message.getDataOut().writeUTF(text);
            // With no connection this throws, and the catch only logs it, so the wait notice is
            // not scheduled.
            Channel.getPrimary().connection.send(message);
            Retry.schedule();
        } catch (Exception e) {
            Game.log(e, "InputScreen.submitText()");
        }
    }
}
