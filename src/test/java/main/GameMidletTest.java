/*
 * Drives the running MIDlet as a user would. It checks the start-up screen and channels, taps the
 * canvas, answers the text box and plays the server by echoing the frame it receives. choose
 * reaches the box's commands and listener through reflection with setAccessible.
 */
package main;

import static org.junit.Assert.*;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.SocketTimeoutException;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

import org.junit.Test;

import zenriren.Channel;
import zenriren.Connection;
import zenriren.InputScreen;
import zenriren.Retry;
import zenriren.Strings;
import zenriren.ScaledInputCanvas;

public class GameMidletTest {

	@Test
	public void startShowsTheCanvasAndConnectsOnce() throws Exception {
		Emulator.start();
		Emulator.waitFor(() -> Display.getDisplay(GameMidlet.instance).getCurrent() == Game.canvas);
		Emulator.waitFor(() -> ScaledInputCanvas.running);
		assertTrue(Channel.getPrimary().active);
		assertFalse(Channel.getSecondary().active);
		Connection primary = Channel.getPrimary().connection;
		// Calling startApp again, as a resume does, must keep the same primary connection.
		GameMidlet.instance.startApp();
		assertSame(primary, Channel.getPrimary().connection);
		// The short timeout makes accept give up quickly; timing out means no third socket was
		// opened.
		Emulator.server.setSoTimeout(300);
		try {
			Emulator.server.accept();
			fail("a resume opened a new connection");
		} catch (SocketTimeoutException expected) {
		}
	}

	@Test
	public void tapOpensTheTextBoxWhoseTextGoesToTheServerAndBack() throws Exception {
		Emulator.start();
		// Cancel still marks the input done but must put no bytes on the primary socket.
		assertTrue(choose("khong gui", Strings.cancelLabel).inputDone);
		assertEquals(0, Emulator.primary.getInputStream().available());
		InputScreen input = choose("xin chao", Strings.confirmLabel);
		assertTrue(input.inputDone);
		assertTrue(Retry.pending);
		DataInputStream in = new DataInputStream(Emulator.primary.getInputStream());
		// Reads the frame as Connection.send wrote it and writes it straight back, so the client
		// gets its own text as the answer.
		byte command = in.readByte();
		byte[] data = new byte[in.readInt()];
		in.readFully(data);
		DataOutputStream out = new DataOutputStream(Emulator.primary.getOutputStream());
		out.writeByte(command);
		out.writeInt(data.length);
		out.write(data);
		Field tag = Retry.class.getDeclaredField("tag");
		tag.setAccessible(true);
		// The answer clears pending, and Retry's private tag field must then hold the text that
		// onMessage passed on.
		Emulator.waitFor(() -> !Retry.pending);
		assertTrue(Retry.started);
		assertEquals("xin chao", tag.get(null));
	}

	/** Taps the canvas at scale 2, types the text and chooses the command with the label. */
	private static InputScreen choose(String text, String label) throws Exception {
		Display display = Display.getDisplay(GameMidlet.instance);
		// Pressing (9, 9) at scale 2 lands at (4, 4) in canvas terms. Scale is reset right after,
		// so later layout uses 1.
		Screen.scale = 2;
		Game.canvas.pointerPressed(9, 9);
		Screen.scale = 1;
		Emulator.waitFor(() -> display.getCurrent() instanceof TextBox);
		TextBox box = (TextBox) display.getCurrent();
		box.setString(text);
		Method commands = Displayable.class.getDeclaredMethod("getCommands");
		Method listener = Displayable.class.getDeclaredMethod("getCommandListener");
		commands.setAccessible(true);
		listener.setAccessible(true);
		CommandListener boxListener = (CommandListener) listener.invoke(box);
		// The listener's parent field is the InputScreen that created it.
		Field parent = boxListener.getClass().getDeclaredField("parent");
		parent.setAccessible(true);
		InputScreen input = (InputScreen) parent.get(boxListener);
		assertFalse(input.inputDone);
		for (Object command : (Vector<?>) commands.invoke(box)) {
			if (((Command) command).getLabel().equals(label)) {
				boxListener.commandAction((Command) command, box);
			}
		}
		// After either command, the display must return to the canvas.
		Emulator.waitFor(() -> display.getCurrent() == Game.canvas);
		return input;
	}
}
