/*
 * Prints each error, prefixed with ERROR, to standard output.
 */
package zenriren;

public final class Log {

    public static void error(String message) {
        System.out.println("ERROR " + message);
    }
}
