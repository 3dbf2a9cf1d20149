/*
 * Stand-in for BadgeView (q.rorbin.badgeview), which no registry serves: the badge's target view and number.
 */
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {
    Badge bindTarget(View view);

    Badge setBadgeNumber(int number);

    int getBadgeNumber();

    View getTargetView();
}
