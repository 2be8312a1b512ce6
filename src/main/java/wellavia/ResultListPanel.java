package wellavia;

import unnamed.aj;
import unnamed.bf;
import unnamed.bn;
import unnamed.cd;
import unnamed.cf;

public final class ResultListPanel extends unnamed.j implements cf {
	private bn singleLabel = new bn();

	private bn sourceLabel = new bn();

	private bn targetLabel = new bn();

	private bn resultLabel = new bn();

	/**
	 * Two-column layout for the selected row, holding the name and the number.
	 */
	public ResultListPanel() {
		a( new cd( 2 ) );
		a_17( sourceLabel );
		a_17( targetLabel );
		resultLabel.m( true );
		resultLabel.d_5().e( 150 );
	}

	// unselected rows show only the name, the selected row shows name and number
	public final aj a( bf list , Object item , int index , boolean isSelected ) {
		final String[] row = (String[]) item;
		if( !isSelected ) {
			singleLabel.d( row[0] );
			return singleLabel;
		} else {
			sourceLabel.d( row[0] );
			targetLabel.d( row[1] );
			return this;
		}
	}

	public final aj a_() {
		return resultLabel;
	}
}
