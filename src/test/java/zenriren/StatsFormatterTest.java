/*
 * Checks StatsFormatter's byte reading, number, time and text formatting, and label wrapping, each
 * against fixed inputs and the exact text expected. Byte input is an int length followed by bytes,
 * read both from a stream and from a StreamBuffer message.
 */
package zenriren;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.junit.Test;

import main.Emulator;
import main.Screen;

public class StatsFormatterTest {

    /** A declared length followed by the given number of bytes, each its own index. */
    private static byte[] declared(int length, int count) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(length);
        for (int i = 0; i < count; i++) {
            out.writeByte(i);
        }
        return bytes.toByteArray();
    }

    private static byte[] fromStream(byte[] data) {
        return StatsFormatter.readBytes(new DataInputStream(new ByteArrayInputStream(data)));
    }

    private static byte[] fromMessage(byte[] data) {
        return StatsFormatter.readMessageBytes(new StreamBuffer((byte) 0, data));
    }

    @Test
    public void byteArraysFromAStreamOrAMessage() throws IOException {
        // A negative length gives null from both readers. A zero length gives an empty array from
        // a stream but null from a message. A length longer than the bytes present gives null from
        // both instead of throwing.
        assertNull(fromStream(declared(-1, 0)));
        assertNull(fromMessage(declared(-1, 0)));
        assertEquals(0, fromStream(declared(0, 0)).length);
        assertNull(fromMessage(declared(0, 0)));
        assertArrayEquals(new byte[] {0}, fromStream(declared(1, 1)));
        assertArrayEquals(new byte[] {0}, fromMessage(declared(1, 1)));
        // The 10000 bytes check a long read; byte 9999 wraps to 15, since 9999 = 39 * 256 + 15.
        byte[] large = fromStream(declared(10000, 10000));
        assertEquals(10000, large.length);
        assertEquals((byte) 9999, large[9999]);
        assertArrayEquals(large, fromMessage(declared(10000, 10000)));
        assertNull(fromStream(declared(5, 2)));
        assertNull(fromMessage(declared(5, 2)));
    }

    @Test
    public void numbersAreGroupedOrAbbreviated() {
        // Whole numbers group thousands with dots, so 1005 gives 1.005. From a million they
        // shorten to up to three decimals with m and drop trailing zeros, so 1234567 gives 1.235m.
        assertEquals("1.005", StatsFormatter.formatNumber(1005));
        assertEquals("-12.340", StatsFormatter.formatNumber(-12340));
        assertEquals("1.235m", StatsFormatter.formatNumber(1234567));
        assertEquals("-1m", StatsFormatter.formatNumber(-1000000));
        // formatStats rounds to a whole number below 1000, so 12.7 gives 13. Above that it
        // shortens to k with four significant digits and drops trailing zeros: 1050 gives 1.05k
        // and 123400 gives 123.4k.
        assertEquals("0", StatsFormatter.formatStats(0));
        assertEquals("13", StatsFormatter.formatStats(12.7));
        assertEquals("12.3k", StatsFormatter.formatStats(12300));
        assertEquals("1.05k", StatsFormatter.formatStats(1050));
        assertEquals("-1.5k", StatsFormatter.formatStats(-1500L));
        assertEquals("123.4k", StatsFormatter.formatStats(123400));
        // Rounding can carry into the next unit: 999960 is 999.96k, which rounds to 1000k and is
        // written 1m.
        assertEquals("1m", StatsFormatter.formatStats(999960));
        assertEquals("200k", StatsFormatter.formatStats(199960));
        assertEquals("20k", StatsFormatter.formatStats(19999));
        assertEquals("10k", StatsFormatter.formatStats(9999.6));
        // From 1e9 up, the unit is a word after a space, and units repeat, so 1e18 is written with
        // the same word twice.
        assertEquals("1 t\u1ef7", StatsFormatter.formatStats(1e9));
        assertEquals("1 ng\u00e0n t\u1ef7", StatsFormatter.formatStats(1e12));
        assertEquals("1 tri\u1ec7u t\u1ef7", StatsFormatter.formatStats(1e15));
        assertEquals("1 t\u1ef7 t\u1ef7", StatsFormatter.formatStats(1e18));
        // A string is formatted when it holds a number; an empty or non-numeric string comes back
        // unchanged.
        assertEquals("", StatsFormatter.formatStats(""));
        assertEquals("abc", StatsFormatter.formatStats("abc"));
        assertEquals("2.5k", StatsFormatter.formatStats("2500"));
    }

    @Test
    public void timesAndTexts() {
        // Under an hour a duration shows minutes:seconds, under a day hours and minutes, and
        // beyond that days and hours. 3725 s is 1 h 2 min 5 s and shows as 1h2'.
        assertEquals("02:05", StatsFormatter.formatDuration(125));
        assertEquals("1h2'", StatsFormatter.formatDuration(3725));
        assertEquals("1d3h", StatsFormatter.formatDuration(97200));
        assertEquals("01:00 1h0' 1d0h", StatsFormatter.formatDuration(60) + " "
                + StatsFormatter.formatDuration(3600) + " " + StatsFormatter.formatDuration(86400));
        // formatDurationHours gives 30 seconds its own short form and matches formatDuration from
        // an hour up.
        assertEquals("1ph", StatsFormatter.formatDurationHours(30));
        assertEquals("1h2'", StatsFormatter.formatDurationHours(3725));
        assertEquals("1d3h", StatsFormatter.formatDurationHours(97200));
        // Times are seconds since the epoch. Zero shows hour 7, so times are printed seven hours
        // ahead of UTC.
        assertEquals("1/1/1970 7h", StatsFormatter.formatDateTime(0));
        assertEquals("15/11/2023 5h", StatsFormatter.formatDateTime(1700000000));
        assertEquals("a--b--c", StatsFormatter.replaceAllOf("a-b-c", "-", "--"));
        assertEquals("5 left, 5", StatsFormatter.replacePercent("% left, %", "5"));
    }

    @Test
    public void labelsWrapIntoLinesNarrowerThanTheScreen() throws Exception {
        Emulator.start();
        String text = "the quick brown fox jumps over the lazy dog and runs far away into the woods";
        // Passes the same long text as both labels. labels wrap with the primary font and
        // longLabels with the secondary one, each to the screen width less 20.
        StatsFormatter stats = new StatsFormatter((short) 1, (byte) 2, text, text, null, null, (short) 0, null);
        assertTrue(stats.labels.length > 1);
        assertTrue(stats.longLabels.length > 1);
        for (String line : stats.labels) {
            assertTrue(Fonts.primary.width(line) <= Screen.width - 20);
        }
        for (String line : stats.longLabels) {
            assertTrue(Fonts.secondary.width(line) <= Screen.width - 20);
        }
        // Joining the lines with single spaces must give the text back, so wrapping loses no word.
        assertEquals(text, String.join(" ", stats.labels));
    }
}
