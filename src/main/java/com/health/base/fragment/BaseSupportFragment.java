package com.health.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.health.library.base.mvp.ipersenter.IBaseView;
import com.health.manage.R;
import com.health.manage.WorkApp;
import com.utils.MethodUtils;

import java.lang.reflect.Method;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base of every screen fragment. onCreateView inflates getContentView(), binds the ButterKnife
 * fields, then calls initToolbar(view) and initView(). The title bar is found in the content view
 * by the ids toolbar, toolbar_back, toolbar_title and toolbar_menu; a layout without them simply
 * has no title bar. HTTP calls are tagged with nameTag and cancelled in onDestroy.
 */
public abstract class BaseSupportFragment extends SupportFragment implements IBaseView {

    /**
     * True while a verification dialog (image captcha, 2FA code) opened by the activity is up, so
     * a second one is not opened over it; cleared when it closes and when the app exits.
     */
    public static boolean isShowDialog = false;

    /** The result code of a fragment result that carries data (setFragmentResult). */
    public static final int RESULT_OK = Activity.RESULT_OK;

    protected final String TAG = getClass().getSimpleName();

    /**
     * Tags this fragment's HTTP calls, unique per instance.
     */
    protected final String nameTag = getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this));

    /** The hosting activity, set on attach. */
    protected SupportActivity mActivity;
    /** The arguments, read in onCreate (null when none were set). */
    protected Bundle mBundle;
    /** The content view inflated from getContentView(). */
    protected View mRootView;

    /** The title bar (id toolbar); null when the layout has none. */
    protected RelativeLayout mToolbar;
    /** The same title bar as a ViewGroup, for showing or hiding it. */
    protected ViewGroup mVgToolbar;
    /** The back arrow (id toolbar_back), hidden until setBack() or setNavigationIcon(). */
    protected ImageView mIvBack;
    /** The title (id toolbar_title). */
    protected TextView mTxtTitle;
    /** The menu holder (id toolbar_menu) the menu layout is inflated into. */
    protected FrameLayout mLayoutMenu;

    private Unbinder mUnbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof SupportActivity) {
            mActivity = (SupportActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBundle = getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getContentView(), container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        initToolbar(mRootView);
        initView();
        // Registered once the views exist, so sticky events find them.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WorkApp.onFragmentDestory(nameTag);
    }

    /**
     * The content layout; by default a title bar over an empty area.
     */
    protected int getContentView() {
        return R.layout.base_support_fragment;
    }

    protected abstract void initView();

    /**
     * Whether this fragment is registered on EventBus while its view exists. By default it is when
     * its class has @Subscribe methods.
     */
    protected boolean useEventBus() {
        for (Class<?> c = getClass(); c != null && c != BaseSupportFragment.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    // region title bar

    /**
     * Finds the title bar views and inflates the menu layout (getMenuLayoutResId()) into
     * toolbar_menu. Clicks on the menu root and on every menu view with an id go to menuClick.
     */
    protected void initToolbar(View view) {
        mToolbar = view.findViewById(R.id.toolbar);
        mVgToolbar = mToolbar;
        mIvBack = view.findViewById(R.id.toolbar_back);
        mTxtTitle = view.findViewById(R.id.toolbar_title);
        mLayoutMenu = view.findViewById(R.id.toolbar_menu);
        int menuRes = getMenuLayoutResId();
        if (mLayoutMenu != null && menuRes != 0) {
            View menu = LayoutInflater.from(view.getContext()).inflate(menuRes, mLayoutMenu, false);
            mLayoutMenu.addView(menu);
            menu.setOnClickListener(this::menuClick);
            setMenuClick(menu);
        }
        setMenuVisible();
    }

    private void setMenuClick(View view) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getId() != View.NO_ID) {
                child.setOnClickListener(this::menuClick);
            }
            setMenuClick(child);
        }
    }

    /**
     * The layout shown in the menu area of the title bar; 0 for none.
     */
    protected int getMenuLayoutResId() {
        return 0;
    }

    /**
     * A click on the menu, or on one of its views with an id.
     */
    protected void menuClick(View view) {
    }

    /**
     * Shows the menu area when there is a menu. Subclasses refine which menu views show, e.g.
     * after their data changed.
     */
    protected void setMenuVisible() {
        if (mLayoutMenu != null) {
            mLayoutMenu.setVisibility(mLayoutMenu.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows the back arrow; a tap leaves this fragment (backFragment).
     */
    protected void setBack() {
        setNavigationIcon(R.drawable.arrow_left);
        setNavigationOnClickListener(this::backFragment);
    }

    protected void setNavigationIcon(int resId) {
        if (mIvBack != null) {
            mIvBack.setImageResource(resId);
            mIvBack.setVisibility(View.VISIBLE);
        }
    }

    protected void setNavigationOnClickListener(View.OnClickListener listener) {
        if (mIvBack != null) {
            mIvBack.setOnClickListener(listener);
        }
    }

    /**
     * Hides the back arrow and drops its click handling.
     */
    protected void clearNavigationIcon() {
        if (mIvBack != null) {
            mIvBack.setOnClickListener(null);
            mIvBack.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getStr(titleId));
    }

    @Override
    public void setTitle(String title) {
        if (mTxtTitle != null) {
            mTxtTitle.setText(title);
        }
    }

    protected void setTitle(int titleId, boolean showBack) {
        setTitle(getStr(titleId), showBack);
    }

    /**
     * Sets the title; with showBack the back arrow is shown as well.
     */
    protected void setTitle(String title, boolean showBack) {
        setTitle(title);
        if (showBack) {
            setBack();
        }
    }

    // endregion

    // region back

    /**
     * Leaves this fragment: pops it when it is above another one in its stack, otherwise closes
     * the activity. A page of a pager leaves with the fragment that holds the pager.
     */
    protected void backFragment(View view) {
        hideSoftInput();
        Fragment parent = getParentFragment();
        if (parent instanceof BaseSupportFragment) {
            ((BaseSupportFragment) parent).backFragment(view);
            return;
        }
        FragmentManager fm = getFragmentManager();
        if (fm != null && fm.getBackStackEntryCount() > 1) {
            pop();
        } else {
            activityFinish();
        }
    }

    /**
     * The back key goes to onKeyDown first.
     */
    @Override
    public boolean onBackPressedSupport() {
        if (onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))) {
            return true;
        }
        return super.onBackPressedSupport();
    }

    /**
     * A key press for this fragment (the back key comes here); true when handled.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    protected void activityFinish() {
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    // endregion

    /**
     * True while the activity is alive and this fragment is added, so views may be touched.
     */
    public boolean activityIsSurvive() {
        return mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed() && isAdded();
    }

    public String getStr(int resId) {
        return mActivity != null ? mActivity.getString(resId) : MethodUtils.getString(resId);
    }

    @Override
    public void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        MethodUtils.showToast(mActivity, msg);
    }

    @Override
    public void showToast(int msgId) {
        showToast(getStr(msgId));
    }

    @Override
    public boolean isFragmentVisible() {
        return isSupportVisible();
    }

    @Override
    public String getNameTag() {
        return nameTag;
    }
}
