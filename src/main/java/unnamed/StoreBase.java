package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Base of ResourceStore: closes the resources that the store itself does not know.
 */
public abstract class StoreBase {
   /**
    * Closes an InputStream or an OutputStream and leaves anything else.
    */
   public void closeResource(Object resource) {
      try {
         if (resource instanceof InputStream) {
            ((InputStream)resource).close();
         }
         else if (resource instanceof OutputStream) {
            ((OutputStream)resource).close();
         }
      }
      catch (Exception e) {
         e.printStackTrace();
      }
   }
}
