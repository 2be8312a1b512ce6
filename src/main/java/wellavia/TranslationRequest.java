/*
 * Reads the reply to a translate request and extracts the translated text. When that text is
 * found, it queues a ShowResultTask with it through ac.a_2().a. It also keeps the original text
 * and the TranslateAction that made the request, for that task to use.
 */
package wellavia;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import unnamed.ac;
import unnamed.cj;

final class TranslationRequest extends cj {
	private final String text;
	private final TranslateAction owner;

	TranslationRequest(TranslateAction owner, String text) {
		this.owner = owner;
			this.text = text;
	}

	protected final void a( InputStream in )
	{
		String data = null;
		try
		{
			ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
			byte[] buff = new byte[256];
			int length = 0;
			// read returns -1 at end of stream, so the loop copies 256-byte chunks until then. On
			// any exception, data stays null and nothing is shown.
			while( ( length = in.read( buff ) ) >= 0 )
			{
				byteBuffer.write( buff , 0 , length );
			}
			data = new String( byteBuffer.toByteArray() , "UTF-8" );
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
		
		// the translation is the quoted value following the translatedText key
	    String needle = "translatedText";
	    int index = data == null ? -1 : data.indexOf( needle );
	    if( index >= 0 )
	    {
	      // The +3 skips the quote, colon and quote after the key. In {"translatedText":"Hallo"}
	      // the key starts at 2, so the value starts at 2+14+3=19 and ends before the next quote,
	      // giving Hallo.
	      String fragment = data.substring( index + needle.length() + 3, data.length() );
	      int quoteIndex = fragment.indexOf( "\"" );
	      String result = fragment.substring( 0, quoteIndex );
	      ac.a_2().a( new ShowResultTask( this, result ) );
	    }
	}
	
	String getText()
	{
		return this.text;
	}
	
	TranslateAction getOwner()
	{
		return owner;
	}
}
