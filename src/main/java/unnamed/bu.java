package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;

/**
 * A form, drawn under its title, with its commands on the soft keys. It scrolls unless F() is
 * called. UP and DOWN (LEFT and RIGHT too) move the focus, FIRE presses the focused control and a
 * tap focuses and presses the control under it.
 */
public class bu extends j {
   String title;
   Vector commands = new Vector();
   private aj focus;

   public bu(String title) {
      this.title = title;
      e(true);
      d_5().e(255);
   }

   public final void F() {
      e(false);
   }

   public final void f(ep command) {
      commands.addElement(command);
   }

   public final void a(ep command, int index) {
      commands.insertElementAt(command, index);
   }

   public final int u_3() {
      return commands.size();
   }

   public final void A() {
      ac.a_2().show(this);
   }

   public final aj c_10() {
      return focus;
   }

   void command(ep command) {
      command.a(new ak(command));
   }

   /**
    * Lays out, and moves the focus to the first control when the focused one is gone.
    */
   final void layout() {
      super.layout();
      if (null == focus || !a(focus)) {
         Vector focusables = new Vector();
         collect(focusables);
         focus = null;
         if (!focusables.isEmpty()) {
            focus((aj)focusables.elementAt(0));
         }
      }
   }

   final void focus(aj c) {
      if (null != focus) {
         focus.m(false);
      }
      focus = c;
      c.m(true);
      for (j p = c.parent; null != p; p = p.parent) {
         if (p.scroll) {
            p.show(c);
            break;
         }
      }
   }

   final void keyAction(int action) {
      if (null != focus && focus.key(action)) {
         return;
      }

      Vector focusables = new Vector();
      collect(focusables);
      int i = focusables.indexOf(focus);
      if (Canvas.UP == action || Canvas.LEFT == action) {
         i--;
      }
      else if (Canvas.DOWN == action || Canvas.RIGHT == action) {
         i++;
      }
      if (i >= 0 && i < focusables.size() && focusables.elementAt(i) != focus) {
         focus((aj)focusables.elementAt(i));
      }
   }

   final void tap(int px, int py) {
      aj target = find(px, py);
      if (null != target) {
         focus(target);
         target.press(target.unscroll(py));
      }
   }
}
