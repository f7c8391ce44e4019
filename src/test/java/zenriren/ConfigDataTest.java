/*
 * Checks that ConfigData.getString maps 0, 1 and 2 to the three labels and gives an empty string
 * for any other index, whether negative or past the end.
 */
package zenriren;

import static org.junit.Assert.*;

import org.junit.Test;

public class ConfigDataTest {

    @Test
    public void getStringGivesTheThreeLabelsAndEmptyOutsideThem() {
        assertEquals(Strings.firstLabel, ConfigData.getString(0));
        assertEquals(Strings.secondLabel, ConfigData.getString(1));
        assertEquals(Strings.thirdLabel, ConfigData.getString(2));
        assertEquals("", ConfigData.getString(3));
        assertEquals("", ConfigData.getString(-1));
    }
}
