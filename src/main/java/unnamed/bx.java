package unnamed;

/**
 * A dialog: shown over the current form until a command is chosen or C() closes it; then the form
 * shown before comes back. Waiting works on the UI thread, which goes on handling events, and on
 * any other thread.
 */
public class bx extends bu {
   private ep chosen;
   private boolean done;

   public bx() {
      super("");
   }

   /**
    * Shows the text with an Ok command, and a Cancel command unless its label is empty; true for
    * Ok.
    */
   public static boolean a(String title, String text, String okLabel, String cancelLabel) {
      bx dialog = new bx();
      dialog.title = title;
      dialog.a_17(new bn(text));
      ep ok = new ep(okLabel);
      dialog.f(ok);
      if (cancelLabel.length() > 0) {
         dialog.f(new ep(cancelLabel));
      }
      return dialog.d_8() == ok;
   }

   /**
    * Answers the command chosen, or null when C() closed the dialog.
    */
   public final ep d_8() {
      bu previous = ac.a_2().current;
      done = false;
      A();
      ac.a_2().waitFor(this);
      previous.A();
      return chosen;
   }

   public final void C() {
      finish(null);
   }

   final void command(ep command) {
      super.command(command);
      finish(command);
   }

   final synchronized boolean done() {
      return done;
   }

   private synchronized void finish(ep command) {
      chosen = command;
      done = true;
      notifyAll();
   }
}
