/* Stand-in for JSR-75's PIMList: the contacts read by PIM from the vCard file. */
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

   public boolean isSupportedField(int f) {
      return f == Contact.FORMATTED_NAME || f == Contact.NAME || f == Contact.NICKNAME || f == Contact.TEL;
   }
}
