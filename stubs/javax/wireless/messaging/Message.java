/* Stand-in for WMA's Message: an SMS with an sms:// address. */
package javax.wireless.messaging;

public interface Message {
   void setAddress(String a);

   String getAddress();
}
