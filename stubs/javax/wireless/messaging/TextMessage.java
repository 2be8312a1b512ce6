/* Stand-in for WMA's TextMessage: an SMS carrying text. */
package javax.wireless.messaging;

public interface TextMessage extends Message {
   void setPayloadText(String s);

   String getPayloadText();
}
