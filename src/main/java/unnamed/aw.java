package unnamed;

/**
 * Listens to a control: a button pressed, a row picked, an item chosen.
 */
public interface aw {
   void a(ak event);
}
