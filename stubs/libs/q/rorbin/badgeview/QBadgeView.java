// Stand-in for q.rorbin.badgeview.QBadgeView of BadgeView, written from how this app uses it: a badge
// (a red circle with a count, or a red dot) drawn at the top-right corner of its target view. Binding
// wraps the target in a FrameLayout, at the target's place in its parent, with the badge laid over it.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * Each bind first detaches the badge from any earlier parent, so one badge sits on one target at a
 * time; a target whose parent is already a BadgeContainer gets the badge added there without a
 * second wrap. The count circle's radius is the larger of 8dp and half the text width plus 3dp, so
 * at density 2 a narrow "5" gets 16px.
 */
public class QBadgeView extends View implements Badge {

    private final Paint mBadgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View mTargetView;
    private int mBadgeNumber;

    public QBadgeView(Context context) {
        super(context);
        mBadgePaint.setColor(Color.RED);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    public Badge bindTarget(View target) {
        ViewParent ownParent = getParent();
        if (ownParent instanceof ViewGroup) {
            ((ViewGroup) ownParent).removeView(this);
        }
        mTargetView = target;
        if (target == null) {
            return this;
        }
        ViewParent parent = target.getParent();
        if (!(parent instanceof ViewGroup)) {
            return this;
        }
        ViewGroup group = (ViewGroup) parent;
        if (group instanceof BadgeContainer) {
            group.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return this;
        }
        int index = group.indexOfChild(target);
        ViewGroup.LayoutParams targetParams = target.getLayoutParams();
        group.removeView(target);
        BadgeContainer container = new BadgeContainer(getContext());
        group.addView(container, index, targetParams);
        container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        mBadgeNumber = badgeNum;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBadgeNumber == 0 || mTargetView == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        if (mBadgeNumber < 0) {
            float radius = 4 * density;
            canvas.drawCircle(getWidth() - radius, radius, radius, mBadgePaint);
            return;
        }
        String text = mBadgeNumber > 99 ? "99+" : String.valueOf(mBadgeNumber);
        float radius = Math.max(8 * density, mTextPaint.measureText(text) / 2 + 3 * density);
        float cx = getWidth() - radius;
        canvas.drawCircle(cx, radius, radius, mBadgePaint);
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        canvas.drawText(text, cx, radius - (metrics.ascent + metrics.descent) / 2, mTextPaint);
    }

    /**
     * The frame that takes the target's place and holds the target and its badge.
     */
    private static class BadgeContainer extends FrameLayout {
        BadgeContainer(Context context) {
            super(context);
        }
    }
}
