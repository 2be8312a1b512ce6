/*
 * Boots the app headless in MicroEmulator once, then works it through ac's singleton as a user
 * would. Screens are read as the current form's title and first label, 'title|text', and waited
 * for by polling. Keys, taps and commands go straight to the Canvas handlers, and native screens
 * the app opens are answered through type. After each input, idle queues a Runnable on ac and
 * waits for it to run, so the assertions that follow see the input's effects. The polling loops
 * give up silently at their limit; only until asserts afterwards.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;

import org.junit.Assert;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

/**
 * Runs the app in MicroEmulator without a screen and drives it as a user does: keys, taps and
 * commands reach its Canvas, and the native TextBox and List screens are answered.
 */
public final class Phone {
   public static Object start() throws Exception {
      // Boots only when no ac exists yet, so test classes in one JVM share a single running app;
      // the arguments keep record stores in memory.
      if (null == ac.a_2()) {
         Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "wellavia.Main" });
      }
      until("WordBridge|");
      return MIDletBridge.getCurrentMIDlet();
   }

   public static Object restart() throws Exception {
      ac before = ac.a_2();
      ((Common)MIDletBridge.getMicroEmulator()).initMIDlet(true);
      // Waits up to about 5 seconds (500 × 10 ms) for ac's instance to change, that is, for the
      // MIDlet to be created anew, before waiting for its first screen.
      for (int i = 0; i < 500 && before == ac.a_2(); i++) {
         Thread.sleep(10);
      }
      return start();
   }

   /**
    * Waits until the UI thread has handled all that came before.
    */
   public static void idle() throws InterruptedException {
      final Vector done = new Vector();
      ac.a_2().a(new Runnable() {
         public void run() {
            done.addElement(this);
         }
      });
      // Gives up after about 10 seconds without failing.
      for (int i = 0; i < 1000 && done.isEmpty(); i++) {
         Thread.sleep(10);
      }
   }

   /**
    * Waits until the screen shows "title|text", text being a dialog's message.
    */
   public static void until(String screen) throws InterruptedException {
      // Polls for up to about 10 seconds, then idles and asserts, so a screen that never comes
      // fails with both values shown.
      for (int i = 0; i < 1000 && !screen.equals(screen()); i++) {
         Thread.sleep(10);
      }
      idle();
      Assert.assertEquals(screen, screen());
   }

   public static String screen() {
      bu form = null == ac.a_2() ? null : ac.a_2().current;
      if (null == form) {
         return null;
      }
      // The text part is empty when the form has no children or its first child is not a bn,
      // giving for example 'WordBridge|'.
      Object first = form.children.isEmpty() ? null : form.children.elementAt(0);
      return form.title + "|" + (first instanceof bn ? ((bn)first).text : "");
   }

   public static bu form() {
      return ac.a_2().current;
   }

   public static String commands() {
      String labels = "";
      for (int i = 0; i < form().commands.size(); i++) {
         labels += ((ep)form().commands.elementAt(i)).label + " ";
      }
      return labels.trim();
   }

   public static void command(String label) throws InterruptedException {
      // Matches the label against the Commands ac holds and calls commandAction as the platform
      // would; the test fails when no label matches.
      for (int i = 0; i < ac.a_2().commands.size(); i++) {
         Command c = (Command)ac.a_2().commands.elementAt(i);
         if (c.getLabel().equals(label)) {
            ac.a_2().commandAction(c, ac.a_2());
            idle();
            return;
         }
      }
      Assert.fail("no command " + label);
   }

   public static void key(int action) throws InterruptedException {
      ac.a_2().keyPressed(ac.a_2().getKeyCode(action));
      idle();
   }

   public static void tap(aj c) throws InterruptedException {
      tap(c, c.height / 2);
   }

   public static void tap(aj c, int dy) throws InterruptedException {
      // Taps the horizontal middle, dy below the top, corrected by c.unscroll(0).
      ac.a_2().pointerPressed(c.x + c.width / 2, c.y + dy - c.unscroll(0));
      idle();
   }

   /**
    * Answers the native TextBox with Ok, or the native List by picking the item.
    */
   public static void type(String text) throws InterruptedException {
      // Waits up to about 5 seconds for a native screen to replace the Canvas. In a List every
      // item equal to text gets selected, so the last match wins, then SELECT_COMMAND is sent; any
      // other screen is cast to TextBox and answered with a new Ok command.
      for (int i = 0; i < 500 && ac.a_2() == ac.a_2().display.getCurrent(); i++) {
         Thread.sleep(10);
      }
      Object screen = ac.a_2().display.getCurrent();
      if (screen instanceof List) {
         List list = (List)screen;
         for (int i = 0; i < list.size(); i++) {
            if (list.getString(i).equals(text)) {
               list.setSelectedIndex(i, true);
            }
         }
         ac.a_2().commandAction(List.SELECT_COMMAND, list);
      }
      else {
         ((TextBox)screen).setString(text);
         ac.a_2().commandAction(new Command("Ok", Command.OK, 1), (TextBox)screen);
      }
      idle();
   }

   public static aj part(aj container, String constraint) {
      return ((j)container).get(constraint);
   }

   public static Vector children(aj container) {
      return ((j)container).children;
   }

   public static Vector items(aj list) {
      return ((bf)list).items;
   }

   public static String text(Object label) {
      return ((bn)label).text;
   }

   public static int pixel(int x, int y) {
      int[] rgb = new int[1];
      // Reads one pixel from ac's buffer and drops the alpha byte, so a value such as 0x1E5AA8
      // compares as plain RGB.
      ac.a_2().buffer.getRGB(rgb, 0, 1, x, y, 1, 1);
      return rgb[0] & 0xFFFFFF;
   }
}
