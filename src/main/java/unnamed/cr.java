package unnamed;

import java.util.Vector;

/**
 * A button: pressing it (FIRE or a tap) calls its listeners.
 */
public class cr extends bn {
   private Vector listeners = new Vector();

   public cr(String label) {
      super(label);
   }

   public final void a(aw listener) {
      listeners.addElement(listener);
   }

   boolean focusable() {
      return true;
   }

   void press(int tapY) {
      ak.fire(listeners, this);
   }

   public void a(c g) {
      frame(g);
      super.a(g);
   }
}
