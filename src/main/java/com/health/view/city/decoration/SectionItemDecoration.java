/*
 * Draws group headers for a list sorted so that each section's entries are contiguous.
 * getItemOffsets leaves a bar-high gap above each row whose section differs from the row before
 * it, onDraw paints a bar into each such gap, and onDrawOver paints the first visible row's bar
 * over the top of the list. All three read sections from mData by adapter position, so mData must
 * match what the adapter shows.
 */
package com.health.view.city.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.health.view.city.City;

import java.util.List;

/**
 * Section headers of the city list: a bar with City.getSection() above the first city of each
 * section, and the current section's bar pinned at the top, pushed up by the next one. The data
 * must be the list the adapter shows (setData when it changes), position for position.
 */
public class SectionItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Replaced rather than copied by setData; it may be null, which startsSection and onDrawOver
     * treat as having no headers.
     */
    private List<City> mData;
    private final Paint mBgPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mSectionHeight;
    private final int mTextPaddingStart;
    private final Rect mTextBounds = new Rect();

    public SectionItemDecoration(Context context, List<City> data) {
        mData = data;
        mBgPaint.setColor(Color.parseColor("#F3F3F3"));
        mTextPaint.setColor(Color.parseColor("#666666"));
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
        mSectionHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28,
                context.getResources().getDisplayMetrics());
        mTextPaddingStart = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
    }

    public void setData(List<City> data) {
        mData = data;
    }

    private String sectionAt(int position) {
        return mData.get(position).getSection();
    }

    /**
     * Out-of-range positions, including NO_POSITION (-1) for a row being removed, get no header.
     * Example: sections [A, A, B] start at positions 0 and 2.
     */
    private boolean startsSection(int position) {
        if (mData == null || position < 0 || position >= mData.size()) {
            return false;
        }
        return position == 0 || !sectionAt(position).equals(sectionAt(position - 1));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // The gap is reserved above the row, so onDraw can paint the bar into it.
        if (startsSection(parent.getChildAdapterPosition(view))) {
            outRect.set(0, mSectionHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (startsSection(position)) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The bar's bottom meets the row's top less its margin, filling exactly the gap
                // from getItemOffsets.
                int bottom = child.getTop() - params.topMargin;
                drawSection(c, left, right, bottom - mSectionHeight, bottom, sectionAt(position));
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mData == null || mData.isEmpty() || !(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        // Only a LinearLayoutManager reports the first visible row; with any other layout manager
        // nothing is pinned.
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION || position >= mData.size()) {
            return;
        }
        // The holder is null before that row is laid out, and the pinned bar is then skipped for
        // this draw.
        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(position);
        if (holder == null) {
            return;
        }
        View child = holder.itemView;
        String section = sectionAt(position);
        int top = parent.getPaddingTop();
        // When the next row starts another section, its bar pushes this one out of the top.
        if (position + 1 < mData.size() && !section.equals(sectionAt(position + 1))
                && child.getBottom() < top + mSectionHeight) {
            // Example: a bar 84 px high, top padding 0, and the last A row ending at 50 px give a
            // top of -34, so A's bar spans -34 to 50 and slides out as B's bar reaches the top.
            top = child.getBottom() - mSectionHeight;
        }
        // The clip keeps a pushed bar out of the list's padding; save and restore drop the clip
        // afterwards.
        c.save();
        c.clipRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getWidth() - parent.getPaddingRight(),
                parent.getHeight() - parent.getPaddingBottom());
        drawSection(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), top,
                top + mSectionHeight, section);
        c.restore();
    }

    private void drawSection(Canvas c, int left, int right, int top, int bottom, String section) {
        c.drawRect(left, top, right, bottom, mBgPaint);
        mTextPaint.getTextBounds(section, 0, section.length(), mTextBounds);
        // Centers the text's bounds in the bar: with an 84 px bar and 30 px-high text the baseline
        // is top + 57. It uses mSectionHeight rather than bottom - top, which every caller makes
        // equal.
        float baseline = top + (mSectionHeight + mTextBounds.height()) / 2f;
        c.drawText(section, left + mTextPaddingStart, baseline, mTextPaint);
    }
}
