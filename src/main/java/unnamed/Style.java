package unnamed;

/**
 * How a control is drawn: its colours from the theme, its background opacity and its padding
 * (0 top, 1 left, 2 bottom, 3 right).
 */
public final class Style {
   int fg;
   int bg;
   int opacity;
   int[] padding = { 2, 2, 2, 2 };

   Style(boolean focused) {
      fg = ag.a().color(focused ? "selFgColor" : "fgColor", focused ? 0xFFFFFF : 0x000000);
      bg = ag.a().color(focused ? "selBgColor" : "bgColor", focused ? 0x3366CC : 0xFFFFFF);
      opacity = focused ? 255 : 0;
   }

   public final void b(int side, int px) {
      padding[side] = px;
   }

   /**
    * 0 draws no background.
    */
   public final void e(int opacity) {
      this.opacity = opacity;
   }
}
