/*
 * Shared, assignable labels. InputScreen reads the two command labels when it builds its box, and
 * ConfigData returns the first three by index.
 */
package zenriren;

/** The UI's texts. */
public final class Strings {

    public static String firstLabel = "M\u1ed9t";
    public static String secondLabel = "Hai";
    public static String thirdLabel = "Ba";
    public static String confirmLabel = "OK";
    public static String cancelLabel = "H\u1ee7y";
    public static String notice = "\u0110ang ch\u1edd...";
}
