/*
 * Renders rows of the contact list, each row a {name, number} String array. An unselected row is
 * drawn by one shared label holding the name. The selected row is drawn by this panel, which holds
 * a name label and then a number label, and a_() returns the separately set-up highlightLabel.
 */
package wellavia;

import unnamed.aj;
import unnamed.bf;
import unnamed.bn;
import unnamed.cd;
import unnamed.cf;

public final class ResultListPanel extends unnamed.j implements cf {
	private bn singleLabel = new bn();

	private bn nameLabel = new bn();

	private bn numberLabel = new bn();

	private bn highlightLabel = new bn();

	public ResultListPanel() {
		a( new cd( 2 ) );
		a_17( nameLabel );
		a_17( numberLabel );
		highlightLabel.m( true );
		highlightLabel.d_5().e( 150 );
	}

	// unselected rows show only the name, the selected row shows name and number
	public final aj a( bf list , Object item , int index , boolean isSelected ) {
		// The same singleLabel object is refilled for every unselected row, so it holds only the
		// most recent name.
		final String[] row = (String[]) item;
		if( !isSelected ) {
			singleLabel.d( row[0] );
			return singleLabel;
		} else {
			nameLabel.d( row[0] );
			numberLabel.d( row[1] );
			return this;
		}
	}

	public final aj a_() {
		return highlightLabel;
	}
}
