/*
 * Fills the recipient field from the device contacts. It reads every contact that has a phone
 * number into {name, number} rows and offers them in a list with Ok and Cancel. The chosen number
 * is written into the field in one of two ways: ContactPickResultListener on the list, or an Ok
 * result from d_8().
 */
package wellavia;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.pim.Contact;
import javax.microedition.pim.PIM;
import javax.microedition.pim.PIMException;
import javax.microedition.pim.PIMList;

import unnamed.ak;
import unnamed.ar;
import unnamed.aw;
import unnamed.bf;
import unnamed.bv;
import unnamed.bx;
import unnamed.ep;

final class ContactPickAction implements aw {
	private final ar recipientField;
	private final Main main;

	ContactPickAction(Main main, final ar phoneField) {
		this.main = main;
		recipientField = phoneField;
	}
	public final void a( ak event ) {
		try
		{
			// Read-only access is enough because contacts are only read, and the list is closed
			// before the selector is built.
			PIMList contactList = PIM.getInstance().openPIMList( PIM.CONTACT_LIST , PIM.READ_ONLY );
			Enumeration items = contactList.items();
			Vector rowData = new Vector();
			while( items.hasMoreElements() )
			{
				Contact c = ( Contact ) items.nextElement();
				String[] row = { Main.getContactDisplayName( main, contactList , c ) , Main.getContactPhone( main, contactList , c ) };
				// Contacts without a number are dropped, so row[1] is never null for the code that
				// reads a chosen row.
				if( row[1] != null )
					rowData.addElement( row );
			}
			contactList.close();
			// With no usable contact the method returns without building a selector.
			if( rowData.size() == 0 )
				return;
			
			final bf list = new bf( rowData );
			list.b( new ResultListPanel() );
			final bx selector = new bx();
			selector.a( new bv() );
			selector.a( "Center" , list );
			
			final ep okButton = new ep( "Ok" );
			list.a( new ContactPickResultListener( this, list, selector ) );
			
			selector.f( okButton );
			ep cancelButton = new ep( "Cancel" );
			selector.f( cancelButton );
			
			final ep selected = selector.d_8();
			
			if( selected == okButton ) {
				final String[] result = (String[]) list.a_12();
				recipientField.d( result[1] );
			}
		}
		catch( PIMException e )
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Lets ContactPickResultListener write into the same field this action fills.
	 */
	static ar getRecipientField( ContactPickAction contactPickAction )
	{
		return contactPickAction.recipientField;
	}
}
