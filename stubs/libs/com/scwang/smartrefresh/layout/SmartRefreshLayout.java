// Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout of SmartRefreshLayout 1.x, written from
// how this app uses it: a ViewGroup (used in XML layouts, around one content child) with pull-down
// refresh and load-more. Refresh starts on autoRefresh() or when the content, already at its top, is
// dragged down past the header's height; the header (made by the default creator) then shows above
// the content until finishRefresh(). Load-more starts on autoLoadMore() or when a RecyclerView inside
// the content is scrolled to its end. Listeners are called on a later main-thread turn.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayDeque;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;

    private RefreshHeader mRefreshHeader;
    private int[] mPrimaryColors;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore;
    private boolean mManualLoadMore;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;

    /** How far the content is pulled down by a drag (px); while refreshing it sits one header lower. */
    private int mSpinner;
    private final int mTouchSlop;
    private float mDownY;
    private boolean mDragging;

    private RecyclerView mRecyclerView;
    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // Load-more starts on its own only from this RecyclerView scroll check, so other
            // scrolling content reaching its end starts nothing.
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                autoLoadMore();
            }
        }
    };

    /**
     * The creator of the header of every SmartRefreshLayout made afterwards.
     */
    public static void setDefaultRefreshHeaderCreator(@NonNull DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        RefreshHeader header = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(context, this) : null;
        mRefreshHeader = header != null ? header : new MaterialHeader(context);
        if (mPrimaryColors != null) {
            mRefreshHeader.setPrimaryColors(mPrimaryColors);
        }
        addView(mRefreshHeader.getView(), 0, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    // region RefreshLayout

    @Override
    public SmartRefreshLayout setPrimaryColorsId(@ColorRes int... primaryColorId) {
        int[] colors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        mPrimaryColors = colors;
        if (mRefreshHeader != null) {
            mRefreshHeader.setPrimaryColors(colors);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (!mManualLoadMore) {
            mEnableLoadMore = listener != null;
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (mRefreshing) {
            mRefreshing = false;
            requestLayout();
        }
        // The content snaps back here at once. The library instead animates the header closed,
        // after a short delay.
        moveSpinner(0);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        mLoading = false;
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        mLoading = false;
        mNoMoreData = true;
        return this;
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || mRefreshing || mLoading) {
            return false;
        }
        // The refresh starts at once, with no pull-down animation, unlike the library, which
        // animates the header open before calling the listener.
        startRefresh();
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!mEnableLoadMore || mNoMoreData || mLoading || mRefreshing) {
            return false;
        }
        // No footer view is shown while loading more, unlike the library, which shows a refresh
        // footer below the content until finishLoadMore.
        mLoading = true;
        post(() -> {
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore(this);
            }
        });
        return true;
    }

    @Override
    public boolean isRefreshing() {
        return mRefreshing;
    }

    // endregion

    private void startRefresh() {
        mRefreshing = true;
        mSpinner = 0;
        requestLayout();
        post(() -> {
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            }
        });
    }

    private void moveSpinner(int spinner) {
        if (mSpinner != spinner) {
            mSpinner = spinner;
            requestLayout();
        }
    }

    /**
     * The first child that is not the header.
     */
    private View getContent() {
        View headerView = mRefreshHeader.getView();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView) {
                return child;
            }
        }
        return null;
    }

    /**
     * Watches the first RecyclerView inside the content for reaching its end.
     */
    private void findRecyclerView() {
        View content = getContent();
        if (content == null) {
            return;
        }
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(content);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view instanceof RecyclerView) {
                if (view != mRecyclerView) {
                    if (mRecyclerView != null) {
                        mRecyclerView.removeOnScrollListener(mScrollListener);
                    }
                    mRecyclerView = (RecyclerView) view;
                    mRecyclerView.addOnScrollListener(mScrollListener);
                }
                return;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
    }

    private boolean canContentScrollUp() {
        View content = getContent();
        if (content != null && content.canScrollVertically(-1)) {
            return true;
        }
        return mRecyclerView != null && mRecyclerView.isShown() && mRecyclerView.canScrollVertically(-1);
    }

    // region touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (canStartDrag(ev.getY() - mDownY)) {
                    mDragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                return mEnableRefresh && !mRefreshing;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mDownY;
                if (!mDragging && canStartDrag(dy)) {
                    mDragging = true;
                }
                if (mDragging) {
                    int maxDrag = mRefreshHeader.getView().getMeasuredHeight() * 2;
                    moveSpinner((int) Math.max(0, Math.min(dy / 2, maxDrag)));
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    int headerHeight = mRefreshHeader.getView().getMeasuredHeight();
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && mSpinner >= headerHeight && headerHeight > 0) {
                        startRefresh();
                    } else {
                        moveSpinner(0);
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private boolean canStartDrag(float dy) {
        return mEnableRefresh && !mRefreshing && !mLoading && dy > mTouchSlop && !canContentScrollUp();
    }

    // endregion

    // region layout

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        findRecyclerView();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findRecyclerView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View headerView = mRefreshHeader.getView();
        measureChild(headerView, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int width = getPaddingLeft() + getPaddingRight();
        int height = getPaddingTop() + getPaddingBottom();
        View content = getContent();
        if (content != null && content.getVisibility() != GONE) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            width += content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height += content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mRecyclerView == null) {
            findRecyclerView();
        }
        int left = getPaddingLeft();
        int top = getPaddingTop();
        View headerView = mRefreshHeader.getView();
        int offset = mRefreshing ? headerView.getMeasuredHeight() : mSpinner;
        View content = getContent();
        if (content != null && content.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int contentLeft = left + lp.leftMargin;
            int contentTop = top + lp.topMargin + offset;
            content.layout(contentLeft, contentTop, contentLeft + content.getMeasuredWidth(),
                    contentTop + content.getMeasuredHeight());
        }
        headerView.layout(left, top + offset - headerView.getMeasuredHeight(),
                left + headerView.getMeasuredWidth(), top + offset);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    // endregion
}
