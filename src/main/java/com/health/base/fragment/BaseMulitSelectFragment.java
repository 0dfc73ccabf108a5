/*
 * Base class for a sectioned list fragment where items and section headers can be selected while
 * the list is in edit mode. enterEdit switches the adapter into or out of edit mode and posts
 * EventBus events, so toolbar and selected-count listeners follow the adapter's state. Menu events
 * are delivered on the main thread and are only handled while this fragment is visible. In edit
 * mode, tapping the checkbox or the right-hand layout toggles selection. A header toggles its
 * whole section, while a normal item toggles itself and then has the adapter recheck its section
 * header. While editing, the back key only leaves edit mode and the toolbar navigation button does
 * nothing.
 */
package com.health.base.fragment;

import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.health.base.adapter.BaseMulitSelectAdapter;
import com.health.base.adapter.BaseMultiItemEntity;
import com.health.base.adapter.CMViewHolder;
import com.health.base.adapter.OnESItemClickListener;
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

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 可以选择的adapter,分编辑模式、非编辑模式
 */
public abstract class BaseMulitSelectFragment<T extends BaseMulitSelectAdapter, P extends ListContract.IListLoadMorePersenter,
        K extends BaseMultiItemEntity>
        extends LoadMoreViewFragment<T, P, K> implements ListContract.IListLoadMoreView<K>{

    /**
     * 是否进入编辑模式
     *
     * @param isEnterEdit true 进入编辑模式, false 退出编辑模式
     */
    public void enterEdit(boolean isEnterEdit){
        // Entering edit mode is refused when the adapter has no data, so no event is posted and
        // nothing changes. Leaving edit mode is allowed in every case.
        if (isEnterEdit) {
            if (mAdapter.getData() == null || mAdapter.getData().size() <= 0) {
                return;
            }
        }

        // Posted on every call, even if the adapter is already in the requested mode, so listeners
        // can show or hide the edit toolbar.
        EventBus.getDefault().post(new EditToolbarVisibleEvent(isEnterEdit));
        mAdapter.setEdit(isEnterEdit);
        // 退出编辑模式，清空已选择的数据
        if (!isEnterEdit) {
            // Leaving edit mode drops every selection and reports a count of 0, so any counter
            // shown for the selection is reset.
            mAdapter.setSelectAll(false);
            EventBus.getDefault().post(new SelectedNumChangeEvent(0));
        }
        // A full refresh, so every visible row redraws its checkbox for the new mode and
        // selection.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 退出编辑状态
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMenuExitEditStatusEvent(MenuExitEditStatusEvent event){
        // Exceptions are logged rather than thrown, so a failure here does not propagate back to
        // the EventBus poster.
        try {
            // Only the visible fragment acts on the shared menu event, so other subscribed pages
            // keep their own mode and selection.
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
            // Toggles select-all. For example, with a partial selection isSelectedAll() is false,
            // so everything is selected and the count sent is getAllObjectNum(). When everything
            // was already selected, all is cleared and 0 is sent.
            mAdapter.setSelectAll(!all);
            // 设置选中数量
            sendNumChangeEvent(all ? 0 : mAdapter.getAllObjectNum());
            // Carries the new select-all state, not the old one, so a select-all control can match
            // it.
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
        // The single place this class posts count changes. Subclasses can override it to change
        // how counts are reported.
        EventBus.getDefault().post(new SelectedNumChangeEvent(num));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While editing, the key only exits edit mode and is consumed by returning true. Otherwise
        // normal key handling runs.
        if (mAdapter.isEdit()) {
            enterEdit(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected OnItemClickListener initOnItemClickListener() {
        // Item clicks are delivered through an OnESItemClickListener built around this fragment.
        return new OnESItemClickListener<>(this);
    }

    /**
     * Menu clicks are ignored here. Subclasses decide whether any menu item starts edit mode.
     */
    @Override
    protected void menuClick(View view) {

    }

    @Override
    public void onItemEditClick(@NonNull T adapter, View view, int position, K data) {
        // In edit mode, a plain item click gets the same handling as a click outside edit mode.
        onItemClick(adapter, view, position, data);
    }

    @Override
    public void onItemEditChildClick(@NonNull T adapter, View view, int position, K data) {
        // 点击头部或内容的时候,都会触发
        switch (view.getId()) {
            // Only the checkbox and the right-hand layout toggle selection. Every other view id
            // falls through to onItemClick.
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
     * Offset added to an adapter position to find its row in the RecyclerView. For example,
     * returning 1 makes position 4 look up the holder at 5.
     */
    protected int getHeaderCount() {
        return 0;
    }

    protected void setSelected(int position, K data) {
        // A null item is logged and ignored, so no selection state changes.
        if (data == null) {
            LogUtils.d("item is null");
            return;
        }

        CMViewHolder holder;
        // 头部选中
        if (data.isHeader()) {
            // 则改变成相反的状态
            boolean isSelected = !mAdapter.isSelectedAll(data.getSectionId());
            // A header tap flips its whole section: a fully selected section is cleared, otherwise
            // every item in it is selected.
            mAdapter.setSelectAll(isSelected, data.getSectionId());
        } else {
            // 获取对应的ViewHolder
            holder = CMViewHolder.getViewHolder(mRecyclerView, getHeaderCount() + position);
            // 选中取反
            boolean isSelected = !mAdapter.isSelected(data);
            // The animation hook gets the new state before the adapter records it.
            selectAnimations(holder, isSelected, data);
            setSelected(mAdapter, position, data, holder, isSelected);
        }
    }

    /**
     * Refreshes the tapped item through its holder, then asks the adapter to recompute whether the
     * item's section header should show as selected.
     */
    protected void setSelected(T adapter, int position, K data, CMViewHolder holder, boolean isSelected) {
        // 此处只刷新普通对象的选择
        adapter.setSelectedRefresh(holder, position, isSelected);
        // 刷新头部是否要选中
        adapter.refreshHeaderSelect(mRecyclerView, data.getSectionId(), position);
    }

    /**
     * Empty hook that subclasses can override to animate a row when its selection changes.
     */
    protected void selectAnimations(CMViewHolder holder, boolean isSelected, K data) {

    }

    public List<K> getSelectItem() {
        if (mAdapter != null) {
            // Returns the adapter's selection, or null before the adapter exists.
            return mAdapter.getSelect();
        }
        return null;
    }

    @Override
    protected void setBack() {
        setNavigationIcon(R.drawable.arrow_left);
        // The click handler is ignored while editing, so a selection in progress is not lost by
        // navigating away.
        setNavigationOnClickListener(view -> {
            if (mAdapter != null && mAdapter.isEdit()) {
                return;
            }

            if (KeyboardUtils.isOpen(mActivity)) {
                KeyboardUtils.hideKeyboard(mActivity, view);
            }

            // With more than one back-stack entry this fragment is popped. Otherwise, for example
            // with a count of 1, the activity's own back handling runs.
            int count = mActivity.getSupportFragmentManager().getBackStackEntryCount();
            LogUtils.w("返回 count： " + count + ", mActivity:" + mActivity + ",size:" + AllActivity.getActivitySize());
            if (count > 1) {
                pop();
            } else {
                mActivity.onBackPressed();
            }
        });
        if (mToolbar != null) {
            LogUtils.i(TAG + "初始化左上角按钮,具备返回键功能");
        }
    }

    /**
     * Reports false until an adapter exists.
     */
    public boolean isEdit() {
        if (mAdapter != null) {
            return mAdapter.isEdit();
        }
        return false;
    }


    //region 非编辑模式
    @Override
    public void onItemClick(@NonNull T adapter, View view, int position, K data) {
        // 非编辑模式
    }

    /**
     * Left empty so subclasses override only the callbacks they need.
     */
    @Override
    public void onItemLongClick(@NonNull T adapter, View view, int position, K data) {
        // 非编辑模式
    }

    @Override
    public void onItemChildClick(@NonNull T adapter, View view, int position, K data) {
        // 非编辑模式
    }

    @Override
    public void onItemChildLongClick(@NonNull T adapter, View view, int position, K data) {
        // 非编辑模式
    }
    //endregion


    //region 编辑模式
    @Override
    public void onItemEditLongClick(@NonNull T adapter, View view, int position, K data) {
        // 编辑模式长按事件
    }

    @Override
    public void onItemEditChildLongClick(@NonNull T adapter, View view, int position, K data) {
        // 编辑模式长按事件
    }
    //endregion

    //region 头部点击事件
    @Override
    public void onItemHeaderChildClick(@NonNull T adapter, View view, int position, K data) {
        // 非编辑模式下, 头部点击
    }

    @Override
    public void onItemHeaderChildLongClick(@NonNull T adapter, View view, int position, K data) {
        // 非编辑模式下, 头部长按事件
    }

    @Override
    public void onItemHeaderEditChildClick(@NonNull T adapter, View view, int position, K data) {
        // 编辑模式下, 头部点击事件
    }

    @Override
    public void onItemHeaderEditChildLongClick(@NonNull T adapter, View view, int position, K data) {
        // 编辑模式下, 头部长按事件
    }
    //endregion
}
