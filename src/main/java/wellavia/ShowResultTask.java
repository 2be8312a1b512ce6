/*
 * Shows one translation: it builds a panel with the original text as a label above a box holding
 * the translated text. It then adds that panel to the owning TranslateAction's result panel and
 * calls i() on the result panel.
 */
package wellavia;

import unnamed.ar;
import unnamed.bn;
import unnamed.bv;

final class ShowResultTask implements Runnable
{
	private final String text;
	private final TranslationRequest translator;
	
	ShowResultTask( TranslationRequest translator, String text )
	{
		this.translator = translator;
		this.text = text;
	}
	public final void run()
	{
		unnamed.j resultPanel = new unnamed.j( new bv() );
		resultPanel.a( "North" , new bn( translator.getText() ) );
		ar scroll = new ar( text );
		// The box gets a(false) and the same b(1, 30) values on both a_9() and d_5().
		scroll.a( false );
		scroll.a_9().b( 1 , 30 );
		scroll.d_5().b( 1 , 30 );
		
		resultPanel.a( "Center" , scroll );
		TranslateAction.getResultPanel( translator.getOwner() ).a_17( resultPanel );
		TranslateAction.getResultPanel( translator.getOwner() ).i();
	}
}
