/*
 * Maps resource path names to short ids and persists that mapping in the RMS record store "FAT",
 * one record per name holding a UTF name and a short id. The constructor loads the mapping,
 * openRecordOutputStream adds to it, and delete removes from it and rewrites the store. Record
 * streams for a path are built from this store and the path's id. Alongside this it wraps
 * Connector for HTTP and file connections, which are passed around as Object and cast to
 * HttpConnection or FileConnection where used.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.file.FileConnection;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

final public class ResourceStore extends StoreBase {
   /**
    * After loading this is one past the highest stored id, or 1 when FAT is empty.
    */
   private short nextId;
   /**
    * Resource path to Short id, an in-memory copy of the FAT records.
    */
   private Hashtable ids;
   
   protected ResourceStore() {
      this.nextId = 1;
      this.ids = new Hashtable();
      
      RecordStore store = null;
      RecordEnumeration enu = null;
      
      try {
         // Passing true creates FAT if it does not exist yet.
         store = RecordStore.openRecordStore("FAT", true);
         if (store.getNumRecords() > 0) {
            int id;
            String name;
            
            enu = store.enumerateRecords(null, null, false);
            
            while (enu.hasNextElement()) {
               byte[] record;
               ByteArrayInputStream byteStream;
               DataInputStream dataStream;
               
               record = enu.nextRecord();
               byteStream = new ByteArrayInputStream(record);
               dataStream = new DataInputStream(byteStream);
               // Record layout is writeUTF name then writeShort id, the same as serializeRecord.
               name = dataStream.readUTF();
               id = dataStream.readShort();
               dataStream.close();
               byteStream.close();
               
               this.ids.put(name, new Short((short)id));

               // For example, loaded ids 1, 5 and 3 leave nextId at 6.
               if (id >= nextId) {
                  nextId = (short)(id + 1);
               }
            }
            
            enu.destroy();
            enu = null;
         }

         store.closeRecordStore();
      }
      catch (Exception e) {
         e.printStackTrace();
         this.closeResource(store);
         this.closeResource(enu);
      }  
   }
   
   public final Object openConnection(String urlstr, boolean read, boolean write) throws IOException {
      int accessMode;
   
      // Both flags true gives READ_WRITE, only write gives WRITE, and anything else gives READ.
      if (read && write) {
          accessMode = Connector.READ_WRITE;
      }
      else {
          if (write) {
              accessMode = Connector.WRITE;
          }
          else {
              accessMode = Connector.READ;
          }
      }
   
      // The Connection is returned as Object, and the other methods cast it back.
      return Connector.open(urlstr, accessMode);
   }
   
   public final void setRequestHeader(Object connection, String key, String value) {
      try {
          ((HttpConnection)connection).setRequestProperty(key, value);
      }
      catch (IOException e) {
          e.printStackTrace();
      }
   }
   
   /**
    * getLength is a long that is -1 when the length is unknown. It is narrowed to int here.
    */
   public final int getContentLength(Object connection) {
      return (int)((HttpConnection)connection).getLength();
   }
   
   /**
    * Null is ignored and the known types are closed directly. Any other type goes to the
    * superclass. Any Throwable is printed and not rethrown.
    */
   public final void closeResource(Object resource) {
      try {
          if (null == resource) {
              return;
          }

          if (resource instanceof Connection) {
              ((Connection)resource).close();
              return;
          }
          else if (resource instanceof RecordEnumeration) {
              ((RecordEnumeration)resource).destroy();
              return;
          }
          else if (resource instanceof RecordStore) {
              ((RecordStore)resource).closeRecordStore();
              return;
          }
          
          super.closeResource(resource);
      }
      catch (Throwable e) {
         e.printStackTrace();
      } 
   }  
   
   public final OutputStream openConnectionOutputStream(Object connObject) throws IOException {
      // A String is taken as a file URL and opened through FileConnection. Any other object must
      // be an HttpConnection.
      if (connObject instanceof String) {
         FileConnection fileConn = (FileConnection)Connector.open((String)connObject, Connector.READ_WRITE);
         ConnectionOutputStream out;
         try {
            // Creating a missing file lets openOutputStream write to a new path.
            if (!fileConn.exists()) {
                fileConn.create();
            }
            out = new ConnectionOutputStream(fileConn.openOutputStream(), (String)connObject);
         }
         catch (IOException e) {
            // Closing here keeps the FileConnection from staying open when the stream cannot be
            // made.
            closeResource(fileConn);
            throw e;
         }
         out.attachConnection(fileConn);
         return out; 
      }
      else {
         // No connection is attached here, so the HttpConnection stays with the caller.
         return new ConnectionOutputStream(((HttpConnection)connObject).openOutputStream(), ((HttpConnection)connObject).getURL());
      }
   }
   
   public final InputStream openConnectionInputStream(Object connObject) throws IOException {
      if (connObject instanceof String) {
         FileConnection fileConn = (FileConnection)Connector.open((String)connObject, Connector.READ);
         ConnectionInputStream in;
         try {
            in = new ConnectionInputStream(fileConn.openInputStream(), (String)connObject);
         }
         catch (IOException e) {
            // Closing here keeps the FileConnection from staying open when the file cannot be
            // read.
            closeResource(fileConn);
            throw e;
         }
         in.attachConnection(fileConn);
         return in; 
      } 
      else {
         return new ConnectionInputStream(((HttpConnection)connObject).openInputStream(), ((HttpConnection)connObject).getURL());
      }
   }
   
   public final void setPostMode(Object connection, boolean postMode) {
      try {
          // true selects POST and false selects GET. An IOException from setRequestMethod is
          // printed, not thrown.
          if (postMode)
              ((HttpConnection)connection).setRequestMethod("POST");
          else
              ((HttpConnection)connection).setRequestMethod("GET");
          
      }
      catch (IOException e) {
          e.printStackTrace();
      }
   }
   
   public final int getResponseCode(Object connection) throws IOException {
      return (((HttpConnection)connection).getResponseCode());
   }

   public final String getResponseMessage(Object connection) throws IOException {
      return (((HttpConnection)connection).getResponseMessage());
   }
   
   public final String getHeaderField(String headerName, Object connObject) throws IOException {
      return ((HttpConnection)connObject).getHeaderField(headerName);
   }
   
   public final String[] getHeaderFields(String headerName, Object connObject) throws IOException {
      HttpConnection connection = (HttpConnection)connObject;
      Vector v = new Vector();
      
      // Header keys are indexed from 0 until getHeaderFieldKey returns null. Matching ignores
      // case, so a wanted "Set-Cookie" also collects "set-cookie" values, in header order.
      for (int i = 0; null != connection.getHeaderFieldKey(i); i++) {
         if (connection.getHeaderFieldKey(i).equalsIgnoreCase(headerName)) {
            v.addElement(connection.getHeaderField(i));
         }
      }
      
      // Returns null, not an empty array, when no header matches.
      if (v.size() == 0) {
         return null;
      }
      
      String[] arr = new String[v.size()];
      
      for (int i = 0; i < arr.length; i++) {
         arr[i] = (String)v.elementAt(i);
      }
      
      return arr;
   }
   
   public final void delete(String resourcePath) {
      // The id is read before the mapping is removed because it names the data stores deleted at
      // the end.
      Short id = (Short)ids.get(resourcePath);
      ids.remove(resourcePath);

      RecordStore store = null;
      RecordEnumeration enu = null;
      
      try {
         store = RecordStore.openRecordStore("FAT", true);
         
         int record;
         byte[] recordBytes;
         ByteArrayInputStream byteStream;
         DataInputStream dataStream;
         // Starts with every name still mapped. Names that already have a record are crossed off
         // below.
         Vector vRemaining = new Vector(); // names that still need a FAT record
         Enumeration e;
         String nameStr;
         int idInt;

         // collect all names still in use
         e = this.ids.keys();
         while (e.hasMoreElements()) {
            vRemaining.addElement(e.nextElement());
         }

         // drop stale FAT records and update changed ids
         enu = store.enumerateRecords(null, null, false);
         // Records for names no longer in ids are deleted. Records whose stored id differs from
         // ids are rewritten in place.
         while (enu.hasNextElement()) {
            record = enu.nextRecordId();
            recordBytes = store.getRecord(record);
            byteStream = new ByteArrayInputStream(recordBytes);
            dataStream = new DataInputStream(byteStream);
            nameStr = dataStream.readUTF();
            idInt = dataStream.readShort();
            dataStream.close();
            byteStream.close();

            Short currentId = (Short)this.ids.get(nameStr);
            if (null == currentId) { // is this name still used ?
               store.deleteRecord(record);
            }
            else if (currentId.shortValue() != idInt) { // has the id changed ?
               recordBytes = serializeRecord(nameStr, currentId.shortValue());
               store.setRecord(record, recordBytes, 0, recordBytes.length);
            }

            // removeElement drops only the first occurrence of the name.
            vRemaining.removeElement(nameStr);
         }
         enu.destroy();
         enu = null;

         // add records for names not yet in the FAT
         e = vRemaining.elements();
         while (e.hasMoreElements()) {
            nameStr = (String)e.nextElement();
            recordBytes = serializeRecord(nameStr, ((Short)this.ids.get(nameStr)).shortValue());
            store.addRecord(recordBytes, 0, recordBytes.length);
         }

         store.closeRecordStore();

      }
      catch (Exception e) {
         this.closeResource(enu);
         this.closeResource(store);
      }
      
      // A resource's data lives in record stores named by a letter plus its id, such as "A7" and
      // "B7". The loop covers 'A' through 'Y', and the first RecordStoreException, including a
      // missing store, ends it.
      if (null != id) {
         try {
            for (char c = 'A'; c < 'Z'; c++) {
               RecordStore.deleteRecordStore(c + "" + id.shortValue());
            }
         }
         catch (RecordStoreException e) {
         }   
      }
   }
   
   /**
    * Writes a modified-UTF-8 string with a two-byte length prefix, then a two-byte big-endian id.
    * The constructor and delete read records back in this order.
    */
   private static byte[] serializeRecord(String resourcePathStr, short id) throws IOException {
      ByteArrayOutputStream byteStream;
      DataOutputStream dataStream;
      
      byteStream = new ByteArrayOutputStream();
      dataStream = new DataOutputStream(byteStream);
      dataStream.writeUTF(resourcePathStr);
      dataStream.writeShort(id);
      dataStream.close();
      byteStream.close();

      // ByteArrayOutputStream keeps its bytes after close, so toByteArray still returns the data.
      return byteStream.toByteArray();
   }
   
   public final OutputStream openRecordOutputStream(String resourcePathStr) throws IOException {
      RecordStore fat = null;
      Short resourceId = null;
      RecordOutputStream back = null;
      try {
          // An unknown path gets nextId, a new FAT record and then a mapping. For example, with
          // nextId 6 the record is (path, 6) and nextId becomes 7.
          if (null == (resourceId = (Short)ids.get(resourcePathStr))) {
              resourceId = new Short(nextId);
              
              fat = RecordStore.openRecordStore("FAT", true);
              byte[] record = serializeRecord(resourcePathStr, nextId);
              // nextId advances before addRecord, so a failed add uses up the id while ids stays
              // unchanged.
              nextId++;

              fat.addRecord(record, 0, record.length);

              fat.closeRecordStore();
              fat = null;
              ids.put(resourcePathStr, resourceId);
          }
          
          return back = new RecordOutputStream(this, resourceId);
      }
      catch (Exception e) {
          // Either may still be null here, and closeResource ignores null. Only the message of the
          // original exception is kept.
          closeResource(fat);
          closeResource(back);

          throw new IOException(e.getMessage());
      }   
   }

   public final InputStream openRecordInputStream(String resourcePathStr) {
      Short resourceId;
      
      // Returns null for an unknown path, and also when the stream cannot be built.
      if (null == (resourceId = (Short)ids.get(resourcePathStr))) {
          return null;
      }

      try {
          return new RecordInputStream(this, resourceId);
      }
      catch (Exception e) {
          e.printStackTrace();
          return null;
      }   
   }

   final public boolean exists(String path) {
      // A null path is reported as absent instead of reaching the Hashtable lookup.
      if (null == path) {
          return false;
      }
      
      return ids.containsKey(path);
   }
}
