// Stand-in for q.rorbin.badgeview.Badge of BadgeView, written from how this app uses it: a badge shown
// on a target view.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {

    /**
     * Shows the badge on target (null: on no view).
     */
    Badge bindTarget(View target);

    /**
     * A positive number shows that count, a negative one shows a plain dot, 0 hides the badge.
     */
    Badge setBadgeNumber(int badgeNum);
}
