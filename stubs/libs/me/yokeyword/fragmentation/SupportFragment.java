// Stand-in for me.yokeyword.fragmentation.SupportFragment, written from how this app calls it: an
// androidx Fragment that lives on a fragment stack (start / startWithPop / startForResult / pop, see
// FragmentStack), hears the back key before its activity (onBackPressedSupport), gets results from the
// fragments it started for a result (setFragmentResult -> onFragmentResult when they are popped), and
// is told when it becomes the visible one and when it stops being so (onSupportVisible /
// onSupportInvisible, onLazyInitView the first time).
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class SupportFragment extends Fragment {

    /** The hosting activity, set on attach (null when the host is not a SupportActivity). */
    protected SupportActivity _mActivity;

    private boolean mResumedNow;
    private boolean mSupportVisible;
    private boolean mLazyInitDone;
    private Bundle mSavedInstanceState;

    private SupportFragment mResultTarget;
    private int mRequestCode;
    private int mResultCode = Activity.RESULT_CANCELED;
    private Bundle mResultData;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SupportActivity) {
            _mActivity = (SupportActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        mResumedNow = true;
        updateSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        mResumedNow = false;
        setSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisible();
    }

    /**
     * Pages of a ViewPager are visible only while they are the current page.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateSupportVisible();
    }

    /**
     * A fragment started for a result hands its result to its starter when it is popped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        SupportFragment target = mResultTarget;
        if (target != null && isRemoving()) {
            mResultTarget = null;
            if (target.isAdded()) {
                target.onFragmentResult(mRequestCode, mResultCode, mResultData);
            }
        }
    }

    // region visibility

    /**
     * True while this fragment is shown to the user: resumed, not hidden, the current page when in a
     * ViewPager, and its parent fragment (if any) visible too.
     */
    public boolean isSupportVisible() {
        return mSupportVisible;
    }

    /**
     * Called when this fragment becomes visible (first added on top, shown again after the fragment
     * above it was popped, its activity resumed, its ViewPager page selected).
     */
    public void onSupportVisible() {
    }

    /**
     * Called when this fragment stops being visible (covered by a started fragment, popped, its
     * activity paused, its ViewPager page left).
     */
    public void onSupportInvisible() {
    }

    /**
     * Called once, just before the first onSupportVisible, with the state this fragment was created
     * with.
     */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    private void updateSupportVisible() {
        setSupportVisible(mResumedNow && !isHidden() && getUserVisibleHint() && isParentVisible());
    }

    private boolean isParentVisible() {
        Fragment parent = getParentFragment();
        if (parent == null) {
            return true;
        }
        if (parent instanceof SupportFragment) {
            return ((SupportFragment) parent).isSupportVisible();
        }
        return parent.isResumed() && !parent.isHidden();
    }

    private void setSupportVisible(boolean visible) {
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                onLazyInitView(mSavedInstanceState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) {
                    ((SupportFragment) child).updateSupportVisible();
                }
            }
        }
    }

    // endregion

    // region stack

    /**
     * Makes toFragment the root of the stack in a container of this fragment's own view.
     */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        FragmentStack.loadRoot(getChildFragmentManager(), containerId, toFragment);
    }

    /**
     * Puts toFragment on top of this fragment's stack (same container); this one is hidden.
     */
    public void start(SupportFragment toFragment) {
        FragmentStack.start(this, toFragment, false);
    }

    /**
     * Like start, and when toFragment is popped this fragment gets onFragmentResult(requestCode,
     * the result toFragment set, its data).
     */
    public void startForResult(SupportFragment toFragment, int requestCode) {
        toFragment.mResultTarget = this;
        toFragment.mRequestCode = requestCode;
        toFragment.mResultCode = Activity.RESULT_CANCELED;
        toFragment.mResultData = null;
        FragmentStack.start(this, toFragment, false);
    }

    /**
     * Pops this fragment and puts toFragment in its place.
     */
    public void startWithPop(SupportFragment toFragment) {
        FragmentStack.start(this, toFragment, true);
    }

    /**
     * Pops the top fragment of this fragment's stack; the one below is shown again. When only the
     * root is left, a stack of the activity finishes the activity.
     */
    public void pop() {
        FragmentManager fm = getFragmentManager();
        if (fm == null) {
            return;
        }
        FragmentStack.pop(fm, getParentFragment() == null ? getActivity() : null);
    }

    /**
     * The result handed to the starter (see startForResult) when this fragment is popped; it may be
     * set before or after the pop is asked for. Without it the starter gets RESULT_CANCELED and null.
     */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResultData = bundle;
    }

    /**
     * The result of a fragment started with startForResult, when that fragment is popped.
     */
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /**
     * Called on the back key (the visible child fragment is asked first). Return true when handled;
     * false lets the activity pop the stack or finish.
     */
    public boolean onBackPressedSupport() {
        return false;
    }

    /**
     * The top fragment of this fragment's stack.
     */
    public SupportFragment getTopFragment() {
        FragmentManager fm = getFragmentManager();
        return fm == null ? null : FragmentStack.top(fm, getId());
    }

    /**
     * The fragment of exactly this class in this fragment's stack, or null.
     */
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        FragmentManager fm = getFragmentManager();
        return fm == null ? null : FragmentStack.find(fm, fragmentClass);
    }

    // endregion

    /**
     * Hides the soft keyboard.
     */
    public void hideSoftInput() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        View view = focus != null ? focus : getView();
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
