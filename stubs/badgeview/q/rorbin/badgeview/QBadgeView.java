/*
 * Stand-in for BadgeView (q.rorbin.badgeview), which no registry serves: keeps the badge number for its target
 * view; nothing is drawn.
 */
package q.rorbin.badgeview;

import android.content.Context;
import android.view.View;

public class QBadgeView extends View implements Badge {
    private View target;
    private int number;

    public QBadgeView(Context context) {
        super(context);
    }

    @Override
    public Badge bindTarget(View view) {
        target = view;
        return this;
    }

    @Override
    public Badge setBadgeNumber(int number) {
        this.number = number;
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return number;
    }

    @Override
    public View getTargetView() {
        return target;
    }
}
