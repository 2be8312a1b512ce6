/*
 * Keeps up to ten values in memory, each stamped with the time it was put. When the table is full,
 * the entry with the oldest stamp has its value passed to Storage, and the handle that comes back
 * is kept in a spill table. get reads memory first, then reloads a spilled value through Storage
 * and puts it back, which can in turn spill another entry.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

final public class EvictingCache {
   private int maxSize;
   private Hashtable entries;
   private Hashtable spill;
   private int count;
   private Vector history; 
   
   public EvictingCache() {
      this.maxSize = 10;
      this.entries = new Hashtable();
      this.spill = new Hashtable();
      this.count = 0;
      this.history = new Vector();
   }
       
   final public void put(Object key, Object value) {
      // The check runs before inserting, so the table holds at most maxSize entries after each
      // put.
      if (this.maxSize <= this.entries.size()) {
         // find the oldest entry and move its value out to the spill store
         Enumeration e = this.entries.keys();
         long min = Long.MAX_VALUE;
         Object minKey = null;
         Object[] minVal = null;
         
         while (e.hasMoreElements()) {
            Object k = e.nextElement();
            Object[] v = (Object[])this.entries.get(k);
            long x;
            // Strict less-than keeps the first entry enumerated when stamps are equal.
            if ((x = ((Long)v[0]).longValue()) < min) {
               min = x;
               minKey = k;
               minVal = v;
            }
         }
         
         this.spill.put(minKey, Storage.getInstance().save(minVal[1]));
         this.entries.remove(minKey);
      }
      
      // Each entry is a two-slot array: put time as a Long, then the value. get does not refresh
      // the stamp.
      this.entries.put(key, new Object[] { new Long(System.currentTimeMillis()), value});
   }
   
   final public void remove(String urlstr) {
      this.entries.remove(urlstr);
      this.spill.remove(urlstr);
   }
      
   final public Object get(Object key) {
      Object[] o;
      if (null != (o = (Object[])this.entries.get(key))) {
         return o[1];
      }
      
      // reload a spilled value and put it back into the cache
      Object x;
      if (null != (x = this.spill.get(key))) {
         // A spilled key whose load returns null falls through to null.
         if (null != (x = Storage.getInstance().load(x))) {
            this.put(key, x);
            return x;
         }
      }
      
      return null;
   }
}
