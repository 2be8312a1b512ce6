/*
 * Starts sending a message. It checks the main form's c_10() against the result panel and warns
 * and stops when the check fails. Otherwise it stores that component's text through setMessage,
 * builds a new send form with a Back command, and calls A() on it.
 */
package wellavia;

import unnamed.ak;
import unnamed.ar;
import unnamed.bu;
import unnamed.bx;
import unnamed.ep;

final class SendAction extends ep {
	private final unnamed.j resultPanel;
	private final Main main;

	SendAction(Main main, final String commandLabel , unnamed.j resultPanel) {
		super( commandLabel );
		this.main = main;
		this.resultPanel = resultPanel;
	}
	public final void a( ak event )
	{
		if( !resultPanel.a( Main.getForm( main ).c_10() ) )
		{
			bx.a( "Warning" , "Select a Message to Send" , "Ok" , "" );
			return;
		}
		// The cast relies on the check above passing for this same c_10() value.
		ar editBox = ( ar ) Main.getForm( main ).c_10();
		Main.setMessage( main, editBox.b_9() );
		bu form = Main.buildSendForm( main );
		form.a( new BackAction( this, "Back" ), form.u_3() );
		form.A();
	}
	
	static Main getMain( SendAction sendAction )
	{
		return sendAction.main;
	}
}
