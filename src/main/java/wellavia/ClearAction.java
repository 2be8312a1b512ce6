/*
 * When triggered, calls b_() and then i() on the panel given at construction; the Main argument is
 * not kept.
 */
package wellavia;

import unnamed.ak;
import unnamed.ep;

final class ClearAction extends ep {
	private final unnamed.j panel;

	ClearAction(Main main, String commandLabel, unnamed.j clearPanel) {
		super( commandLabel );
		panel = clearPanel;
	}
	public final void a( ak event )
	{
		panel.b_();
		panel.i();
	}
}
