package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;

/**
 * Collects what is written and on close replaces the data of one id with it. The data spreads over
 * the record stores "A<id>", "B<id>" ... "Y<id>", one record of at most CHUNK bytes in each.
 */
final class RecordOutputStream extends ByteArrayOutputStream {
   static final int CHUNK = 4096;

   private final ResourceStore owner;
   private final Short id;

   RecordOutputStream(ResourceStore owner, Short id) {
      this.owner = owner;
      this.id = id;
   }

   public final void close() throws IOException {
      byte[] data = toByteArray();
      RecordStore store = null;

      try {
         // Every store of the id is dropped first, so data that shrank leaves no old chunks behind.
         for (char c = 'A'; c < 'Z'; c++) {
            String name = c + "" + id.shortValue();
            int offset = (c - 'A') * CHUNK;

            try {
               RecordStore.deleteRecordStore(name);
            }
            catch (Exception e) {
               if (offset >= data.length && c > 'A') {
                  break;
               }
            }

            if (offset < data.length || c == 'A') {
               store = RecordStore.openRecordStore(name, true);
               store.addRecord(data, offset, Math.min(CHUNK, data.length - offset));
               store.closeRecordStore();
               store = null;
            }
         }
      }
      catch (Exception e) {
         owner.closeResource(store);
         throw new IOException(e.getMessage());
      }
   }
}
