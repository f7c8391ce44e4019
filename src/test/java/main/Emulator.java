/*
 * Sets up one shared run for all tests: a loopback server on a free port, the MIDlet started
 * headless against it, and the two sockets it accepts. Later calls return at once because server
 * is already set.
 */
package main;

import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.function.BooleanSupplier;

import org.microemu.app.Headless;

/** Starts the MIDlet once in MicroEmulator's headless host, against a socket of the test's own. */
public final class Emulator {

	public static ServerSocket server;
	public static Socket primary, secondary;

	public static synchronized void start() throws Exception {
		if (server == null) {
			server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
			server.setSoTimeout(5000);
			GameMidlet.serverPort = server.getLocalPort();
			System.setProperty("java.awt.headless", "true");
			Headless.main(new String[] {"--appclassloader", "system", "main.GameMidlet"});
			// The MIDlet connects twice, and the first socket accepted is treated as the primary
			// channel.
			primary = server.accept();
			secondary = server.accept();
			primary.setSoTimeout(5000);
			waitFor(() -> Screen.width > 0);
		}
	}

	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Polls up to 100 times every 50 ms, about five seconds, then asserts, so a timeout fails
		// the test.
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
		}
		assertTrue(condition.getAsBoolean());
	}
}
