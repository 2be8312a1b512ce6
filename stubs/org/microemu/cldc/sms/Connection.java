/* Stand-in for an SMS connection in MicroEmulator: sent texts are appended as "number<TAB>text" lines to the file named by the system property sms.outbox. */
package org.microemu.cldc.sms;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

/**
 * open returns this same object, newMessage ignores its type and always gives a Text, and send
 * appends to the outbox file, throwing IOException when sms.outbox is unset.
 */
public class Connection implements ClosedConnection, MessageConnection {
   public javax.microedition.io.Connection open(String name) throws IOException {
      return this;
   }

   public Message newMessage(String type) {
      return new Text();
   }

   public void send(Message m) throws IOException {
      String f = System.getProperty("sms.outbox");
      if (null == f) {
         throw new IOException("sms.outbox is not set");
      }
      String a = m.getAddress();
      if (null != a && a.startsWith("sms://")) {
         a = a.substring(6);
      }
      Writer w = new OutputStreamWriter(new FileOutputStream(f, true), "UTF-8");
      try {
         w.write(a + "\t" + ((TextMessage) m).getPayloadText() + "\n");
      } finally {
         w.close();
      }
   }

   public void close() {
   }

   static final class Text implements TextMessage {
      private String address;
      private String text;

      public void setAddress(String a) {
         address = a;
      }

      public String getAddress() {
         return address;
      }

      public void setPayloadText(String s) {
         text = s;
      }

      public String getPayloadText() {
         return text;
      }
   }
}
