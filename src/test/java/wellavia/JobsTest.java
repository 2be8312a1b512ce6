/*
 * End-to-end tests of the translator app, run in name order because each test starts from the
 * screen and data the previous one left. A local HTTP server plays the translation service: it
 * records each query and answers with translatedText set to 'langpair:q', and the emulator reaches
 * it as an HTTP proxy. Contacts and the SMS outbox are files named by system properties. The
 * helpers find parts of the main form by layout constraint: North holds the input, the button and
 * the language boxes, and Center holds the result rows.
 */
package wellavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.Phone.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import unnamed.aj;
import unnamed.p;
import unnamed.t;

/**
 * One test a job, in the order a user goes through them, on the app running in MicroEmulator.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class JobsTest {
   static final Vector queries = new Vector();

   @BeforeClass
   public static void start() throws Exception {
      // Port 0 picks a free port; the proxy properties then route requests made through Java's
      // HTTP client to this server, whatever host the url names.
      HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
      server.createContext("/", new HttpHandler() {
         public void handle(HttpExchange exchange) throws java.io.IOException {
            String query = exchange.getRequestURI().getRawQuery();
            queries.addElement(query);
            // Takes the langpair value and everything after '&q=', both decoded; langpair=af%7ces
            // with q=Good%20morning is answered with 'af|es:Good morning'.
            String pair = URLDecoder.decode(query.replaceAll(".*langpair=([^&]*).*", "$1"), "UTF-8");
            String q = URLDecoder.decode(query.replaceAll(".*&q=", ""), "UTF-8");
            byte[] body = ("{\"responseData\": {\"translatedText\":\"" + pair + ":" + q + "\"}}").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
         }
      });
      server.start();
      System.setProperty("http.proxyHost", "127.0.0.1");
      System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
      unnamed.Phone.start();
   }

   static aj north(String constraint) {
      return part(part(form(), "North"), constraint);
   }

   static t box(int i) {
      return (t)children(north("South")).elementAt(i);
   }

   /**
    * Taps the input, types, taps the button, then waits up to about 5 seconds for a new result
    * row; when no row comes, as for an empty text, the full wait passes.
    */
   static void translate(String text) throws Exception {
      int before = results().size();
      tap(north("Center"));
      type(text);
      tap(north("East"));
      for (int i = 0; i < 500 && results().size() == before; i++) {
         Thread.sleep(10);
      }
   }

   static String result(int i, String constraint) {
      return text(part((aj)results().elementAt(i), constraint));
   }

   static String write(String text) throws Exception {
      return Files.write(File.createTempFile("job", ".txt").toPath(), text.getBytes("UTF-8")).toString();
   }

   static Vector results() {
      return children(part(form(), "Center"));
   }

   @Test
   public void job01Start() throws Exception {
      until("WordBridge|");
      assertEquals("Exit Clear Send", commands());
      // Focus starts on the input, and one DOWN moves it to the button.
      assertSame(north("Center"), form().c_10());
      key(Canvas.DOWN);
      assertSame(north("East"), form().c_10());
      assertEquals("Translate", text(north("East")));
      assertEquals(north("Center").g(), north("East").g());
      assertEquals(box(0).g(), box(1).g());
      assertTrue(box(1).l() > box(0).l());
      // The boxes start at indices 10 and 15.
      assertEquals(10, box(0).s_2());
      assertEquals(15, box(1).s_2());
      assertTrue(part(form(), "South") instanceof p);
      aj results = part(form(), "Center");
      // A pixel of the results panel and the screen's top-left pixel are checked against fixed
      // colours.
      assertEquals(0xE0E0E0, pixel(results.l() + results.h() - 1, results.g() + results.i_2() - 1));
      assertEquals(0x1E5AA8, pixel(0, 0));
   }

   @Test
   public void job02and03Languages() throws Exception {
      tap(box(0));
      type("FRENCH");
      tap(box(1));
      type("SPANISH");
      // Picked languages must survive a restart; with an unknown stored source code, the source
      // box falls back to index 0 while the target keeps 31.
      restart();
      assertEquals(14, box(0).s_2());
      assertEquals(31, box(1).s_2());

      Settings settings = Settings.getInstance();
      settings.setSourceLanguage("xx");
      settings.save();
      restart();
      assertEquals(0, box(0).s_2());
      assertEquals(31, box(1).s_2());
   }

   @Test
   public void job04Translate() throws Exception {
      translate("Good morning");
      // q comes last in the query, so the server's '&q=' split takes the whole text; the pipe in
      // langpair goes out as %7c.
      assertEquals("v=1.0&langpair=af%7ces&hl=iw&format=text&q=Good%20morning", queries.lastElement());
      assertEquals("Good morning", result(0, "North"));
      assertEquals("af|es:Good morning", result(0, "Center"));

      // Non-ASCII and '&' are percent-encoded from their UTF-8 bytes, é as %C3%A9 and & as %26, so
      // the text cannot split the query.
      translate("café & té");
      assertTrue(((String)queries.lastElement()).endsWith("&q=caf%C3%A9%20%26%20t%C3%A9"));
      assertEquals("Good morning", result(0, "North"));
      assertEquals("af|es:café & té", result(1, "Center"));

      // An empty text sends no query, and a reply with null responseData fed straight to a
      // TranslationRequest adds no row: two queries and two rows remain.
      translate("");
      new TranslationRequest(new TranslateAction(null, null, null, null, (unnamed.j)part(form(), "Center")), "x")
            .a(new ByteArrayInputStream("{\"responseData\": null, \"responseStatus\": 400}".getBytes()));
      idle();
      assertEquals(2, queries.size());
      assertEquals(2, results().size());
   }

   @Test
   public void job05Clear() throws Exception {
      command("Clear");
      assertEquals(0, results().size());
   }

   @Test
   public void job06Send() throws Exception {
      translate("Hello");
      // Send with no result chosen only warns; after a row's Center is tapped, Send opens the SMS
      // form carrying that translation.
      command("Send");
      until("Warning|Select a Message to Send");
      command("Ok");
      until("WordBridge|");

      tap(part((aj)results().elementAt(0), "Center"));
      command("Send");
      until("Send SMS|");
      assertEquals("af|es:Hello", text(part(form(), "Center")));
      assertEquals("Send Back", commands());
   }

   @Test
   public void job07PickContact() throws Exception {
      // Four cards: one with FN, one with only N, one with just a family name, one without TEL.
      // Only the three with a number are listed; N gives given then family name, so 'Kim' alone
      // gets a leading space.
      String card = "BEGIN:VCARD\nFN:Maya Ortiz\nTEL:+111\nEND:VCARD\nBEGIN:VCARD\nN:Lee;Ann;;;\nTEL:+222\nEND:VCARD\n"
            + "BEGIN:VCARD\nN:Kim;;;;\nTEL:+333\nEND:VCARD\nBEGIN:VCARD\nFN:Omar\nEND:VCARD\n";
      System.setProperty("pim.contacts", write(card));
      tap(north("East"));
      Vector rows = items(part(form(), "Center"));
      assertEquals(3, rows.size());
      assertEquals("Ann Lee", ((String[])rows.elementAt(1))[0]);
      assertEquals(" Kim", ((String[])rows.elementAt(2))[0]);
      key(Canvas.DOWN);
      command("Ok");
      assertEquals("+222", text(north("Center")));

      tap(north("East"));
      command("Cancel");
      assertEquals("+222", text(north("Center")));
      tap(north("East"));
      // Tapping 2 pixels into the list picks its first row and returns to the SMS form with +111.
      tap(part(form(), "Center"), 2);
      until("Send SMS|");
      assertEquals("+111", text(north("Center")));

      card = "BEGIN:VCARD\nNICKNAME:Sunny\nTEL:+444\nEND:VCARD\nBEGIN:VCARD\nTEL:+555\nEND:VCARD\n";
      System.setProperty("pim.contacts", write(card));
      tap(north("East"));
      rows = items(part(form(), "Center"));
      // A NICKNAME names a card that has no FN or N, and a card with no name at all shows as
      // Unknown.
      assertEquals("Sunny", ((String[])rows.elementAt(0))[0]);
      assertEquals("Unknown", ((String[])rows.elementAt(1))[0]);
      command("Cancel");

      // With no card holding a number, the button leaves the SMS form showing.
      System.setProperty("pim.contacts", write("BEGIN:VCARD\nFN:Omar\nEND:VCARD\n"));
      tap(north("East"));
      assertEquals("Send SMS|", screen());
   }

   @Test
   public void job08SendSms() throws Exception {
      String outbox = write("");
      System.setProperty("sms.outbox", outbox);
      // A two-digit number is refused and nothing is written; a valid one appends number, tab,
      // text and newline to the outbox; a path under a file cannot be written, and the error
      // dialog shows.
      tap(north("Center"));
      type("12");
      command("Send");
      Thread.sleep(200);
      assertEquals("Send SMS|", screen());
      assertEquals(0, new File(outbox).length());

      tap(north("Center"));
      type("+15550001");
      command("Send");
      until("|Message Sent");
      command("Ok");
      until("Send SMS|");
      assertEquals("+15550001\taf|es:Hello\n", new String(Files.readAllBytes(Paths.get(outbox)), "UTF-8"));

      System.setProperty("sms.outbox", outbox + "/none");
      command("Send");
      until("Error|Failed to send message");
      command("Ok");
      until("Send SMS|");
   }

   @Test
   public void job09Back() throws Exception {
      // Back returns to the very form Main keeps, with the input and results as they were left.
      command("Back");
      until("WordBridge|");
      assertSame(Main.getForm((Main)MIDletBridge.getCurrentMIDlet()), form());
      assertEquals("Hello", text(north("Center")));
      assertEquals("Hello", result(0, "North"));
   }

   @Test
   public void job10Exit() throws Exception {
      Object main = MIDletBridge.getCurrentMIDlet();
      // Exit asks first: Cancel keeps the app running, while Ok ends it and the emulator moves on
      // to another MIDlet.
      command("Exit");
      until("Exit|Are you sure?");
      command("Cancel");
      until("WordBridge|");
      command("Exit");
      command("Ok");
      for (int i = 0; i < 500 && main == MIDletBridge.getCurrentMIDlet(); i++) {
         Thread.sleep(10);
      }
      assertNotSame(main, MIDletBridge.getCurrentMIDlet());
      assertFalse(MIDletBridge.getCurrentMIDlet() instanceof Main);
   }
}
