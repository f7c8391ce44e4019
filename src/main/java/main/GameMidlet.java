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
		// The platform calls startApp again on every resume after pauseApp, so this guard keeps a
		// single worker thread and one connection per channel for the MIDlet's lifetime.
		if (!started) {
			ClientWorker clientWorker = worker = new ClientWorker();
			new Thread(clientWorker).start();
			
			Channel channel = Channel.getPrimary();
			Connection connection = Connection.create();
			channel.connection = connection;
			
			Channel secondary = Channel.getSecondary();
			Connection secondaryConnection = Connection.create();
			secondary.connection = secondaryConnection;
			
			// The secondary channel gets its connection but starts inactive.
			Channel.getSecondary().active = false;
			
			Game.init();
			Game.prepare();
			ClientWorker.game = new Game();
			
			ScaledInputCanvas.start(instance);
			started = true;
		}
	} 
	
	public final void exit() {
		ScaledInputCanvas.running = false;
		System.gc();
		notifyDestroyed();
		System.exit(0);
	}
	
}
