/*
 * MIDlet entry point that builds the translator screen once and holds state that the action
 * classes reach through static accessors. startApp prepares resources and calls buildMainForm.
 * That method wires the two language choosers to Settings and the Translate button to
 * TranslateAction, and adds the Exit, Clear and Send commands. Send leads to buildSendForm, which
 * reads the text stored by setMessage, and the contact helpers feed ContactPickAction.
 * languageNames and languageCodes are parallel arrays, read at the same position by the choosers
 * and the actions.
 */
package wellavia;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.microedition.pim.Contact;
import javax.microedition.pim.PIMList;

import unnamed.ac;
import unnamed.ag;
import unnamed.ar;
import unnamed.bj;
import unnamed.bu;
import unnamed.bv;
import unnamed.by;
import unnamed.bz;
import unnamed.cd;
import unnamed.cl;
import unnamed.cr;
import unnamed.cw;
import unnamed.ei;
import unnamed.t;

public class Main extends MIDlet {
	/**
	 * Cached by buildMainForm and null until startApp has built it.
	 */
	private bu form;
	private String message;

	/**
	 * Both arrays hold 38 entries and must keep the same length and order, because a chooser
	 * position taken from this list is used to read languageCodes.
	 */
	private String[] languageNames = { "AFRIKAANS" , "ALBANIAN" , "ARABIC" , "BELARUSIAN" , "BULGARIAN" , "CHINESE_SIMPLIFIED" , "CROATIAN" , "CZECH" , "DANISH" , "DUTCH" , "ENGLISH" , "ESTONIAN" , "FILIPINO" , "FINNISH" , "FRENCH" , "GERMAN" , "GREEK" , "HEBREW" , "HINDI" , "HUNGARIAN" , "ICELANDIC" , "INDONESIAN" , "IRISH" , "ITALIAN" , "JAPANESE" , "PERSIAN" , "POLISH" , "PORTUGUESE" , "ROMANIAN" , "RUSSIAN" , "SANSKRIT" , "SPANISH" , "SWEDISH" , "THAI" , "TURKISH" , "VIETNAMESE" , "WELSH" , "YIDDISH" };
	private String[] languageCodes =
	{ "af" , "sq" , "ar" , "be" , "bg" , "zh-CN" , "hr" , "cs", "da" , "nl" , "en" , "et" , "tl" , "fi" , "fr" , "de" , "el" , "iw" ,  "hi" , "hu" , "is" , "id" , "ga" , "it" , "ja" , "fa" , "pl" , "pt-PT" , "ro" , "ru" , "sa" , "es" , "sv" , "th" , "tr" , "vi" , "cy" , "yi" };

	private bu buildMainForm()
	{
		// Later calls return the same form, so the widgets and listeners are wired only once.
		if( form != null )
			return form;
		
		form = new bu( "WordBridge" );
		form.F();
		form.a( new bv() );
		final ar inputField = new ar( 2 , 2 );
		inputField.d( 1000 );
		unnamed.j northPanel = new unnamed.j( new bv() );
		northPanel.a( "Center" , inputField );
		final cr translate = new cr( "Translate" );
		northPanel.a( "East" , translate );
		
		by.b( false );
		by.b( "http://ads.example/m" );
		by.a( "YOUR_PUBLISHER_ID" );
		by.a( false );
		unnamed.p loadingPanel = new unnamed.p();
		loadingPanel.h( 35 );
		
		// Each Settings.getInstance call reloads stored settings when they exist; without stored
		// settings the codes are en and de.
		final String source = Settings.getInstance().getSourceLanguage();
		final String target = Settings.getInstance().getTargetLanguage();
		int sourceIdx = 0;
		int targetIdx = 0;
		// Maps the stored codes back to chooser positions, and a code not in the table leaves
		// position 0. With the defaults, en is found at 10 and de at 15.
		for (int i = 0; i < languageCodes.length; i++) {
			String code = languageCodes[i];
			if (code.equals( source ))
				sourceIdx = i;
			if (code.equals( target ))
				targetIdx = i;
		}
		final t sourceChoice = new t( languageNames );
		sourceChoice.c( sourceIdx );
		sourceChoice.a( new SourceLanguageAction( this, sourceChoice ) );
		final t targetChoice = new t( languageNames );
		targetChoice.c( targetIdx );
		targetChoice.a( new TargetLanguageAction( this, targetChoice ) );
		
		unnamed.j languagePanel = new unnamed.j( new cl( 1 , 2 ));
		languagePanel.a_17( sourceChoice );
		languagePanel.a_17( targetChoice );
		northPanel.a( "South" , languagePanel );
		
		form.a( "North" , northPanel );
		
		// If loading fails, imageList[0] stays null and the panel is still built with that array.
		bz[] imageList = new bz[1];
		try {
			imageList[0] = bz.a( "/powered_by_google.PNG" );
		}
		catch( java.io.IOException e ) {
			e.printStackTrace();
		}
		
		final ImagePanel centerPanel = new ImagePanel( this , new cd( 2 ), imageList );
		centerPanel.e( true );
		// TranslateAction gets the same centerPanel that the Clear and Send commands act on.
		translate.a( new TranslateAction( this, sourceChoice, targetChoice, inputField, centerPanel ) );
		
		form.a( "Center" , centerPanel );
		form.a( "South" , loadingPanel );
		
		form.f( new ExitAction( this, "Exit" ) );
		form.f( new ClearAction( this, "Clear", centerPanel ) );
		form.f( new SendAction( this, "Send", centerPanel ) );
		
		return form;
	}

