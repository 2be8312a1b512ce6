package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * The display: one Canvas that shows the current form, and the UI thread. Keys, taps and commands
 * reach the forms on the UI thread, in turn with the runnables handed to a(Runnable); the form is
 * drawn there into an image that paint() copies.
 */
public final class ac extends Canvas implements Runnable, CommandListener {
   private static final Integer SHOW = new Integer(0);
   private static final Integer KEY = new Integer(1);
   private static final Integer TAP = new Integer(2);
   private static final Integer COMMAND = new Integer(3);

   private static ac instance;

   final Display display;
   private final Thread thread;
   private final Vector queue = new Vector();
   Vector commands = new Vector();
   private Vector applied;
   private final Runnable update = new Runnable() {
      public void run() {
         update();
      }
   };
   bu current;
   private aj editing;
   Image buffer;

   private ac(MIDlet midlet) {
      display = Display.getDisplay(midlet);
      thread = new Thread(this);
      setCommandListener(this);
   }

   public static void a(MIDlet midlet) {
      instance = new ac(midlet);
      instance.display.setCurrent(instance);
      instance.thread.start();
   }

   public static ac a_2() {
      return instance;
   }

   /**
    * Runs the runnable later on the UI thread.
    */
   public final void a(Runnable runnable) {
      post(runnable);
   }

   private void post(Object event) {
      ei.put(queue, event);
   }

   public final void run() {
      while (true) {
         next();
      }
   }

   /**
    * Waits for the next event and handles it, then lays out and draws the form anew.
    */
   private void next() {
      Object event = ei.take(queue);
      try {
         if (event instanceof Runnable) {
            ((Runnable)event).run();
         }
         else {
            dispatch((Object[])event);
         }
         render();
      }
      catch (Throwable e) {
         e.printStackTrace();
      }
   }

   private void dispatch(Object[] event) {
      if (SHOW == event[0]) {
         show((bu)event[1]);
      }
      else if (KEY == event[0] && null != current) {
         current.keyAction(getGameAction(((Integer)event[1]).intValue()));
      }
      else if (TAP == event[0] && null != current) {
         current.tap(((Integer)event[1]).intValue(), ((Integer)event[2]).intValue());
      }
      else if (COMMAND == event[0] && this == event[2]) {
         int i = commands.indexOf(event[1]);
         if (i >= 0) {
            current.command((ep)current.commands.elementAt(i));
         }
      }
      else if (COMMAND == event[0] && null != editing) {
         aj owner = editing;
         editing = null;
         display.setCurrent(this);
         owner.nativeCommand((Command)event[1], (Displayable)event[2]);
      }
   }

   /**
    * Waits until the dialog is done; on the UI thread, events go on being handled meanwhile.
    */
   final void waitFor(bx dialog) {
      if (Thread.currentThread() == thread) {
         while (!dialog.done()) {
            next();
         }
         return;
      }

      synchronized (dialog) {
         while (!dialog.done()) {
            try {
               dialog.wait();
            }
            catch (InterruptedException e) {
            }
         }
      }
   }

   /**
    * Shows the form, with its commands; from another thread this happens on the UI thread.
    */
   final void show(bu form) {
      if (Thread.currentThread() != thread) {
         post(new Object[] { SHOW, form });
         return;
      }

      commands = new Vector();
      for (int i = 0; i < form.commands.size(); i++) {
         commands.addElement(new Command(((ep)form.commands.elementAt(i)).label, Command.SCREEN, i + 1));
      }

      current = form;
      int top = aj.FONT.getHeight() + 2;
      form.bounds(0, top, getWidth(), getHeight() - top);
      display.setCurrent(this);
      render();
   }

   /**
    * Shows a native screen for a control; its commands come back to the control's nativeCommand.
    */
   final void edit(aj owner, Displayable screen) {
      editing = owner;
      screen.setCommandListener(this);
      display.setCurrent(screen);
   }

   private void render() {
      if (null == current) {
         return;
      }
      if (null == buffer || buffer.getWidth() != getWidth() || buffer.getHeight() != getHeight()) {
         buffer = Image.createImage(getWidth(), getHeight());
      }

      current.layout();
      Graphics g = buffer.getGraphics();
      Style title = new Style(true);
      g.setColor(title.bg);
      g.fillRect(0, 0, getWidth(), current.y);
      g.setColor(title.fg);
      g.setFont(aj.FONT);
      g.drawString(current.title, 2, 1, Graphics.TOP | Graphics.LEFT);
      current.draw(new c(g));
      display.callSerially(update);
   }

   /**
    * Runs on the emulator's event thread, where lcdui's repaints do not race its dispatcher.
    */
   private void update() {
      Vector now = commands;
      if (now != applied) {
         for (int i = 0; null != applied && i < applied.size(); i++) {
            removeCommand((Command)applied.elementAt(i));
         }
         for (int i = 0; i < now.size(); i++) {
            addCommand((Command)now.elementAt(i));
         }
         applied = now;
         setTitle(current.title);
      }
      repaint();
   }

   protected final void paint(Graphics g) {
      if (null != buffer) {
         g.drawImage(buffer, 0, 0, Graphics.TOP | Graphics.LEFT);
      }
   }

   protected final void keyPressed(int keyCode) {
      post(new Object[] { KEY, new Integer(keyCode) });
   }

   protected final void pointerPressed(int px, int py) {
      post(new Object[] { TAP, new Integer(px), new Integer(py) });
   }

   public final void commandAction(Command command, Displayable screen) {
      post(new Object[] { COMMAND, command, screen });
   }
}
