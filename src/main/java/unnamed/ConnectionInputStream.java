/*
 * Passes reads straight to the wrapped stream, and on close() also closes the connection set
 * through attachConnection(); before one is attached, only the stream is closed.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connection;

/**
 * An input stream over a connection's stream; once a connection is attached, close() closes it
 * too.
 */
final class ConnectionInputStream extends InputStream {
   private final InputStream in;
   private Connection connection;

   ConnectionInputStream(InputStream in, String url) {
      this.in = in;
   }

   final void attachConnection(Connection connection) {
      this.connection = connection;
   }

   public final int read() throws IOException {
      return in.read();
   }

   public final int read(byte[] b, int off, int len) throws IOException {
      return in.read(b, off, len);
   }

   public final void close() throws IOException {
      try {
         in.close();
      }
      finally {
         // Run in finally so the connection closes even when the stream's close throws; an
         // exception from connection.close() then replaces that one.
         if (null != connection) {
            connection.close();
         }
      }
   }
}
