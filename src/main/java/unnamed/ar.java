/*
 * Pressing leads through ac.edit(), which shows the TextBox and routes its commands back to
 * nativeCommand() on the UI thread after putting the canvas back.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * A text area, at least rows lines high. Pressing an editable one opens a native TextBox with its
 * text: Ok puts the new text back, Cancel keeps the old.
 */
public class ar extends bn {
   private int rows = 1;
   private int maxSize = 1000;
   private int constraint = TextField.ANY;
   private boolean editable = true;

   public ar(int rows, int cols) {
      this.rows = rows;
   }

   public ar(String text) {
      super(text);
   }

   public final String b_9() {
      return text;
   }

   public final void d(int maxSize) {
      this.maxSize = maxSize;
   }

   public final void c(int constraint) {
      this.constraint = constraint;
   }

   public final void a(boolean editable) {
      this.editable = editable;
   }

   boolean focusable() {
      return true;
   }

   /**
    * With rows 3 and a 12-pixel font the area is at least 36 pixels high; longer wrapped text
    * makes it taller.
    */
   int contentHeight(int w) {
      return Math.max(rows * FONT.getHeight(), super.contentHeight(w));
   }

   void press(int tapY) {
      if (editable) {
         // The capacity is raised to the text's length when the text is longer, since a TextBox
         // refuses text above its maximum size.
         TextBox box = new TextBox("", text, Math.max(maxSize, text.length()), constraint);
         box.addCommand(new Command("Ok", Command.OK, 1));
         box.addCommand(new Command("Cancel", Command.CANCEL, 2));
         ac.a_2().edit(this, box);
      }
   }

   void nativeCommand(Command command, Displayable screen) {
      // Only an OK-type command copies the edited string back; Cancel or any other leaves the text
      // as it was.
      if (Command.OK == command.getCommandType()) {
         d(((TextBox)screen).getString());
      }
   }

   public void a(c g) {
      if (editable) {
         frame(g);
      }
      super.a(g);
   }
}
