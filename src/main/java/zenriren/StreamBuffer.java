/*
 * Pairs a one-byte command with either a growable buffer for writing a message or a stream over a
 * received byte array for reading one; the constructor chosen decides which side exists and leaves
 * the other null, so reading from a writing buffer, or calling toByteArray on a reading one,
 * throws NullPointerException.
 */
package zenriren;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class StreamBuffer {


  /**
   * Left at 0 by the no-argument constructor.
   */
  public byte command;
  private DataInputStream dataIn;
  private ByteArrayOutputStream outBuffer;
  private DataOutputStream dataOut;

  public StreamBuffer () {
    dataIn = null;
    outBuffer = null;
    dataOut = null;
  }
  
  public StreamBuffer (byte command) {
    dataIn = null;
    this.command = command;
    outBuffer = new ByteArrayOutputStream (1024);
    dataOut = new DataOutputStream (outBuffer);    
  }

  public StreamBuffer (byte command, byte[] data) {
    dataOut = null;
    outBuffer = null;
    this.command = command;
    ByteArrayInputStream dataBuffer = new ByteArrayInputStream (data);
    dataIn = new DataInputStream (dataBuffer);
  }

  
  public final byte[] toByteArray () {
    return outBuffer.toByteArray ();
  }  
  
  public final int readInt () throws IOException {
    return dataIn.readInt ();
  }

  public final long readDoubleAsLong () throws IOException {
    // Truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
    return (long)dataIn.readDouble ();
  }
  
  public final DataInputStream getDataIn () {
    return dataIn;
  }

  /**
   * @return the dataout
   */
  public final DataOutputStream getDataOut () {
    return dataOut;
  }

  public final void close () {
    try {
      if (dataIn != null) {
        dataIn.close ();
      }
      if (dataOut != null) {
        dataOut.close ();
      }
    } catch (IOException e) {
      // Close failures are only logged, never rethrown to the caller.
      Log.error (e.getMessage ());
    }
  }
}
