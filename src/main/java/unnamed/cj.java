package unnamed;

import java.io.InputStream;
import java.util.Vector;

/**
 * An HTTP request that ei performs. Arguments keep the order in which they were added.
 */
public abstract class cj {
   String url;
   boolean post;
   private Vector arguments = new Vector();

   public final void c(String url) {
      this.url = url;
   }

   public final void c(boolean post) {
      this.post = post;
   }

   /**
    * Adds an argument whose value is URL-encoded as UTF-8.
    */
   public final void c(String key, String value) {
      b(key, encode(value));
   }

   /**
    * Adds an argument whose value is taken as it is.
    */
   public final void b(String key, String value) {
      arguments.addElement(key + "=" + value);
   }

   /**
    * Takes the body of a reply with code 200.
    */
   protected abstract void a(InputStream in);

   final String query() {
      StringBuffer buffer = new StringBuffer();
      for (int i = 0; i < arguments.size(); i++) {
         if (i > 0) {
            buffer.append('&');
         }
         buffer.append(arguments.elementAt(i));
      }
      return buffer.toString();
   }

   private static String encode(String value) {
      StringBuffer buffer = new StringBuffer();
      byte[] bytes;
      try {
         bytes = value.getBytes("UTF-8");
      }
      catch (Exception e) {
         bytes = value.getBytes();
      }

      for (int i = 0; i < bytes.length; i++) {
         char c = (char)(bytes[i] & 0xff);
         if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || "-_.~".indexOf(c) >= 0) {
            buffer.append(c);
         }
         else {
            buffer.append('%').append("0123456789ABCDEF".charAt(c >> 4)).append("0123456789ABCDEF".charAt(c & 15));
         }
      }
      return buffer.toString();
   }
}
