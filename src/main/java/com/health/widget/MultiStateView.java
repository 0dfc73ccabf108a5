package com.health.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows one of four states: the content, or a loading, empty or error view over it.
 * <p>
 * The content is the child the layout puts inside this view (a WebView, a refresh layout). A
 * MultiStateView without a child lies on top of a list in a FrameLayout instead: its CONTENT state
 * shows nothing and leaves the touches to the list, and the other states cover the list.
 * <p>
 * The state views come from the MultiConfigure layouts, inflated on first use, unless a caller
 * sets its own with setViewForState.
 */
public class MultiStateView extends FrameLayout {

    public enum ViewState {
        CONTENT, LOADING, EMPTY, ERROR
    }

    private View mContentView;
    private View mLoadingView;
    private View mEmptyView;
    private View mErrorView;
    private ViewState mViewState = ViewState.CONTENT;

    public MultiStateView(@NonNull Context context) {
        super(context);
    }

    public MultiStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiStateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Every addView form ends here. A child that is not one of the state views is the content.
        if (!isStateView(child)) {
            mContentView = child;
        }
        super.addView(child, index, params);
    }

    public ViewState getViewState() {
        return mViewState;
    }

    public void setViewState(ViewState state) {
        if (state == null) {
            return;
        }
        mViewState = state;
        if (state != ViewState.CONTENT && getStateView(state) == null) {
            int layoutResId = getConfiguredLayout(state);
            if (layoutResId != 0) {
                setStateView(state, inflate(layoutResId));
            }
        }
        updateVisibility();
    }

    /**
     * The view shown for the state, or null (CONTENT: the content child, if any; other states:
     * before the first use of a MultiConfigure layout).
     */
    @Nullable
    public View getView(ViewState state) {
        return state == ViewState.CONTENT ? mContentView : getStateView(state);
    }

    public void setViewForState(@LayoutRes int layoutResId, ViewState state, boolean switchToState) {
        setViewForState(inflate(layoutResId), state, switchToState);
    }

    public void setViewForState(View view, ViewState state) {
        setViewForState(view, state, false);
    }

    /**
     * Replaces the view of a state (CONTENT: the content child). The new view takes the current
     * state's visibility at once, so a replaced view of the shown state is shown.
     */
    public void setViewForState(View view, ViewState state, boolean switchToState) {
        if (view == null || state == null) {
            return;
        }
        if (state == ViewState.CONTENT) {
            if (mContentView != null && mContentView != view) {
                removeView(mContentView);
            }
            if (view.getParent() != this) {
                detach(view);
                addView(view);
            }
            mContentView = view;
        } else {
            setStateView(state, view);
        }
        if (switchToState) {
            setViewState(state);
        } else {
            updateVisibility();
        }
    }

    private View inflate(@LayoutRes int layoutResId) {
        return LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
    }

    private void setStateView(ViewState state, View view) {
        View old = getStateView(state);
        if (old == view) {
            return;
        }
        if (old != null) {
            removeView(old);
        }
        switch (state) {
            case LOADING:
                mLoadingView = view;
                break;
            case EMPTY:
                mEmptyView = view;
                break;
            default:
                mErrorView = view;
                break;
        }
        // A state view takes the touches over its whole area, so a list below does not scroll
        // under it; the clickable views inside it still get their clicks.
        view.setClickable(true);
        detach(view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        addView(view, params);
    }

    private View getStateView(ViewState state) {
        switch (state) {
            case LOADING:
                return mLoadingView;
            case EMPTY:
                return mEmptyView;
            case ERROR:
                return mErrorView;
            default:
                return null;
        }
    }

    private static int getConfiguredLayout(ViewState state) {
        switch (state) {
            case LOADING:
                return MultiConfigure.getLoadingViewResId();
            case EMPTY:
                return MultiConfigure.getEmptyViewResId();
            case ERROR:
                return MultiConfigure.getErrorViewResId();
            default:
                return 0;
        }
    }

    private boolean isStateView(View view) {
        return view != null && (view == mLoadingView || view == mEmptyView || view == mErrorView);
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * The content stays visible when the state has no view, so a missing layout never leaves a
     * blank screen.
     */
    private void updateVisibility() {
        View shown = getStateView(mViewState);
        if (mContentView != null) {
            mContentView.setVisibility(mViewState == ViewState.CONTENT || shown == null ? View.VISIBLE : View.GONE);
        }
        for (View stateView : new View[]{mLoadingView, mEmptyView, mErrorView}) {
            if (stateView != null) {
                stateView.setVisibility(stateView == shown ? View.VISIBLE : View.GONE);
            }
        }
    }
}
