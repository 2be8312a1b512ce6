package unnamed;

/**
 * Draws the rows of a list: a(...) gives the component for a row, a_() the one drawn behind the
 * selected row.
 */
public interface cf {
   aj a(bf list, Object item, int index, boolean isSelected);

   aj a_();
}
