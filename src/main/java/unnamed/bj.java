/*
 * Reads the whole resource into memory, decodes it as UTF-8, then splits it into lines and files
 * each setting under the latest header.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A resource file of themes: a line "[name]" starts a theme, and "key=value" lines fill it.
 */
public final class bj {
   private Vector names = new Vector();
   private Hashtable themes = new Hashtable();

   public static bj a(String path) throws IOException {
      InputStream in = bj.class.getResourceAsStream(path);
      if (null == in) {
         throw new IOException("no resource " + path);
      }

      ByteArrayOutputStream data = new ByteArrayOutputStream();
      byte[] buffer = new byte[256];
      int n;
      while ((n = in.read(buffer)) >= 0) {
         data.write(buffer, 0, n);
      }
      in.close();

      bj file = new bj();
      Hashtable theme = null;
      String text = new String(data.toByteArray(), "UTF-8");
      int start = 0;
      while (start < text.length()) {
         int end = text.indexOf('\n', start);
         if (end < 0) {
            end = text.length();
         }
         // Trimming also drops the carriage return of CRLF lines, so a header line ending in CRLF
         // is still seen as one.
         String line = text.substring(start, end).trim();
         start = end + 1;

         int eq = line.indexOf('=');
         // A repeated name is listed twice in names, and its new table replaces the earlier one in
         // themes.
         if (line.startsWith("[") && line.endsWith("]")) {
            String name = line.substring(1, line.length() - 1);
            theme = new Hashtable();
            file.names.addElement(name);
            file.themes.put(name, theme);
         }
         else if (eq > 0 && null != theme) {
            theme.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
         }
      }
      return file;
   }

   public final String[] a_2() {
      String[] result = new String[names.size()];
      names.copyInto(result);
      return result;
   }

   public final Hashtable a_6(String name) {
      return (Hashtable)themes.get(name);
   }
}
