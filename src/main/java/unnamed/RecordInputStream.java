package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Reads back what RecordOutputStream stored under an id, from "A<id>" on until a store is missing.
 */
final class RecordInputStream extends ByteArrayInputStream {
   RecordInputStream(ResourceStore owner, Short id) throws RecordStoreException {
      super(read(owner, id));
   }

   /**
    * Throws when the id has no data at all.
    */
   private static byte[] read(ResourceStore owner, Short id) throws RecordStoreException {
      ByteArrayOutputStream data = new ByteArrayOutputStream();
      RecordStore store = null;

      for (char c = 'A'; c < 'Z'; c++) {
         try {
            store = RecordStore.openRecordStore(c + "" + id.shortValue(), false);
         }
         catch (RecordStoreException e) {
            if (c == 'A') {
               throw e;
            }
            break;
         }

         try {
            byte[] record = store.getRecord(1);
            if (null != record) {
               data.write(record, 0, record.length);
            }
         }
         finally {
            owner.closeResource(store);
         }
      }

      return data.toByteArray();
   }
}
