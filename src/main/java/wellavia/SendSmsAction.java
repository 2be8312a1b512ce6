/*
 * Starts an SMS send from the phone and message fields on a new thread running SmsSender, so the
 * connection work does not run on the calling thread.
 */
package wellavia;

import unnamed.ak;
import unnamed.ar;
import unnamed.ep;

final class SendSmsAction extends ep {
	private final ar phoneField;
	private final ar messageField;

	SendSmsAction(Main main, String commandLabel, ar phoneField,
			ar messageField) {
		super( commandLabel );
		this.phoneField = phoneField;
		this.messageField = messageField;
	}
	public final void a( ak event )
	{
		String phoneNumber = phoneField.b_9();
		// Numbers of two characters or fewer are ignored: "12" returns at once, while "123" starts
		// a send.
		if( phoneNumber.length() <= 2 )
			return;
		Thread t = new Thread( new SmsSender( this ) );
		t.start();
	}
	
	static ar getMessageField( SendSmsAction sendSmsAction )
	{
		return sendSmsAction.messageField;
	}
	
	static ar getPhoneField( SendSmsAction sendSmsAction )
	{
		return sendSmsAction.phoneField;
	}
}
