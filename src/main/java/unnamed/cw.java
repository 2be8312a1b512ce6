package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;

import javax.microedition.midlet.MIDlet;

/**
 * The object store: an object is kept under a name as its id followed by its fields.
 */
public final class cw {
   private static cw instance;

   final ResourceStore store;

   private cw() {
      this.store = new ResourceStore();
   }

   public static void a(MIDlet midlet) {
      if (null == instance) {
         instance = new cw();
      }
   }

   public static cw a_2() {
      return instance;
   }

   public final void a(String name, Object o) {
      DataOutputStream out = null;
      try {
         out = new DataOutputStream(store.openRecordOutputStream(name));
         out.writeUTF(((bh)o).d());
         ((bh)o).a(out);
         out.close();
      }
      catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Null when nothing is stored under the name or it cannot be read back.
    */
   public final Object a_3(String name) {
      InputStream in = store.openRecordInputStream(name);
      if (null == in) {
         return null;
      }

      try {
         DataInputStream data = new DataInputStream(in);
         bh o = (bh)y.b(data.readUTF()).newInstance();
         o.a(data);
         return o;
      }
      catch (Exception e) {
         e.printStackTrace();
         return null;
      }
      finally {
         store.closeResource(in);
      }
   }
}
