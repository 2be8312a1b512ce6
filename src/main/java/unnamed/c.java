package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The graphics that paint methods get.
 */
public final class c {
   final Graphics g;

   c(Graphics g) {
      this.g = g;
   }

   public final void a(bz image, int x, int y) {
      g.drawImage(image.image, x, y, Graphics.TOP | Graphics.LEFT);
   }
}
