/*
 * Base adapter for sectioned multi-select lists, whose rows are either headers or content items
 * tagged with a section id. The selection lives in selectBean and is matched through contains and
 * remove, so it depends on the items' equals. Whole-list and per-section counts compare the
 * non-header rows in mData with the selected ones. Changes are broadcast over EventBus as
 * SelectAllEvent and SelectedNumChangeEvent. Subclasses override setSelectedRefreshView and
 * setSelectedRefreshViewHeader to update a single row or header without a full refresh.
 */
package com.health.base.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.event.select.SelectAllEvent;
import com.health.event.select.SelectedNumChangeEvent;
import com.health.library.base.util.LogUtils;
import com.health.manage.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseMulitSelectAdapter<T extends BaseMultiItemEntity, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {

    /**
     * Selected items; setSelect(List) replaces this list with the caller's own list instance.
     */
    protected List<T> selectBean;
    /**
     * Read by convert to show or hide layout_right; setEdit does not refresh, so callers must
     * notify the adapter afterwards.
     */
    protected boolean edit;

    public BaseMulitSelectAdapter(List<T> data) {
        super(data);
        selectBean = new ArrayList<>();
        edit = false;
    }

    @Override
    protected void convert(K helper, T item) {
        // Marks cb_select through the view's selected state, not a checked state, from list
        // membership. The click registration routes layout_right taps to the item child click
        // listener.
        helper
                .addOnClickListener(R.id.layout_right)
                .getView(R.id.cb_select)
                .setSelected(selectBean.contains(item));
        if (isEdit() == true) {
            helper.getView(R.id.layout_right).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.layout_right).setVisibility(View.GONE);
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
        // Example: 5 content rows and 5 selected gives true. An empty data set also gives true,
        // because 0 == 0.
        return getAllObjectNum() == getSelectCount();
    }


    //设置全选
    public void setSelectAll(boolean isSelect) {
        // Empty data leaves the selection untouched. This method posts no EventBus events, so
        // listeners update only through refreshSelectNum or another caller.
        if (mData != null && mData.size() > 0) {
            selectBean.clear();
            if (isSelect) {
                for(BaseMultiItemEntity obj : mData){
                    // Headers are skipped, so a full selection holds content rows only and matches
                    // getAllObjectNum.
                    if(!obj.isHeader()){
                        selectBean.add((T) obj);
                    }
                }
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
        int num = 0;
        if (mData == null) return num;
        for(BaseMultiItemEntity obj : mData){
            if(!obj.isHeader()){
                ++num;
            }
        }
        return num;
    }

    //获取分组内的产品对象数量
    public int getAllObjectNum(int sectionId) {
        int num = 0;
        if (mData == null) return num;
        for(BaseMultiItemEntity obj : mData){
            if(!obj.isHeader() && obj.getSectionId()==sectionId){
                ++num;
            }
        }
        return num;
    }

    /**
     * Example: section 2 has 3 content rows, 2 of them selected; this returns 2 and
     * isSelectedAll(2) is false.
     */
    public int getSelectCount(int sectionId) {
        int num = 0;
        for(T obj : selectBean){
            if(!obj.isHeader() && obj.getSectionId()==sectionId){
                ++num;
            }
        }
        return num;
    }


    //分组是否已全选
    public boolean isSelectedAll(int sectionId) {
        return getAllObjectNum(sectionId) == getSelectCount(sectionId);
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
        // Toggles the row at this data index without checking isHeader, so callers must pass a
        // content row's position.
        BaseMultiItemEntity cMItemBean = (BaseMultiItemEntity) getData().get(position);
        if (selectBean.contains(cMItemBean)) {
            selectBean.remove(cMItemBean);
        } else {
            selectBean.add((T) cMItemBean);
        }
        // Posts counts but does not rebind rows; setSelectedRefresh relies on its view hook for
        // the visual update.
        refreshSelectNum();
    }

    public void setSelect(List<T> inputList) {
        selectBean = inputList;
        notifyDataSetChanged();
    }

    //是否选中
    public boolean isSelected(T listObject) {
        return (selectBean != null && selectBean.contains(listObject)) ? true : false;
    }

    //只刷新当前项数据
    public void setSelectedRefresh(BaseViewHolder holder, int position, boolean isSelect) {
        // Any exception, such as an out-of-range position, is logged and swallowed, and the view
        // hook is then skipped.
        try {
            setSelect(position);
            setSelectedRefreshView(holder, isSelect);
        } catch (Exception exception) {
            LogUtils.e(exception.toString());
        }
    }

    protected void setSelectedRefreshView(BaseViewHolder viewHolder, boolean isSelect) {

    }

    //只刷新当前分组标题数据
    public void refreshHeaderSelect(RecyclerView recy, int sectionId, int position) {
        // Walks upward from the row above position to the nearest header, assuming a section's
        // header comes before its rows. It refreshes that header only if it is on screen, then
        // stops. Example: position 5 with a header at 3 checks 4, then refreshes 3.
        for (int index = position - 1; index >= 0; --index) {
            try {
                CMViewHolder viewHolder;
                if (mData.get(index).isHeader()) {
                    viewHolder = CMViewHolder.getViewHolder(recy, index);
                    if (viewHolder != null) {
                        setSelectedRefreshViewHeader(viewHolder, isSelectedAll(sectionId));
                    }
                    break;
                }
            } catch (Exception exception) {
                LogUtils.e(exception.toString());
                break;
            }
        }
    }

    protected void setSelectedRefreshViewHeader(BaseViewHolder viewHolder, boolean isSelect) {

    }

    //设置分组全选
    public void setSelectAll(boolean isSelect, int sectionId) {
        if (mData != null && mData.size() > 0) {
            if (isSelect) {
                for(BaseMultiItemEntity obj : mData){
                    if(!obj.isHeader() && obj.getSectionId()==sectionId){
                        // The contains check prevents duplicate entries, which would otherwise
                        // inflate the selected counts.
                        if(!selectBean.contains(obj)) {
                            selectBean.add((T) obj);
                        }
                    }
                }
            }else {
                for(BaseMultiItemEntity obj : mData){
                    if(!obj.isHeader() && obj.getSectionId()==sectionId){
                        if(selectBean.contains(obj)) {
                            selectBean.remove(obj);
                        }
                    }
                }
            }
            // Unlike the whole-list setSelectAll, this version also broadcasts the new counts.
            notifyDataSetChanged();
            refreshSelectNum();
        }
    }

    public void refreshSelectNum(){
        // The all-selected state is posted before the selected count.
        EventBus.getDefault().post(new SelectAllEvent(isSelectedAll()));
        EventBus.getDefault().post(new SelectedNumChangeEvent(getSelectCount()));
    }
}
