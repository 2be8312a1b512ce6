/*
 * Sends the message field's text to the number in the phone field over a Wireless Messaging API
 * text connection, then reports success or failure through bx.a.
 */
package wellavia;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import unnamed.bx;

final class SmsSender implements Runnable {
	private final SendSmsAction action;

	SmsSender( SendSmsAction action ) {
		this.action = action;
	}
	public final void run()
	{
		MessageConnection c = null;
		try
		{
			c = ( MessageConnection ) Connector.open( "sms://" + SendSmsAction.getPhoneField( action ).b_9() );
			
			TextMessage msg = ( TextMessage ) c.newMessage( MessageConnection.TEXT_MESSAGE );
			msg.setAddress( "sms://" + SendSmsAction.getPhoneField( action ).b_9() );
			msg.setPayloadText( SendSmsAction.getMessageField( action ).b_9() );
			c.send( msg );
			c.close();
			bx.a( "" , "Message Sent" , "Ok" , "" );
		}
		catch( IOException e )
		{
			// On failure the connection is closed if it was opened, and errors from closing are
			// ignored so the failure report still runs.
			try { if( c != null ) c.close(); } catch( IOException e2 ) { }
			bx.a( "Error" , "Failed to send message" , "Ok" , "" );
		}
	}
}
