/*
 * Draws a column of 27 index letters spread over the view's height and turns touches on it into a
 * letter index. measureItems derives the slot height and top margin from the height minus any
 * navigation bar, and both onDraw and onTouchEvent rely on those two values, so nothing is drawn
 * or reported until the view has a size. mCurrentIndex holds the touched letter, or -1 with no
 * finger down, and drives the highlight, the tinted background and whether a move reports a new
 * letter.
 */
package com.health.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * Vertical letter index (A–Z, then #). Touching or sliding over it reports the letter under the
 * finger to the OnIndexTouchedChangedListener and shows that letter in the overlay TextView until
 * the finger lifts.
 */
public class SideIndexBar extends View {

    private static final String[] INDEX_ITEMS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTextColor = Color.parseColor("#666666");
    private final int mTextTouchedColor = Color.parseColor("#2E9E6B");
    private final int mTouchedBackground = Color.parseColor("#1A000000");

    private int mCurrentIndex = -1;
    private int mNavigationBarHeight;
    private float mItemHeight;
    private float mTopMargin;

    private TextView mOverlayTextView;
    private OnIndexTouchedChangedListener mOnIndexChangedListener;

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideIndexBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    /**
     * The letters are spread over the height minus this, so none sits behind a navigation bar that
     * overlaps the bottom of the view.
     */
    public void setNavigationBarHeight(int navigationBarHeight) {
        // Negative heights count as none; re-measuring here is needed because onSizeChanged fires
        // only when the view's own size changes.
        mNavigationBarHeight = Math.max(0, navigationBarHeight);
        measureItems(getHeight());
        invalidate();
    }

    public SideIndexBar setOverlayTextView(TextView overlay) {
        mOverlayTextView = overlay;
        return this;
    }

    public void setOnIndexChangedListener(OnIndexTouchedChangedListener listener) {
        mOnIndexChangedListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        measureItems(h);
    }

    private void measureItems(int height) {
        float available = height - mNavigationBarHeight;
        // A bar as tall as the view or taller would leave no room, so the whole height is used
        // instead.
        if (available <= 0) {
            available = height;
        }
        // At most 20dp per letter; the column is centred in the available height.
        float maxItem = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        // Example: height 1000 px, no bar, 20dp = 60 px: 1000/27 ≈ 37.0 px is under 60, so slots
        // are 37.0 px with a 0 margin; at 2000 px the slots cap at 60 px, fill 1620 px and leave a
        // 190 px top margin.
        mItemHeight = Math.min(maxItem, available / INDEX_ITEMS.length);
        mTopMargin = (available - mItemHeight * INDEX_ITEMS.length) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mItemHeight <= 0) {
            return;
        }
        if (mCurrentIndex >= 0) {
            canvas.drawColor(mTouchedBackground);
        }
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // FontMetrics top is negative and bottom positive, so this puts the midpoint between them
        // on the slot's centre, centring each letter vertically.
        float baselineOffset = (mItemHeight - metrics.bottom - metrics.top) / 2;
        float x = getWidth() / 2f;
        for (int i = 0; i < INDEX_ITEMS.length; i++) {
            mPaint.setColor(i == mCurrentIndex ? mTextTouchedColor : mTextColor);
            canvas.drawText(INDEX_ITEMS[i], x, mTopMargin + mItemHeight * i + baselineOffset, mPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The event is still consumed before the first measure, so the later MOVE and UP
                // events of the gesture keep arriving.
                if (mItemHeight <= 0) {
                    return true;
                }
                // Example: with 37 px slots and no margin, y = 100 gives 2 ("C"); touches above or
                // below the column clamp to "A" or "#".
                int index = (int) ((event.getY() - mTopMargin) / mItemHeight);
                index = Math.max(0, Math.min(INDEX_ITEMS.length - 1, index));
                // Only a change of letter updates the overlay, notifies and redraws, so sliding
                // within one slot does not report it again.
                if (index != mCurrentIndex) {
                    mCurrentIndex = index;
                    if (mOverlayTextView != null) {
                        mOverlayTextView.setVisibility(VISIBLE);
                        mOverlayTextView.setText(INDEX_ITEMS[index]);
                    }
                    if (mOnIndexChangedListener != null) {
                        mOnIndexChangedListener.onIndexChanged(INDEX_ITEMS[index], index);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or a cancelled gesture clears the highlight and hides the overlay
                // without calling the listener.
                mCurrentIndex = -1;
                if (mOverlayTextView != null) {
                    mOverlayTextView.setVisibility(GONE);
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnIndexTouchedChangedListener {

        /**
         * @param index    the letter under the finger ("A"–"Z" or "#")
         * @param position its place in the index bar
         */
        void onIndexChanged(String index, int position);
    }
}
