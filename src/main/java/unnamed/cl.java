/*
 * Places child i in a rows-by-cols grid at column i % cols and row i / cols, each cell w / cols by
 * h / rows; with cols = 2, child 3 lands at column 1, row 1. The preferred height is rows times
 * the tallest child's preferred height at cell width.
 */
package unnamed;

/**
 * A grid of equal cells, filled row by row.
 */
public final class cl extends ch {
   private final int rows;
   private final int cols;

   public cl(int rows, int cols) {
      this.rows = rows;
      this.cols = cols;
   }

   final void layout(j p, int x, int y, int w, int h) {
      for (int i = 0; i < p.children.size(); i++) {
         place((aj)p.children.elementAt(i), x + i % cols * (w / cols), y + i / cols * (h / rows), w / cols, h / rows);
      }
   }

   final int prefHeight(j p, int w) {
      int cell = 0;
      for (int i = 0; i < p.children.size(); i++) {
         cell = Math.max(cell, ((aj)p.children.elementAt(i)).prefHeight(w / cols));
      }
      return cell * rows;
   }
}
