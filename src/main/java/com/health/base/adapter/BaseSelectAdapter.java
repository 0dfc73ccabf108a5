/*
 * Flat-list counterpart of the sectioned multi-select adapter, in which every row is selectable,
 * so counts come straight from mData's size. Selection and edit state work as in the sectioned
 * version, with changes broadcast through EventBus. In convert, edit mode shows layout_right and
 * applies four subclass id arrays: ids hidden and shown in edit mode, and ids hidden and shown in
 * normal mode. All four default to empty.
 */
package com.health.base.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.event.select.SelectAllEvent;
import com.health.event.select.SelectedNumChangeEvent;
import com.health.library.base.util.LogUtils;
import com.health.manage.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseSelectAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    protected List<T> selectBean;
    protected boolean edit;

    public BaseSelectAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
        selectBean = new ArrayList<>();
        edit = false;
    }

    public BaseSelectAdapter(List<T> data) {
        super(data);
        selectBean = new ArrayList<>();
        edit = false;
    }

    @Override
    protected void convert(K helper, T item) {
        helper
                .addOnClickListener(R.id.layout_right)
                .getView(R.id.cb_select)
                .setSelected(selectBean.contains(item));
        // The null check lets subclass layouts omit layout_right when only toggling its
        // visibility.
        View v = helper.getView(R.id.layout_right);
        if (isEdit() == true) {
            if (v != null) {
                v.setVisibility(View.VISIBLE);
            }
            // Hidden ids are applied before visible ones, so an id listed in both ends up visible.
            setViewVisible(helper, this.getViewIdsEditGone(), false);
            setViewVisible(helper, this.getViewIdsEditVisible(), true);
        } else {
            if (v != null) {
                v.setVisibility(View.GONE);
            }
            setViewVisible(helper, this.getViewIdsNormalGone(), false);
            setViewVisible(helper, this.getViewIdsNormalVisible(), true);
        }
    }

    protected void setViewVisible(K baseViewHolder, int[] viewIds, boolean isVisible){
        for(int viewId : viewIds){
            baseViewHolder.setVisible(viewId, isVisible);
        }
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }


    //是否已全选
    public boolean isSelectedAll() {
        return getAllObjectNum() == getSelectCount();
    }


    //设置全选
    public void setSelectAll(boolean isSelect) {
        if (mData != null && mData.size() > 0) {
            selectBean.clear();
            if (isSelect) {
                // Adds every row. As in the sectioned version, no events are posted here.
                selectBean.addAll(mData);
            }
            notifyDataSetChanged();
        }

    }

    public List<T> getSelect(){
        return selectBean;
    }


    //被选中的数量
    public int getSelectCount() {
        return selectBean != null ? selectBean.size() : 0;
    }

    //获取所有的产品对象数量
    public int getAllObjectNum() {
        return mData != null ? mData.size() : 0;
    }

    //清空选中状态
    public void clearSelectAll() {
        if (selectBean != null) {
            selectBean.clear();
            notifyDataSetChanged();
            EventBus.getDefault().post(new SelectedNumChangeEvent(0));
            EventBus.getDefault().post(new SelectAllEvent(false));
        }
    }

    //设置选中与非选中
    public void setSelect(int position) {
        // Example: data [a, b, c] with [a, b] selected; toggling position 2 adds c, then posts
        // SelectAllEvent(true) and a count of 3.
        T object = getData().get(position);
        if (selectBean.contains(object)) {
            selectBean.remove(object);
        } else {
            selectBean.add(object);
        }
        EventBus.getDefault().post(new SelectAllEvent(isSelectedAll()));
        EventBus.getDefault().post(new SelectedNumChangeEvent(selectBean.size()));
    }

    public void setSelect(List<T> inputList) {
        // Replaces the selection with the caller's list and rebinds; it does not broadcast counts.
        selectBean = inputList;
        notifyDataSetChanged();
    }

    //是否选中
    public boolean isSelected(T listObject) {
        return (selectBean != null && selectBean.contains(listObject)) ? true : false;
    }

    //只刷新当前项数据
    public void setSelectedRefresh(BaseViewHolder holder, int position, boolean isSelect) {
        try {
            setSelect(position);
            setSelectedRefreshView(holder, isSelect);
        } catch (Exception exception) {
            LogUtils.e(exception.toString());
        }
    }

    /**
     * Empty defaults make setViewVisible a no-op unless a subclass overrides these.
     */
    protected int[] getViewIdsEditGone(){
        return new int[]{};
    }
    protected int[] getViewIdsEditVisible(){
        return new int[]{};
    }
    protected int[] getViewIdsNormalGone(){
        return new int[]{};
    }

    protected int[] getViewIdsNormalVisible(){
        return new int[]{};
    }

    protected void setSelectedRefreshView(BaseViewHolder viewHolder, boolean isSelect) {

    }
}
