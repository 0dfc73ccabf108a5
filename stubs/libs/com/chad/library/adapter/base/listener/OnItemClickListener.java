// Stand-in for com.chad.library.adapter.base.listener.OnItemClickListener of BaseRecyclerViewAdapterHelper
// 2.x, written from how this app calls it: a RecyclerView.OnItemTouchListener (added with
// addOnItemTouchListener) that turns taps and long presses on the rows of a BaseQuickAdapter into
// item / item child callbacks. Header, footer, empty and load-more rows are ignored.
package com.chad.library.adapter.base.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {

    private RecyclerView recyclerView;
    private GestureDetector gestureDetector;

    /**
     * A tap on a row, outside its child views registered with addOnClickListener. position is the
     * data position (headers not counted).
     */
    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        onSimpleItemClick(adapter, view, position);
    }

    /**
     * A long press on a row, outside its registered child views.
     */
    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * A tap on a child view registered with BaseViewHolder.addOnClickListener; view is that child.
     */
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * A long press on a child view registered with BaseViewHolder.addOnClickListener.
     */
    public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (recyclerView != rv || gestureDetector == null) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    dispatch(e, false);
                    return false;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    dispatch(e, true);
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void dispatch(MotionEvent e, boolean longPress) {
        RecyclerView rv = recyclerView;
        if (rv == null || !(rv.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (child == null) {
            return;
        }
        RecyclerView.ViewHolder viewHolder = rv.getChildViewHolder(child);
        if (!(viewHolder instanceof BaseViewHolder)) {
            return;
        }
        int type = viewHolder.getItemViewType();
        if (type == BaseQuickAdapter.HEADER_VIEW || type == BaseQuickAdapter.FOOTER_VIEW
                || type == BaseQuickAdapter.EMPTY_VIEW || type == BaseQuickAdapter.LOADING_VIEW) {
            return;
        }
        int adapterPosition = viewHolder.getAdapterPosition();
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        int position = adapterPosition - adapter.getHeaderLayoutCount();
        for (Integer id : ((BaseViewHolder) viewHolder).getChildClickViewIds()) {
            View childView = child.findViewById(id);
            if (childView != null && childView.isShown() && childView.isEnabled() && isHit(rv, childView, e)) {
                if (longPress) {
                    onItemChildLongClick(adapter, childView, position);
                } else {
                    onItemChildClick(adapter, childView, position);
                }
                return;
            }
        }
        if (longPress) {
            onItemLongClick(adapter, child, position);
        } else {
            onItemClick(adapter, child, position);
        }
    }

    /**
     * Whether the event (in RecyclerView coordinates) falls inside view, a descendant of rv.
     */
    private static boolean isHit(RecyclerView rv, View view, MotionEvent e) {
        float left = 0;
        float top = 0;
        View current = view;
        while (current != rv) {
            left += current.getLeft() + current.getTranslationX();
            top += current.getTop() + current.getTranslationY();
            ViewParent parent = current.getParent();
            if (!(parent instanceof View)) {
                return false;
            }
            current = (View) parent;
            if (current != rv) {
                left -= current.getScrollX();
                top -= current.getScrollY();
            }
        }
        return e.getX() >= left && e.getX() < left + view.getWidth()
                && e.getY() >= top && e.getY() < top + view.getHeight();
    }
}
