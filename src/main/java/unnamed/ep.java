package unnamed;

/**
 * A command of a form; its action is a(ak), which does nothing here.
 */
public class ep {
   final String label;

   public ep(String label) {
      this.label = label;
   }

   public void a(ak event) {
   }
}
