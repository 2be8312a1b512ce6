/*
 * Holds the source and target language codes, en and de by default, and stores them under the name
 * Settings. getInstance replaces the shared instance on every call, loading the stored object when
 * one exists. A change is therefore seen by the next getInstance only after save. The two a
 * methods write and read the fields in the same order.
 */
package wellavia;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import unnamed.ad;
import unnamed.bh;
import unnamed.cw;
import unnamed.y;

public class Settings implements bh {

	private String sourceLanguage = "en";

	private String targetLanguage = "de";

	private static Settings instance = new Settings();

	private static String settingsName = "Settings";

	static{ y.a( "Settings", Settings.class ); }
	
	public static Settings getInstance() {
		// A stored object replaces the current instance; otherwise a fresh default one does, so
		// unsaved changes are lost either way.
		if( ad.a().a_11( settingsName ) ) {
			instance = ( Settings ) cw.a_2().a_3( settingsName );
		} else {
			instance = new Settings();
		}
		return instance;
	}

	public final void save() {
		cw.a_2().a( settingsName , this );
	}

	public final String getSourceLanguage() {
		return sourceLanguage;
	}

	public final String getTargetLanguage() {
		return targetLanguage;
	}

	public final void setSourceLanguage( String newValue ) {
		sourceLanguage = newValue;
	}

	public final void setTargetLanguage( String newValue ) {
		targetLanguage = newValue;
	}

	/**
	 * Target is written before source, and the reader below must keep that order or the two codes
	 * swap.
	 */
	public final void a( DataOutputStream out ) throws IOException {
		out.writeUTF( targetLanguage );
		out.writeUTF( sourceLanguage );
	}

	public final void a( DataInputStream in ) throws IOException {
		targetLanguage = in.readUTF();
		sourceLanguage = in.readUTF();
	}

	public final String d() {
		return "Settings";
	}
}
