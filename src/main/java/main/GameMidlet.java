/*
 * Entry point that, on first start, runs a ClientWorker thread, gives both channels a connection
 * with the secondary inactive, builds the Game, and starts the canvas; exit stops the canvas and
 * ends the process.
 */
package main;

import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import zenriren.ScaledInputCanvas;
import zenriren.Channel;
import zenriren.Connection;

public class GameMidlet extends MIDlet {

	public static String serverAddress = "127.0.0.1";
	public static int serverPort = 14445;
	
	private static ClientWorker worker;
	public static GameMidlet instance;
	
	public static boolean running;

	/** The screen that the text box returns to: the game canvas. */
	public static Displayable currentScreen;
	
	private static boolean started;
	
	public GameMidlet() {
		instance = this;
	}
	
	public void destroyApp(boolean unconditional) {}
	
	public void pauseApp() {} 
	
	public void startApp() {
		// The platform may call startApp again after a pause, so the started flag keeps this setup
		// to the first call.
		if (!started) {
			worker = new ClientWorker();
			new Thread(worker).start();
			
			Channel.getPrimary().connection = Connection.create();
			
			Channel secondary = Channel.getSecondary();
			secondary.connection = Connection.create();
			
			secondary.active = false;
			
			Game.init();
			Game.prepare();
			ClientWorker.game = new Game();
			
			ScaledInputCanvas.start(instance);
			started = true;
		}
	} 
	
	public final void exit() {
		// Clears the canvas flag before reporting destruction and exiting the VM.
		ScaledInputCanvas.running = false;
		System.gc();
		notifyDestroyed();
		System.exit(0);
	}
	
}
