// Stand-in for x.y.x.d.h, an obfuscated logger inside the customer-chat SDK
// (com.example.weblibrary), as its SocketService uses it.
package x.y.x.d;

import android.util.Log;

public class h {

    private static final String TAG = "SocketService";

    private h() {
    }

    /** Writes a debug line to the log. */
    public static void q(String message) {
        Log.d(TAG, message);
    }
}
