/*
 * Holds public mutable fields with no logic, plus a static lookup that maps ids 0 to 2 onto labels
 * from Strings.
 */
package zenriren;

public final class ConfigData {
    public int counter;
    public short width;
    /**
     * Unlike the other numeric fields, which start at zero, height starts at -1.
     */
    public short height = -1;
    public short depth;
    public short offset;
    public String title;
    public byte mode;
    public String message;
    public int total;
    public int index;
    public int limit;
    public int capacity;
    public String hint;

    public static String getString(int id) {
        switch (id) {
            case 0:
                return Strings.firstLabel;
            case 1:
                return Strings.secondLabel;
            case 2:
                return Strings.thirdLabel;
            // Any other id, negative ones included, yields an empty string rather than null.
            default:
                return "";
        }
    }
}
