package unnamed;

/**
 * Stand-in for the ad service: keeps the settings it is given, asks no server and shows no ad.
 */
public final class by {
   static Object[] settings = new Object[4];
   static int requests;

   public static void b(boolean value) {
      settings[0] = new Boolean(value);
   }

   public static void b(String server) {
      settings[1] = server;
   }

   public static void a(String publisher) {
      settings[2] = publisher;
   }

   public static void a(boolean value) {
      settings[3] = new Boolean(value);
   }

   public static void a_6() {
      requests++;
   }
}
