/*
 * Saves the chosen source language: the chooser's s_2() position picks the code from Main's table,
 * so position 10 gives en. getInstance loads stored settings first, which keeps the target.
 */
package wellavia;

import unnamed.ak;
import unnamed.aw;
import unnamed.t;

final class SourceLanguageAction implements aw {
	private final t choice;
	private final Main main;

	SourceLanguageAction(Main main, final t choice) {
		this.main = main;
		this.choice = choice;
	}
	public final void a( ak event ) {
		Settings settings = Settings.getInstance();
		settings.setSourceLanguage( Main.getLanguageCodes( main )[choice.s_2()] );
		settings.save();
	}
}