	private static String formatContactName( PIMList contactList , Contact c )
	{
		try
		{
			// Names are tried in this order: formatted name, then given plus family name, then
			// nickname, then "Unknown".
			if( contactList.isSupportedField( Contact.FORMATTED_NAME ) && c.countValues( Contact.FORMATTED_NAME ) > 0 )
			{
				return c.getString( Contact.FORMATTED_NAME , 0 );
			}
			else if( contactList.isSupportedField( Contact.NAME ) )
			{
				// Once NAME is supported this branch always returns, even with an empty result, so
				// the nickname is not tried. Given "Ann" and family "Lee" give "Ann Lee"; a family
				// name alone gives " Lee".
				String fullName = "";
				String[] name = null;
				
				if( c.countValues( Contact.NAME ) > 0 )
					name = c.getStringArray( Contact.NAME , 0 );
				
				if( name != null && name[Contact.NAME_GIVEN] != null )
					fullName = name[Contact.NAME_GIVEN];
				
				if( name != null && name[Contact.NAME_FAMILY] != null )
					fullName += " " + name[Contact.NAME_FAMILY];
				
				return fullName;
			}
			else if( contactList.isSupportedField( Contact.NICKNAME ) && c.countValues( Contact.NICKNAME ) > 0 )
			{
				return c.getString( Contact.NICKNAME , 0 );
			}
			else
				return "Unknown";
		}
		catch( Throwable e )
		{
			// Any failure turns into the name text, so the caller always gets a string.
			return "" + e.getMessage();
		}
	}

	protected void startApp()
	{
		try
		{
			// The order is setup calls, then reading the resource table, then building the form;
			// an IOException anywhere in the block skips building and showing the form.
			ac.a( this );
			cw.a( this );
			ei.a_4().a_3();
			bj r = bj.a( "/default.res" );
			// Only the first name returned by r.a_2() is used to read the table.
			Hashtable res = r.a_6( r.a_2()[0] );
			ag.a().a( res );

			bu f = buildMainForm();
			f.A();
		}
		catch( IOException e )
		{
			e.printStackTrace();
		}
	}

	protected void pauseApp()
	{
	}

	protected void destroyApp( boolean unconditional )
	{
	}

	static String[] getLanguageCodes( Main main ) {
		return main.languageCodes;
	}

	/**
	 * Returns null until startApp has run buildMainForm.
	 */
	static bu getForm( Main main ) {
		return main.form;
	}

	static String setMessage( Main main, String message ) {
		main.message = message;
		return message;
	}

	/**
	 * A new send form is built on every call. The editor starts with the text stored by
	 * setMessage, and that text is then reset to "" so it is used only once.
	 */
	static bu buildSendForm( final Main main ) {
		final bu sendForm = new bu( "Send SMS" );
		sendForm.a( new bv() );
		final unnamed.j topPanel = new unnamed.j( new bv() );
		final ar phoneField = new ar( 1 , 1 );
		// Passes the MIDP TextField PHONENUMBER constraint value to the phone field.
		phoneField.c( TextField.PHONENUMBER );
		topPanel.a( "Center" , phoneField );
		final cr pickContact = new cr( "..." );
		// The picker writes the chosen contact's number into this same phoneField.
		pickContact.a( new ContactPickAction( main, phoneField ) );
		topPanel.a( "East" , pickContact );
		sendForm.a( "North" , topPanel );
		final ar editor = new ar( main.message );
		main.message = "";
		sendForm.a( "Center" , editor );
		// SendSmsAction reads both fields only when it is triggered, so the edited text is what
		// gets sent.
		sendForm.f( new SendSmsAction( main, "Send", phoneField, editor ) );
		return sendForm;
	}
	
	static String getContactDisplayName( Main main, PIMList contactList , Contact contact ) {
		return Main.formatContactName( contactList , contact );
	}
	
	/**
	 * Only the first TEL value is used. Null means there is no number, and ContactPickAction skips
	 * such contacts.
	 */
	static String getContactPhone( Main main, PIMList contactList , Contact contact ) {
		if( contactList.isSupportedField( Contact.TEL ) && contact.countValues( Contact.TEL ) > 0 )
		{
			return contact.getString( Contact.TEL , 0 );
		}
		return null;
	}
}
