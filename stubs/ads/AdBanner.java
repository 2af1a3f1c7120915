/*
 * Stand-in for an ad network's banner view: a plain strip that loads nothing and needs no
 * network. No ads are shown.
 */
package ads;

import android.content.Context;
import android.view.View;

public class AdBanner extends View {

	public AdBanner(Context pContext) {
		super(pContext);
	}

	/** Starts the banner; a real one would fetch an ad here. */
	public void load() {
	}
}
