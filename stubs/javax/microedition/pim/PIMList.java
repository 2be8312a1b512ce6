/* Stand-in for JSR-75's PIMList: the contacts read by PIM from the vCard file; the fields it supports are those its cards hold. */
package javax.microedition.pim;

import java.util.Enumeration;
import java.util.Vector;

public class PIMList {
   private final Vector items;

   PIMList(Vector v) {
      items = v;
   }

   public Enumeration items() {
      return items.elements();
   }

   public void close() throws PIMException {
   }

   public boolean isSupportedField(int f) {
      for (int i = 0; i < items.size(); i++) {
         if (((Contact) items.elementAt(i)).countValues(f) > 0) {
            return true;
         }
      }
      return false;
   }
}
