/*
 * Lays a container's children into rows of cols cells, each cell w / cols wide and each row as
 * tall as the tallest preferred height in it at that width. prefHeight sums the same row heights
 * that layout uses, so the two agree.
 */
package unnamed;

/**
 * Columns of equal width filled row by row, each row as high as its highest child.
 */
public final class cd extends ch {
   private final int cols;

   public cd(int cols) {
      this.cols = cols;
   }

   /**
    * The given height h is not used: rows stack from y down by their own heights. With w = 100 and
    * cols = 3 each cell is 33 wide, and the last pixel column stays empty.
    */
   final void layout(j p, int x, int y, int w, int h) {
      for (int first = 0; first < p.children.size(); first += cols) {
         int row = rowHeight(p, first, w / cols);
         for (int i = first; i < first + cols && i < p.children.size(); i++) {
            place((aj)p.children.elementAt(i), x + (i - first) * (w / cols), y, w / cols, row);
         }
         y += row;
      }
   }

   final int prefHeight(j p, int w) {
      int h = 0;
      for (int first = 0; first < p.children.size(); first += cols) {
         h += rowHeight(p, first, w / cols);
      }
      return h;
   }

   private int rowHeight(j p, int first, int w) {
      int row = 0;
      for (int i = first; i < first + cols && i < p.children.size(); i++) {
         row = Math.max(row, ((aj)p.children.elementAt(i)).prefHeight(w));
      }
      return row;
   }
}
