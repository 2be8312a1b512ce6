package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * An object that cw can store: it writes and reads its own fields, and names the id under which y
 * registered its class.
 */
public interface bh {
   void a(DataOutputStream out) throws IOException;

   void a(DataInputStream in) throws IOException;

   String d();
}
