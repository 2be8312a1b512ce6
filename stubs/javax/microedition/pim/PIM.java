/* Stand-in for JSR-75's PIM API: contacts come from the vCard file named by the system property pim.contacts. */
package javax.microedition.pim;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

public class PIM {
   public static final int CONTACT_LIST = 1;
   public static final int READ_ONLY = 1;

   public static PIM getInstance() {
      return new PIM();
   }

   /**
    * Ignores type and mode, unlike JSR-75, where they pick the list and its access; contacts come
    * only from the pim.contacts vCard file.
    */
   public PIMList openPIMList(int type, int mode) throws PIMException {
      String f = System.getProperty("pim.contacts");
      if (null == f) {
         throw new PIMException("pim.contacts is not set");
      }
      Vector v = new Vector();
      Contact c = null;
      try {
         BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(f), "UTF-8"));
         try {
            String s;
            while (null != (s = r.readLine())) {
               int i = s.indexOf(':');
               if (i < 0) {
                  continue;
               }
               int j = s.indexOf(';');
               String n = s.substring(0, j < 0 || j > i ? i : j).trim().toUpperCase();
               String val = s.substring(i + 1);
               if (n.equals("BEGIN")) {
                  c = new Contact();
               } else if (n.equals("END")) {
                  if (null != c) {
                     v.addElement(c);
                  }
                  c = null;
               } else if (null != c) {
                  c.add(n, val);
               }
            }
         } finally {
            r.close();
         }
      } catch (IOException e) {
         throw new PIMException("cannot read " + f + ": " + e);
      }
      return new PIMList(v);
   }
}
