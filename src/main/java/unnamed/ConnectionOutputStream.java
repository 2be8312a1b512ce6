/*
 * Passes writes straight to the wrapped stream; close() closes the stream and then any connection
 * attached through attachConnection(), or just the stream while none is.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import javax.microedition.io.Connection;

/**
 * An output stream over a connection's stream; once a connection is attached, close() closes it
 * too.
 */
final class ConnectionOutputStream extends OutputStream {
   private final OutputStream out;
   private Connection connection;

   ConnectionOutputStream(OutputStream out, String url) {
      this.out = out;
   }

   final void attachConnection(Connection connection) {
      this.connection = connection;
   }

   public final void write(int b) throws IOException {
      out.write(b);
   }

   public final void write(byte[] b, int off, int len) throws IOException {
      out.write(b, off, len);
   }

   /**
    * The connection is closed in finally, so it closes even when out.close() throws, and its own
    * exception would then take the place of that one.
    */
   public final void close() throws IOException {
      try {
         out.close();
      }
      finally {
         if (null != connection) {
            connection.close();
         }
      }
   }
}
