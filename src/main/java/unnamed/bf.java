/*
 * Asks the renderer for a fresh control per row each time it measures, handles a tap or paints.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;

/**
 * A list over a Vector, its rows drawn by a renderer. UP and DOWN move the selection while it has
 * the focus; FIRE or a tap picks a row and calls the listeners.
 */
public class bf extends aj {
   final Vector items;
   private cf renderer;
   private Vector listeners = new Vector();
   int selected;

   public bf(Vector items) {
      this.items = items;
      // A focused list draws no background of its own; only the selected row gets the renderer's
      // backing control.
      a_9().e(0);
   }

   public final void b(cf renderer) {
      this.renderer = renderer;
   }

   public final void a(aw listener) {
      listeners.addElement(listener);
   }

   public final Object a_12() {
      return items.elementAt(selected);
   }

   final void fire() {
      ak.fire(listeners, this);
   }

   boolean focusable() {
      return true;
   }

   boolean key(int action) {
      int next = selected + (Canvas.UP == action ? -1 : Canvas.DOWN == action ? 1 : 0);
      // At an edge, say selected 0 and UP, next is -1 and is refused; super.key then returns false
      // for UP, so the form moves the focus on.
      if (next != selected && next >= 0 && next < items.size()) {
         selected = next;
         return true;
      }
      return super.key(action);
   }

   void press(int tapY) {
      int top = y + d_5().padding[0];
      // FIRE passes -1, skipping the loop; with y 10, top padding 2 and 12-pixel rows, a tap at 30
      // passes row 0 (ending at 24) and picks row 1 (ending at 36). A tap below every row keeps
      // the selection, yet the listeners still fire.
      for (int i = 0; i < items.size() && tapY >= 0; i++) {
         top += row(i).prefHeight(innerWidth());
         if (tapY < top) {
            selected = i;
            break;
         }
      }
      fire();
   }

   private aj row(int i) {
      return renderer.a(this, items.elementAt(i), i, i == selected);
   }

   int contentHeight(int w) {
      int h = 0;
      for (int i = 0; i < items.size(); i++) {
         h += row(i).prefHeight(w);
      }
      return h;
   }

   public void a(c g) {
      int top = y + d_5().padding[0];
      for (int i = 0; i < items.size(); i++) {
         aj row = row(i);
         int h = row.prefHeight(innerWidth());
         if (i == selected) {
            aj back = renderer.a_();
            back.bounds(x + d_5().padding[1], top, innerWidth(), h);
            back.draw(g);
         }
         row.bounds(x + d_5().padding[1], top, innerWidth(), h);
         row.layout();
         row.draw(g);
         top += h;
      }
   }
}
