package unnamed;

/**
 * A layout: places the children of a container in a rectangle.
 */
public abstract class ch {
   abstract void layout(j parent, int x, int y, int width, int height);

   abstract int prefHeight(j parent, int width);

   static void place(aj child, int x, int y, int width, int height) {
      if (null != child) {
         child.bounds(x, y, width, height);
      }
   }
}
