package zenriren;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

import main.GameMidlet;

final class TextBoxListener
        implements CommandListener {
    private final InputScreen parent;
    private final TextBox inputBox;

    TextBoxListener(InputScreen parent,
            TextBox box) {
        this.parent = parent;
        this.inputBox = box;
    }

    // Passes the entered text on when the confirm command is chosen, then returns to the full-screen game view.
    public final void commandAction(Command command, Displayable displayable) {
        // Commands are told apart by label text, so any other command closes the box without
        // submitting.
        if (command.getLabel().equals(Strings.confirmLabel)) {
            this.parent.submitText(inputBox.getString());
        }
        DisplayManager.show(GameMidlet.currentScreen);
        main.Game.canvas.setFullScreenMode(true);
        // Set only after the game screen is back, whichever command was chosen.
        this.parent.inputDone = true;
    }
}
