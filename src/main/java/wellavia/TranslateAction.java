/*
 * Sends the input text for translation. It builds a language pair from the two choosers and queues
 * a TranslationRequest, carrying the text and its query parameters, through ei.a_4().a. It then
 * puts a new loading panel in the south of the main form. The result comes back later through
 * TranslationRequest and ShowResultTask, which reach resultPanel through getResultPanel.
 */
package wellavia;

import unnamed.ak;
import unnamed.ar;
import unnamed.aw;
import unnamed.by;
import unnamed.cj;
import unnamed.ei;
import unnamed.t;

final class TranslateAction implements aw {
	private final t sourceChoice;
	private final t targetChoice;
	private final ar inputField;
	private final unnamed.j resultPanel;
	private final Main main;

	TranslateAction(Main main, final t sourceChoice, final t targetChoice,
			final ar inputField, final unnamed.j resultPanel) {
		this.main = main;
		this.sourceChoice = sourceChoice;
		this.targetChoice = targetChoice;
		this.inputField = inputField;
		this.resultPanel = resultPanel;
	}
	public final void a( ak event )
	{
		// %7c is the percent-encoded '|', so English to German gives en%7cde.
		String langpair = Main.getLanguageCodes( main )[sourceChoice.s_2()] + "%7c" + Main.getLanguageCodes( main )[targetChoice.s_2()];
		String text = inputField.b_9();
		// Empty input sends nothing and leaves the form as it was.
		if( text.length() == 0 )
			return;
		inputField.d( text );
		
		cj request = new TranslationRequest( this, text );
		request.c( "http://ajax.googleapis.com/ajax/services/language/translate" );
		request.c( false );
		request.c( "v" , "1.0" );
		request.b( "langpair" , langpair );
		request.c( "hl" , "iw" );
		request.c( "format", "text" );
		request.c( "q" , text );
		ei.a_4().a(request);
		by.a_6();
		
		unnamed.p loadingPanel = new unnamed.p();
		loadingPanel.h( 35 );
		Main.getForm( main ).a( "South" , loadingPanel );
	}
	
	static unnamed.j getResultPanel( TranslateAction translateAction )
	{
		return translateAction.resultPanel;
	}
}
