package unnamed;

/**
 * Answers what the object store holds.
 */
public final class ad {
   private static ad instance = new ad();

   public static ad a() {
      return instance;
   }

   public final boolean a_11(String name) {
      return cw.a_2().store.exists(name);
   }
}
