package unnamed;

/**
 * Stand-in for the ad service: keeps the settings it is given, asks no server and shows no ad.
 */
public final class by {
   static boolean b;
   static String server;
   static String publisher;
   static boolean a;
   static int requests;

   public static void b(boolean value) {
      b = value;
   }

   public static void b(String url) {
      server = url;
   }

   public static void a(String publisherId) {
      publisher = publisherId;
   }

   public static void a(boolean value) {
      a = value;
   }

   /**
    * Asks for a new ad: only counted, as there is no server.
    */
   public static void a_6() {
      requests++;
   }
}
