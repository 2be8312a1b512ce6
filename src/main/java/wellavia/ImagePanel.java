package wellavia;

import unnamed.bz;
import unnamed.ch;

final class ImagePanel extends unnamed.j {
	private final bz[] images;

	/**
	 * images needs at least one element because every paint reads images[0].
	 */
	ImagePanel( Main main, ch layout, bz[] images ) {
		super( layout ) ;
		this.images = images;
	}
	// draws the first image in the bottom right corner, then the children
	public final void a( unnamed.c g )
	{
		g.a( images[0], l() + h() - images[0].a_3(), g() + o_2() + i_2() - images[0].b() );
		super.a( g );
	}
}
