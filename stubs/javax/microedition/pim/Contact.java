/* Stand-in for JSR-75's Contact: one vCard's FN, N, NICKNAME and TEL values. */
package javax.microedition.pim;

import java.util.Hashtable;
import java.util.Vector;

/**
 * In JSR-75 Contact is an interface; this class only holds values that add takes from FN, N,
 * NICKNAME and TEL lines, dropping other properties.
 */
public class Contact {
   public static final int NAME_FAMILY = 0;
   public static final int NAME_GIVEN = 1;
   public static final int FORMATTED_NAME = 105;
   public static final int NAME = 106;
   public static final int NICKNAME = 107;
   public static final int TEL = 115;

   private final Hashtable fields = new Hashtable();

   Contact() {
   }

   final void add(String n, String s) {
      int f = n.equals("FN") ? FORMATTED_NAME : n.equals("N") ? NAME : n.equals("NICKNAME") ? NICKNAME : n.equals("TEL") ? TEL : 0;
      if (0 == f) {
         return;
      }
      Object o = s;
      if (NAME == f) {
         String[] a = new String[5];
         int p = 0;
         for (int k = 0; k < 5; k++) {
            int q = s.indexOf(';', p);
            String t = s.substring(p, q < 0 ? s.length() : q);
            if (t.length() > 0) {
               a[k] = t;
            }
            if (q < 0) {
               break;
            }
            p = q + 1;
         }
         o = a;
      }
      Vector v = values(f);
      v.addElement(o);
      fields.put(new Integer(f), v);
   }

   private Vector values(int f) {
      Vector v = (Vector) fields.get(new Integer(f));
      return null == v ? new Vector() : v;
   }

   public int countValues(int f) {
      return values(f).size();
   }

   public String getString(int f, int i) {
      return (String) values(f).elementAt(i);
   }

   public String[] getStringArray(int f, int i) {
      return (String[]) values(f).elementAt(i);
   }
}
