// Stand-in for q.rorbin.badgeview.Badge (q.rorbin BadgeView, not served): the badge calls the app
// makes on a QBadgeView.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {

    Badge bindTarget(View view);

    Badge setBadgeNumber(int badgeNumber);

    Badge setShowShadow(boolean showShadow);

    Badge setExactMode(boolean isExact);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);
}
