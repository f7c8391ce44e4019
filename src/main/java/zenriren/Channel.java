/*
 * Holds the two shared channels. Each starts active with no connection, and ClientWorker reads a
 * channel only when it is active and has one.
 */
package zenriren;

/** One of the two channels to the server, each with its connection. */
public final class Channel {

    private static final Channel primary = new Channel(), secondary = new Channel();

    public Connection connection;
    public boolean active = true;

    public static Channel getPrimary() {
        return primary;
    }

    public static Channel getSecondary() {
        return secondary;
    }
}
