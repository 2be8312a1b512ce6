/*
 * Wraps an event source; fire() calls each listener in order, each with a fresh event for the same
 * source.
 */
package unnamed;

import java.util.Vector;

/**
 * An event, holding its source.
 */
public final class ak {
   final Object source;

   ak(Object source) {
      this.source = source;
   }

   static void fire(Vector listeners, Object source) {
      for (int i = 0; i < listeners.size(); i++) {
         ((aw)listeners.elementAt(i)).a(new ak(source));
      }
   }
}
