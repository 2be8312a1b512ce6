/*
 * Returns from the send screen: when triggered, it reaches Main through the SendAction it holds
 * and calls A() on Main's main form.
 */
package wellavia;

import unnamed.ak;
import unnamed.ep;

final class BackAction extends ep {
	private final SendAction sendAction;

	BackAction(SendAction sendAction, String commandLabel) {
		super(commandLabel);
		this.sendAction = sendAction;
	}
	public final void a( ak event )
	{
		Main.getForm( SendAction.getMain( sendAction ) ).A();
	}
}
