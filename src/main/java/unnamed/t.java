/*
 * A combo box over a fixed list of names that draws the name at the selected index inside its
 * frame, one font line high. Of the key actions, only FIRE reaches the base handling. Pressing
 * builds a native implicit List with the current selection and a Cancel command and hands it to
 * ac's edit. When a command comes back, only the List's select command takes the picked index and
 * fires the listeners, so Cancel leaves the selection as it was.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.List;

/**
 * A combo box: shows the selected item; pressing it opens a native List of the items, and picking
 * one selects it and calls the listeners.
 */
public class t extends bf {
   public t(String[] names) {
      super(new java.util.Vector());
      for (int i = 0; i < names.length; i++) {
         items.addElement(names[i]);
      }
      a_9().e(255);
   }

   /**
    * No range check here: the index must lie within the names, since drawing fetches the item at
    * it.
    */
   public final void c(int index) {
      selected = index;
   }

   public final int s_2() {
      return selected;
   }

   boolean key(int action) {
      return Canvas.FIRE == action && super.key(action);
   }

   void press(int tapY) {
      List list = new List("", Choice.IMPLICIT);
      for (int i = 0; i < items.size(); i++) {
         list.append((String)items.elementAt(i), null);
      }
      list.setSelectedIndex(selected, true);
      list.addCommand(new Command("Cancel", Command.BACK, 1));
      ac.a_2().edit(this, list);
   }

   void nativeCommand(Command command, Displayable screen) {
      if (List.SELECT_COMMAND == command) {
         selected = ((List)screen).getSelectedIndex();
         fire();
      }
   }

   int contentHeight(int w) {
      return FONT.getHeight();
   }

   public void a(c g) {
      frame(g);
      g.g.setFont(FONT);
      g.g.drawString((String)items.elementAt(selected), x + d_5().padding[1], y + d_5().padding[0], Graphics.TOP | Graphics.LEFT);
   }
}
