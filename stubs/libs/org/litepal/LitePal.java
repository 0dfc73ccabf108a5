// Stand-in for LitePal (org.litepal), an SQLite ORM: only its initialize(Context) entry, the one
// member the app calls.
package org.litepal;

import android.content.Context;

public class LitePal {

    private LitePal() {
    }

    /** The app keeps no data through LitePal, so there is no database to open. */
    public static void initialize(Context context) {
    }
}
