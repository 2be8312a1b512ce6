/* Stand-in for JSR-75's PIMException: thrown when the contact file cannot be read. */
package javax.microedition.pim;

public class PIMException extends Exception {
   public PIMException(String s) {
      super(s);
   }
}
