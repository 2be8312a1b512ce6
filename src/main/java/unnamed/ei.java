/*
 * Queues cj requests and performs them one at a time on a single worker thread, in the order they
 * were added. a(cj) only enqueues; nothing is performed until a_3() has started the worker, and
 * being synchronized with a null check, it starts the worker only once. put and take share the
 * queue's monitor: put notifies a waiting take, and take blocks until something arrives.
 * Connections come from the ResourceStore held by cw's instance, so cw must be set up before the
 * first request is performed.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

/**
 * The request queue: one worker thread performs the queued requests in turn.
 */
public final class ei implements Runnable {
   private static ei instance = new ei();

   private Vector queue = new Vector();
   private Thread worker;

   public static ei a_4() {
      return instance;
   }

   public final synchronized void a_3() {
      if (null == worker) {
         worker = new Thread(this);
         worker.start();
      }
   }

   public final void a(cj request) {
      put(queue, request);
   }

   /**
    * The worker loops for good; an exception while performing a request is caught inside perform,
    * so the loop goes on to the next one.
    */
   public final void run() {
      while (true) {
         perform((cj)take(queue));
      }
   }

   static void put(Vector queue, Object o) {
      synchronized (queue) {
         queue.addElement(o);
         queue.notify();
      }
   }

   /**
    * Waits until the queue holds something, and takes the first.
    */
   static Object take(Vector queue) {
      synchronized (queue) {
         // A loop rather than an if, so a wakeup that finds the queue still empty waits again; an
         // interrupt is ignored and the wait resumes.
         while (queue.isEmpty()) {
            try {
               queue.wait();
            }
            catch (InterruptedException e) {
            }
         }
         Object o = queue.elementAt(0);
         queue.removeElementAt(0);
         return o;
      }
   }

   /**
    * A failure or a code other than 200 is printed, and the request is dropped.
    */
   private void perform(cj request) {
      ResourceStore store = cw.a_2().store;
      Object connection = null;
      OutputStream out = null;
      InputStream in = null;

      try {
         String query = request.query();
         // For POST the query goes out as the UTF-8 body; for GET it follows the url after '?',
         // and a request with no arguments uses the url as it is.
         if (request.post) {
            connection = store.openConnection(request.url, true, true);
            store.setPostMode(connection, true);
            out = store.openConnectionOutputStream(connection);
            out.write(query.getBytes("UTF-8"));
            out.close();
         }
         else {
            connection = store.openConnection(query.length() == 0 ? request.url : request.url + "?" + query, true, false);
         }

         int code = store.getResponseCode(connection);
         if (200 != code) {
            System.out.println("HTTP " + code + ": " + request.url);
         }
         else {
            in = store.openConnectionInputStream(connection);
            request.a(in);
         }
      }
      catch (Exception e) {
         e.printStackTrace();
      }

      // Reached after success and after a caught exception alike, closing output and input before
      // the connection.
      store.closeResource(out);
      store.closeResource(in);
      store.closeResource(connection);
   }
}
