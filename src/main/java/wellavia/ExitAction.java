/*
 * Asks for confirmation with bx.a, and calls notifyDestroyed, which ends the MIDlet, only when
 * that returns true; otherwise nothing changes.
 */
package wellavia;

import unnamed.ak;
import unnamed.bx;
import unnamed.ep;

final class ExitAction extends ep {
	private final Main main;

	ExitAction(Main main, String commandLabel) {
		super( commandLabel );
		this.main = main;
	}
	public final void a( ak event )
	{
		boolean confirmed = bx.a( "Exit", "Are you sure?", "Ok", "Cancel" );
		if( confirmed )
			main.notifyDestroyed();
	}
}
