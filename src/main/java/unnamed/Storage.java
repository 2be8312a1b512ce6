package unnamed;

/**
 * Where EvictingCache spills to: each value goes through cw under a fresh name, which is its key.
 */
public final class Storage {
   private static Storage instance = new Storage();

   private int next;

   public static Storage getInstance() {
      return instance;
   }

   public final Object save(Object value) {
      String name;
      do {
         name = "spill" + next++;
      } while (ad.a().a_11(name));

      cw.a_2().a(name, value);
      return name;
   }

   public final Object load(Object key) {
      return cw.a_2().a_3((String)key);
   }
}
