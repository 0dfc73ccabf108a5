package com.utils.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a horizontal line below every item of a vertical list except the last one. Each line
 * is as thick as its size and is inset from the left and right by the margin.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {
    private static final int DEFAULT_SIZE = 2;
    private static final int DEFAULT_COLOR = Color.LTGRAY;

    /**
     * The thickness in pixels of the line below the item at position.
     */
    public interface SizeProvider {
        int dividerSize(int position, RecyclerView parent);
    }

    /**
     * The colour of the line below the item at position.
     */
    public interface ColorProvider {
        int dividerColor(int position, RecyclerView parent);
    }

    private final SizeProvider sizeProvider;
    private final ColorProvider colorProvider;
    private final int marginLeft;
    private final int marginRight;
    private final Paint paint = new Paint();

    private HorizontalDividerItemDecoration(Builder builder) {
        sizeProvider = builder.sizeProvider;
        colorProvider = builder.colorProvider;
        marginLeft = builder.marginLeft;
        marginRight = builder.marginRight;
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || isLast(position, parent)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(0, 0, 0, sizeProvider.dividerSize(position, parent));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + marginLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - marginRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || isLast(position, parent)) {
                continue;
            }
            int size = sizeProvider.dividerSize(position, parent);
            if (size <= 0) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            paint.setColor(colorProvider.dividerColor(position, parent));
            c.drawRect(left, top, right, top + size, paint);
        }
    }

    private boolean isLast(int position, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return adapter == null || position >= adapter.getItemCount() - 1;
    }

    public static class Builder {
        private final Context context;
        private SizeProvider sizeProvider = (position, parent) -> DEFAULT_SIZE;
        private ColorProvider colorProvider = (position, parent) -> DEFAULT_COLOR;
        private int marginLeft;
        private int marginRight;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The same thickness in pixels for every line.
         */
        public Builder size(int size) {
            return sizeProvider((position, parent) -> size);
        }

        public Builder sizeProvider(SizeProvider provider) {
            sizeProvider = provider;
            return this;
        }

        /**
         * The same colour (an ARGB value, not a resource id) for every line.
         */
        public Builder color(int color) {
            return colorProvider((position, parent) -> color);
        }

        public Builder colorProvider(ColorProvider provider) {
            colorProvider = provider;
            return this;
        }

        /**
         * The left and right inset of the lines in pixels.
         */
        public Builder margin(int margin) {
            marginLeft = margin;
            marginRight = margin;
            return this;
        }

        /**
         * The left and right inset of the lines from a dimension resource.
         */
        public Builder marginResId(int marginId) {
            return margin(context.getResources().getDimensionPixelSize(marginId));
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
