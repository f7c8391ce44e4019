/*
 * Runs the game's canvas. onMessage hands the server's text to Retry, update ticks Retry once per
 * call, and paint fills the background before Retry draws over it. A press anywhere opens the text
 * input, and its answer comes back through onMessage. init and prepare fill in the fonts and the
 * icon that the drawing uses.
 */
package main;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import zenriren.Fonts;
import zenriren.InputScreen;
import zenriren.Log;
import zenriren.Retry;
import zenriren.ScaledInputCanvas;
import zenriren.StreamBuffer;

/** The game's canvas: draws the notice panel, opens the text input on a tap and shows each answer. */
public class Game extends ScaledInputCanvas {

	public static Game canvas;

	/**
	 * The instance is published as canvas before its thread starts, so code on that thread finds
	 * Game.canvas already set.
	 */
	public Game() {
		canvas = this;
		GameMidlet.currentScreen = this;
		new Thread(this).start();
	}

	public static void init() {
		Fonts.primary = new Fonts(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
		Fonts.secondary = new Fonts(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
	}

	public static void prepare() {
		try {
			Screen.icon = Image.createImage("/icon.png");
		} catch (IOException e) {
			log(e, "Game.prepare()");
		}
	}

	public static void log(Exception e, String where) {
		Log.error(where + ": " + e);
	}

	/** Shows the text of a message from the server until its count runs out. */
	public void onMessage(StreamBuffer message) throws IOException {
		String text = message.getDataIn().readUTF();
		Retry.reset();
		Retry.configure(text, null, 100);
	}

	protected void update() {
		Retry.tick();
	}

	public void paint(Graphics g) {
		g.setColor(0x224466);
		g.fillRect(0, 0, getWidth(), getHeight());
		Retry.process(g);
	}

	protected void onPress(int x, int y) {
		new InputScreen();
	}

	protected void onDrag(int x, int y) {}

	protected void onRelease(int x, int y) {}
}
