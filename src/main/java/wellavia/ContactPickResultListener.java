/*
 * Handles activation of the contact list: it casts the item a_12() returns to a {name, number}
 * row, writes the number into ContactPickAction's recipient field and then calls C() on the
 * selector.
 */
package wellavia;

import unnamed.ak;
import unnamed.aw;
import unnamed.bf;
import unnamed.bx;

final class ContactPickResultListener implements aw {
	private final bf list;
	private final bx dialog;
	private final ContactPickAction pickAction;

	ContactPickResultListener(ContactPickAction pickAction, bf list, bx dialog) {
		this.pickAction = pickAction;
		this.list = list;
		this.dialog = dialog;
	}
	public final void a( ak event ) {
		final String[] result = ( String[] ) list.a_12();
		ContactPickAction.getRecipientField( pickAction ).d( result[1] );
		dialog.C();
	}
}
