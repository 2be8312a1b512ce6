package unnamed;

import java.util.Hashtable;

/**
 * The theme in use: colours in hex by key, with a default where a key is absent.
 */
public final class ag {
   private static ag instance = new ag();

   private Hashtable theme = new Hashtable();

   public static ag a() {
      return instance;
   }

   public final void a(Hashtable theme) {
      this.theme = theme;
   }

   final int color(String key, int fallback) {
      String value = (String)theme.get(key);
      return null == value ? fallback : Integer.parseInt(value.trim(), 16);
   }
}
