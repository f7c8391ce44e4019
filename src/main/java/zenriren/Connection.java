/*
 * Wraps one socket to GameMidlet's server address and port in data streams. send frames a
 * StreamBuffer as a command byte, an int length and the bytes. read takes the command byte and
 * leaves the length and payload to StatsFormatter.readBytes. A failed open still returns a
 * Connection rather than null, so send throws and available answers false.
 */
package zenriren;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

import main.Game;
import main.GameMidlet;

/**
 * A socket to the server. Each message goes as its command byte, an int length and the payload.
 * When the socket can't be opened, both streams stay null and the failure is logged.
 */
public final class Connection {

    private DataInputStream in;
    private DataOutputStream out;

    public static Connection create() {
        final Connection connection = new Connection();
        try {
            final StreamConnection socket = (StreamConnection) Connector.open("socket://"
                    + GameMidlet.serverAddress + ":" + GameMidlet.serverPort);
            connection.in = socket.openDataInputStream();
            connection.out = socket.openDataOutputStream();
        } catch (Exception e) {
            Game.log(e, "Connection.create()");
        }
        return connection;
    }

    public void send(StreamBuffer message) throws IOException {
        if (out == null) {
            throw new IOException("not connected");
        }
        final byte[] data = message.toByteArray();
        out.writeByte(message.command);
        out.writeInt(data.length);
        out.write(data);
        out.flush();
    }

    public boolean available() throws IOException {
        // Counts only bytes that have already arrived, so true means a message has started, not
        // that all of it is here.
        return in != null && in.available() > 0;
    }

    public StreamBuffer read() throws IOException {
        final byte command = in.readByte();
        return new StreamBuffer(command, StatsFormatter.readBytes(in));
    }
}
