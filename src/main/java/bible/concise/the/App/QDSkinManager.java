/*
 * Defines skin name and default constants; install and changeSkin have empty bodies, so calling
 * them has no effect.
 */
package bible.concise.the.App;

import android.content.Context;

public class QDSkinManager {
	
	public static final String SKIN_1 = "black";
	public static final String SKIN_2 = "white";
	
	public static final int SKIN_DEFAULT = 3;
	
	public static void install(Context applicationContext) {
    }

	public static void changeSkin(int type) {
    }
}
