// Stand-in for the game engine's bridge: the engine would run the script; here it goes to the log.
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {
    public static void RunJS(String script) {
        Log.i("ConchJNI", script);
    }
}
