/*
 * Region sizes come from the controls' preferred sizes, with an absent region counting as 0 in
 * width and height.
 */
package unnamed;

/**
 * The border layout: "North" and "South" take their height over the whole width, "West" and
 * "East" their width, and "Center" the rest.
 */
public final class bv extends ch {
   final void layout(j p, int x, int y, int w, int h) {
      int north = height(p.get("North"), w);
      int south = height(p.get("South"), w);
      int west = width(p.get("West"));
      int east = width(p.get("East"));
      int middle = h - north - south;

      place(p.get("North"), x, y, w, north);
      place(p.get("South"), x, y + h - south, w, south);
      place(p.get("West"), x, y + north, west, middle);
      place(p.get("East"), x + w - east, y + north, east, middle);
      // With w 240, h 300, north 20, south 30, west 40 and no East, Center gets x+40, y+20, 200
      // wide and 250 high.
      place(p.get("Center"), x + west, y + north, w - west - east, middle);
   }

   final int prefHeight(j p, int w) {
      int west = width(p.get("West"));
      int east = width(p.get("East"));
      // The middle band is as tall as the tallest of Center, West and East, each measured at the
      // width it will get.
      int middle = Math.max(height(p.get("Center"), w - west - east), Math.max(height(p.get("West"), west), height(p.get("East"), east)));
      return height(p.get("North"), w) + middle + height(p.get("South"), w);
   }

   private static int width(aj c) {
      return null == c ? 0 : c.prefWidth();
   }

   private static int height(aj c, int w) {
      return null == c ? 0 : c.prefHeight(w);
   }
}
