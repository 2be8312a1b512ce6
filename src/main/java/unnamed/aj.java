package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The base of every control: its bounds, its style and its style while focused, its preferred
 * size and its paint method.
 */
public class aj {
   static final Font FONT = Font.getDefaultFont();

   int x;
   int y;
   int width;
   int height;
   j parent;
   private int fixedHeight = -1;
   private boolean focused;
   private Style style = new Style(false);
   private Style focusStyle = new Style(true);

   public final int l() {
      return x;
   }

   public final int g() {
      return y;
   }

   public final int h() {
      return width;
   }

   public final int i_2() {
      return height;
   }

   /**
    * Sets the preferred height.
    */
   public final void h(int height) {
      fixedHeight = height;
   }

   public final Style d_5() {
      return style;
   }

   public final Style a_9() {
      return focusStyle;
   }

   /**
    * Draws it in its focused style or not.
    */
   public final void m(boolean focused) {
      this.focused = focused;
   }

   final Style style() {
      return focused ? focusStyle : style;
   }

   /**
    * Paints the content, inside the bounds; the background is already drawn.
    */
   public void a(c g) {
   }

   boolean focusable() {
      return false;
   }

   /**
    * Takes a game action while focused; true when it used it.
    */
   boolean key(int action) {
      if (Canvas.FIRE == action) {
         press(-1);
         return true;
      }
      return false;
   }

   /**
    * FIRE (tapY -1) or a tap at tapY, in the unscrolled coordinates of the control.
    */
   void press(int tapY) {
   }

   /**
    * A command of the native screen that the control opened.
    */
   void nativeCommand(Command command, Displayable screen) {
   }

   int prefWidth() {
      return style.padding[1] + style.padding[3];
   }

   final int prefHeight(int width) {
      if (fixedHeight >= 0) {
         return fixedHeight;
      }
      return contentHeight(width - style.padding[1] - style.padding[3]) + style.padding[0] + style.padding[2];
   }

   int contentHeight(int width) {
      return 0;
   }

   /**
    * The width inside the padding.
    */
   final int innerWidth() {
      return width - style.padding[1] - style.padding[3];
   }

   final void bounds(int x, int y, int width, int height) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
   }

   void layout() {
   }

   void collect(Vector focusables) {
      if (focusable()) {
         focusables.addElement(this);
      }
   }

   /**
    * The focusable control under a point, null when there is none.
    */
   aj find(int px, int py) {
      return focusable() && px >= x && py >= y && px < x + width && py < y + height ? this : null;
   }

   final int unscroll(int py) {
      for (j p = parent; null != p; p = p.parent) {
         py += p.offset;
      }
      return py;
   }

   final void frame(c g) {
      g.g.setColor(style().fg);
      g.g.drawRect(x, y, width - 1, height - 1);
   }

   /**
    * Draws the background, then the content clipped to the bounds; a scrolled container is painted
    * with the graphics moved up by its offset.
    */
   final void draw(c g) {
      Graphics gr = g.g;
      int cx = gr.getClipX();
      int cy = gr.getClipY();
      int cw = gr.getClipWidth();
      int ch = gr.getClipHeight();
      gr.clipRect(x, y, width, height);

      Style s = style();
      if (s.opacity > 0) {
         gr.setColor(s.bg);
         gr.fillRect(x, y, width, height);
      }

      int offset = this instanceof j ? ((j)this).offset : 0;
      gr.translate(0, -offset);
      a(g);
      gr.translate(0, offset);
      gr.setClip(cx, cy, cw, ch);
   }
}
