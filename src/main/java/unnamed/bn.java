/*
 * Measuring and painting share lines(), so the height asked for matches the lines drawn.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A label; its text wraps over its width.
 */
public class bn extends aj {
   String text = "";

   public bn() {
   }

   public bn(String text) {
      this.text = text;
   }

   public final void d(String text) {
      this.text = text;
   }

   int prefWidth() {
      return FONT.stringWidth(text) + super.prefWidth();
   }

   int contentHeight(int w) {
      return lines(w).size() * FONT.getHeight();
   }

   public void a(c g) {
      Vector lines = lines(innerWidth());
      g.g.setColor(style().fg);
      g.g.setFont(FONT);
      for (int i = 0; i < lines.size(); i++) {
         g.g.drawString((String)lines.elementAt(i), x + d_5().padding[1], y + d_5().padding[0] + i * FONT.getHeight(), Graphics.TOP | Graphics.LEFT);
      }
   }

   /**
    * Breaks the text at spaces and newlines into lines no wider than w, where the words allow.
    */
   private Vector lines(int w) {
      Vector lines = new Vector();
      String line = "";
      // The loop runs until start passes the length, so the last word is handled; an empty text
      // still yields one empty line, and a text ending in a newline gets an empty last line.
      for (int start = 0; start <= text.length();) {
         int end = start;
         while (end < text.length() && ' ' != text.charAt(end) && '\n' != text.charAt(end)) {
            end++;
         }
         String word = text.substring(start, end);
         String longer = line.length() == 0 ? word : line + " " + word;
         // A word wider than w alone stays on its own line, too wide; "Hello world" too wide for w
         // splits into "Hello" and "world".
         if (line.length() > 0 && FONT.stringWidth(longer) > w) {
            lines.addElement(line);
            longer = word;
         }
         line = longer;
         if (end == text.length() || '\n' == text.charAt(end)) {
            lines.addElement(line);
            line = "";
         }
         start = end + 1;
      }
      return lines;
   }
}
