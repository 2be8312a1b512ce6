package unnamed;

import java.util.Vector;

/**
 * A container: its layout places its children, one a constraint where they have one. A scrolling
 * container lays its children out over their whole height and shows a part of it.
 */
public class j extends aj {
   Vector children = new Vector();
   private Vector constraints = new Vector();
   private ch layout;
   boolean scroll;
   int offset;

   public j() {
      this(new cd(1));
   }

   public j(ch layout) {
      this.layout = layout;
      for (int side = 0; side < 4; side++) {
         d_5().b(side, 0);
      }
   }

   public final void a(ch layout) {
      this.layout = layout;
   }

   public final void a_17(aj child) {
      a(null, child);
   }

   /**
    * Adds with a constraint; a component already there under the same constraint is replaced.
    */
   public final void a(String constraint, aj child) {
      int i = null == constraint ? -1 : constraints.indexOf(constraint);
      if (i >= 0) {
         ((aj)children.elementAt(i)).parent = null;
         children.removeElementAt(i);
         constraints.removeElementAt(i);
      }
      children.addElement(child);
      constraints.addElement(constraint);
      child.parent = this;
   }

   /**
    * True when the component is inside this container at any depth.
    */
   public final boolean a(aj component) {
      for (aj p = component; null != p; p = p.parent) {
         if (p == this) {
            return true;
         }
      }
      return false;
   }

   public final void b_() {
      for (int i = 0; i < children.size(); i++) {
         ((aj)children.elementAt(i)).parent = null;
      }
      children.removeAllElements();
      constraints.removeAllElements();
   }

   /**
    * Lays out again and repaints: the UI thread, on which it is called, does both for the form
    * shown after each event, and for any other form when it is shown.
    */
   public final void i() {
   }

   public final void e(boolean scroll) {
      this.scroll = scroll;
   }

   public final int o_2() {
      return offset;
   }

   public void a(c g) {
      for (int i = 0; i < children.size(); i++) {
         ((aj)children.elementAt(i)).draw(g);
      }
   }

   final aj get(String constraint) {
      int i = constraints.indexOf(constraint);
      return i < 0 ? null : (aj)children.elementAt(i);
   }

   int contentHeight(int w) {
      return layout.prefHeight(this, w);
   }

   void layout() {
      int[] pad = d_5().padding;
      int w = width - pad[1] - pad[3];
      int h = height - pad[0] - pad[2];
      int content = scroll ? Math.max(h, layout.prefHeight(this, w)) : h;
      offset = Math.max(0, Math.min(offset, content - h));
      layout.layout(this, x + pad[1], y + pad[0], w, content);
      for (int i = 0; i < children.size(); i++) {
         ((aj)children.elementAt(i)).layout();
      }
   }

   /**
    * Scrolls so that a component inside shows.
    */
   final void show(aj c) {
      if (c.y + c.height > y + offset + height) {
         offset = c.y + c.height - y - height;
      }
      if (c.y < y + offset) {
         offset = c.y - y;
      }
   }

   void collect(Vector focusables) {
      for (int i = 0; i < children.size(); i++) {
         ((aj)children.elementAt(i)).collect(focusables);
      }
   }

   aj find(int px, int py) {
      if (px < x || py < y || px >= x + width || py >= y + height) {
         return null;
      }
      for (int i = children.size() - 1; i >= 0; i--) {
         aj hit = ((aj)children.elementAt(i)).find(px, py + offset);
         if (null != hit) {
            return hit;
         }
      }
      return null;
   }
}
