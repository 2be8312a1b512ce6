/*
 * Checks EvictingCache and ResourceStore inside the running emulator, which start boots before any
 * test so record stores are there.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import java.io.DataInputStream;
import java.io.OutputStream;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

import wellavia.Settings;

/**
 * The public parts of the toolkit: EvictingCache and ResourceStore.
 */
public class ToolkitTest {
   @BeforeClass
   public static void start() throws Exception {
      Phone.start();
   }

   @Test
   public void job11EvictingCache() throws Exception {
      // Eleven entries go in with a pause between them; the test expects k0 to come back as a
      // different object that still holds its source language.
      EvictingCache cache = new EvictingCache();
      Settings first = new Settings();
      first.setSourceLanguage("fr");
      for (int i = 0; i <= 10; i++) {
         cache.put("k" + i, 0 == i ? first : new Settings());
         Thread.sleep(2);
      }
      Object back = cache.get("k0");
      assertNotSame(first, back);
      assertEquals("fr", ((Settings)back).getSourceLanguage());
   }

   @Test
   public void job12ResourceStore() throws Exception {
      ResourceStore store = new ResourceStore();
      byte[] data = new byte[10000];
      for (int i = 0; i < data.length; i++) {
         data[i] = (byte)i;
      }
      int stores = RecordStore.listRecordStores().length;
      OutputStream out = store.openRecordOutputStream("big");
      out.write(data);
      out.close();
      // Writing 10000 bytes under one name is expected to add three record stores, and deleting
      // the name to remove all three again.
      assertEquals(stores + 3, RecordStore.listRecordStores().length);
      assertNull(store.openRecordInputStream("none"));

      // A fresh ResourceStore must read the data back, so it has to come from the record stores
      // and not from the first instance.
      ResourceStore again = new ResourceStore();
      byte[] read = new byte[data.length];
      new DataInputStream(again.openRecordInputStream("big")).readFully(read);
      assertArrayEquals(data, read);

      again.delete("big");
      assertFalse(new ResourceStore().exists("big"));
      assertEquals(stores, RecordStore.listRecordStores().length);
   }
}
