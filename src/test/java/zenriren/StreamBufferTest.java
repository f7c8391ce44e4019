/*
 * Round-trips an int and two doubles through a StreamBuffer. readDoubleAsLong must turn 2.9 into 2
 * and -2.9 into -2, so it cuts toward zero rather than rounding.
 */
package zenriren;

import static org.junit.Assert.*;

import org.junit.Test;

public class StreamBufferTest {

    @Test
    public void whatOneWritesReadsBackAfterClose() throws Exception {
        StreamBuffer out = new StreamBuffer((byte) 7);
        out.getDataOut().writeInt(42);
        out.getDataOut().writeDouble(2.9);
        out.getDataOut().writeDouble(-2.9);
        out.close();
        StreamBuffer in = new StreamBuffer(out.command, out.toByteArray());
        assertEquals(7, in.command);
        assertEquals(42, in.readInt());
        assertEquals(2, in.readDoubleAsLong());
        assertEquals(-2, in.readDoubleAsLong());
    }
}
