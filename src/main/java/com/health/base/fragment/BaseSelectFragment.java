/*
 * Base class for a flat list fragment that has an edit mode with per-item selection and no section
 * headers. The edit toolbar's menu item calls enterEdit(true). Leaving happens through the exit
 * menu event, the back key or enterEdit(false), and each one clears the selection and reports a
 * count of 0. Select-all and exit events come over EventBus on the main thread and are only
 * handled while this fragment is visible. Tapping the checkbox or the right-hand layout toggles
 * one item and refreshes only that row.
 */
package com.health.base.fragment;

import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.health.base.adapter.BaseSelectAdapter;
import com.health.base.adapter.CMViewHolder;
import com.health.base.contact.ListContract;
import com.health.base.recycler.LoadMoreViewFragment;
import com.health.event.select.EditToolbarVisibleEvent;
import com.health.event.select.MenuExitEditStatusEvent;
import com.health.event.select.MenuSelectAllEvent;
import com.health.event.select.SelectAllEvent;
import com.health.event.select.SelectedNumChangeEvent;
import com.health.library.base.util.LogUtils;
import com.health.manage.AllActivity;
import com.health.manage.R;
import com.utils.KeyboardUtils;
import com.utils.ViewClickUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * K has no bound here, unlike the sectioned variant, because no header or section data is read.
 */
public abstract class BaseSelectFragment<T extends BaseSelectAdapter, P extends ListContract.IListLoadMorePersenter, K>
        extends LoadMoreViewFragment<T, P, K> implements ListContract.IListLoadMoreView<K> {
    /**
     * 是否进入编辑模式
     *
     * @param isEnterEdit true 进入编辑模式, false 退出编辑模式
     */
    public void enterEdit(boolean isEnterEdit){
        // Entering edit mode with no data returns early and posts nothing. Exiting is never
        // blocked.
        if (isEnterEdit) {
            if (mAdapter.getData() == null || mAdapter.getData().size() <= 0) {
                return;
            }
        }

        // Posted on every call so listeners can show or hide the edit toolbar.
        EventBus.getDefault().post(new EditToolbarVisibleEvent(isEnterEdit));
        mAdapter.setEdit(isEnterEdit);
        // 退出编辑模式，清空已选择的数据
        if (!isEnterEdit) {
            // Leaving edit mode clears every selection and reports 0 selected.
            mAdapter.setSelectAll(false);
            EventBus.getDefault().post(new SelectedNumChangeEvent(0));
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 退出编辑状态
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMenuExitEditStatusEvent(MenuExitEditStatusEvent event){
        try {
            // Hidden fragments ignore the shared menu event, so only the page on screen changes.
            if (!isSupportVisible()) {
                LogUtils.i("不可见,不消费事件");
                return;
            }

            enterEdit(false);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    /**
     * 全选
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMenuSelectAll(MenuSelectAllEvent event){
        try {
            if (!isSupportVisible()) {
                LogUtils.i("不可见,不消费事件");
                return;
            }

            // 全选状态取反
            boolean all = mAdapter.isSelectedAll();
            // Flips select-all. After selecting all, the count comes from getSelectCount(); after
            // clearing, it is 0.
            mAdapter.setSelectAll(!all);
            // 设置选中数量
            sendNumChangeEvent(all ? 0 : mAdapter.getSelectCount());
            // Carries the new select-all state.
            EventBus.getDefault().post(new SelectAllEvent(!all));

            LogUtils.i(event.toString());
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    /**
     * 选择改变事件
     */
    protected void sendNumChangeEvent(int num) {
        // The single place count changes are posted, so subclasses can override it.
        EventBus.getDefault().post(new SelectedNumChangeEvent(num));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while editing only exits edit mode and consumes the key.
        if (mAdapter.isEdit()) {
            enterEdit(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onItemEditClick(@NonNull T adapter, View view, int position, K data) {
        // An edit-mode item click is handled exactly like a normal item click.
        onItemClick(adapter, view, position, data);
    }

    @Override
    public void onItemEditChildClick(@NonNull T adapter, View view, int position, K data) {
        // 点击头部或内容的时候,都会触发
        switch (view.getId()) {
            // Only these two view ids toggle selection. Other ids fall through to onItemClick.
            case R.id.cb_select:
            case R.id.layout_right:
                setSelected(position, data);
                break;
            default:
                onItemClick(adapter, view, position, data);
                break;
        }
    }

    /**
     * Added to the adapter position to find the RecyclerView row. For example, 2 list headers map
     * position 0 to row 2.
     */
    protected int getHeaderCount() {
        return 0;
    }

    /**
     * 设置选中
     *
     * @param position 获取选中对象的位置
     */
    protected void setSelected(int position, K data) {
        // A null item is logged and ignored.
        if (data == null) {
            LogUtils.d("item is null");
            return;
        }

        // 获取对应的ViewHolder
        CMViewHolder holder = CMViewHolder.getViewHolder(mRecyclerView, getHeaderCount() + position);
        // 选中取反
        boolean isSelected = !mAdapter.isSelected(data);
        // The animation hook sees the new state before the adapter is updated.
        selectAnimations(holder, isSelected, data);
        setSelected(mAdapter, position, data, holder, isSelected);
    }

    protected void selectAnimations(CMViewHolder holder, boolean isSelected, K data) {
    }

    /**
     * Updates only the tapped row through its holder rather than redrawing the whole list.
     */
    protected void setSelected(T adapter, int position, K data, CMViewHolder holder, boolean isSelected) {
        // 此处只刷新普通对象的选择
        adapter.setSelectedRefresh(holder, position, isSelected);
    }


    @Override
    protected void menuClick(View view) {
        // Menu clicks are ignored until a presenter exists.
        if (mPresenter == null) {
            return;
        }

        // A second click on the same view id that isFastDoubleClick reports as too soon is
        // dropped.
        if (ViewClickUtil.isFastDoubleClick(view.getId())) {
            return;
        }

        switch (view.getId()) {
            // The edit menu item enters edit mode, which is refused when the list is empty.
            case R.id.item_menu_edit:
                enterEdit(true);
                break;
        }
    }

    public List<K> getSelectItem() {
        // Null until an adapter exists.
        if (mAdapter != null) {
            return mAdapter.getSelect();
        }
        return null;
    }

    @Override
    protected void setBack() {
        // Same back behaviour as the sectioned variant, with a different arrow icon.
        setNavigationIcon(R.drawable.arrow_black);
        setNavigationOnClickListener(view -> {
            // Navigation does nothing while editing.
            if (mAdapter != null && mAdapter.isEdit()) {
                return;
            }

            if (KeyboardUtils.isOpen(mActivity)) {
                KeyboardUtils.hideKeyboard(mActivity, view);
            }

            int count = mActivity.getSupportFragmentManager().getBackStackEntryCount();
            LogUtils.w("返回 count： " + count + ", mActivity:" + mActivity + ",size:" + AllActivity.getActivitySize());
            // Pops this fragment when more than one back-stack entry exists. Otherwise back is
            // handled by the activity.
            if (count > 1) {
                pop(); //会回调onSupportInvisible, onSupportVisible
            } else {
                mActivity.onBackPressed();
            }
        });
        if (mToolbar != null) {
            LogUtils.i(TAG + "初始化左上角按钮,具备返回键功能");
        }
    }
}
