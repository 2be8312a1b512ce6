package unnamed;

import java.util.Hashtable;

/**
 * The classes that read back stored objects, by object id.
 */
public final class y {
   private static Hashtable classes = new Hashtable();

   public static void a(String id, Class c) {
      classes.put(id, c);
   }

   static Class b(String id) {
      return (Class)classes.get(id);
   }
}
