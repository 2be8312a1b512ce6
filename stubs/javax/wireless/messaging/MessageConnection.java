/* Stand-in for WMA's MessageConnection: opened with Connector.open("sms://number"). */
package javax.wireless.messaging;

import java.io.IOException;

import javax.microedition.io.Connection;

public interface MessageConnection extends Connection {
   String TEXT_MESSAGE = "text";

   Message newMessage(String type);

   void send(Message m) throws IOException;
}
