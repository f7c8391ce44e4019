/*
 * Every frame time, polls the primary and then the secondary channel and passes each waiting
 * message to the game's onMessage on this thread. An exception is logged and the loop carries on.
 */
package main;

import java.io.IOException;

import zenriren.Channel;
import zenriren.Connection;
import zenriren.Engine;

/** Hands each message waiting on an active channel to the game, for the MIDlet's life. */
public class ClientWorker implements Runnable {

	public static Game game;

	public void run() {
		while (true) {
			try {
				Thread.sleep(Engine.FRAME_TIME);
				receive(Channel.getPrimary());
				receive(Channel.getSecondary());
			} catch (Exception e) {
				Game.log(e, "ClientWorker.run()");
			}
		}
	}

	private static void receive(Channel channel) throws IOException {
		Connection connection = channel.connection;
		// Starts a read only while bytes are already waiting, so an idle socket does not hold up
		// the other channel.
		while (channel.active && connection != null && connection.available()) {
			game.onMessage(connection.read());
		}
	}
}
