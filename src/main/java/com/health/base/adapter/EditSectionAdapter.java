/*
 * Tracks which rows are selected in a grouped RecyclerView list and redraws rows for edit or
 * normal mode. Each item carries a sectionId, a header flag and a payload t. Selections live in a
 * SparseArray from sectionId to the selected wrapper items, and the select, clear, count and query
 * methods all read or rebuild that map. The bulk methods end with notifyDataSetChanged, so convert
 * redraws every row from the map. The section-scoped scans assume mData lists sections in
 * ascending sectionId order, because they stop at the first larger id.
 */
package com.health.base.adapter;

import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.health.library.base.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * EditSectionAdapter
 * 支持分组的可编辑Adapter
 */
public abstract class EditSectionAdapter<T extends CMBaseSectionBean> extends BaseSectionQuickAdapter<T,CMViewHolder> {
    /**
     * Lists may be empty, so the map's size is not the number of sections with selections.
     * Membership checks use the items' equals.
     */
    protected SparseArray<List<T>> sectionMap = new SparseArray<>();//保存选中的列表数据

    private boolean isEdit = true;//是否处于可编辑模式

    public EditSectionAdapter(int layoutResId,int sectionHeadResId, List<T> data) {
        super(layoutResId,sectionHeadResId, data);
    }

    public void selectAll() {
        sectionMap.clear();
        // Every sectionId met, including header-only sections, gets a list, but only non-header
        // items with a non-null t go into it.
        for (T t : mData) {
            List<T> selectSectionList = getSectionSelectList(t);
            if (!t.isHeader && t.t != null) {
                selectSectionList.add(t);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Creates the list on first use and stores it, so even a lookup leaves an empty entry for that
     * section in the map.
     */
    protected List<T> getSectionSelectList(T t) {
        List<T> selectSectionList = sectionMap.get(t.sectionId);
        if (selectSectionList == null) {
            selectSectionList = new ArrayList<>();
            sectionMap.put(t.sectionId,selectSectionList);
        }
        return selectSectionList;
    }

    public void selectAll(int sectionId) {
        try {
            List<T> selectSectionList = sectionMap.get(sectionId);
            if (selectSectionList != null) {
                // The existing list object is cleared in place, so a list obtained earlier from
                // getSelectedSection(sectionId) sees the new contents.
                selectSectionList.clear();
            } else {
                selectSectionList = new ArrayList<>();
                sectionMap.put(sectionId,selectSectionList);
            }

            for (T t : mData) {
                if(t.isHeader || t.t == null){
                    continue;
                }

                // With rows in sections 1,1,2,3 and sectionId 2, the section-1 rows are skipped
                // and the section-2 rows are added. The first section-3 row ends the loop. If
                // sections were out of order, later rows of the section would be missed.
                if(t.sectionId>=sectionId){
                    if(t.sectionId==sectionId){
                        selectSectionList.add(t);
                    }else {
                        break;
                    }
                }
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    public void clearAllSelected() {
        sectionMap.clear();
        notifyDataSetChanged();
    }

    public void clearAllSelected(int sectionId) {
        try {
            List<T> selectSectionList = sectionMap.get(sectionId);
            if (selectSectionList != null) {
                selectSectionList.clear();
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    /**
     * A null t throws inside the try. That is logged, and the method returns false.
     */
    public boolean isSelected(T t) {
        try {
            int sectionId = t.sectionId;

            List<T> selectSectionList = sectionMap.get(sectionId);
            if (selectSectionList != null && selectSectionList.contains(t)) {
                return true;
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
        return false;
    }

    /**
     * Only counts are compared, not membership. With no data rows, 0 == 0 returns true. Selected
     * items that are no longer in the data still count toward the total.
     */
    public boolean isSelectedAll() {
        try {
            if (getSelectedNum() == getAllObjectNum()) {
                return true;
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
        return false;
    }

    public boolean isSelectedAll(int sectionId) {
        try {
            if (getSelectedNum(sectionId) == getAllObjectNum(sectionId)) {
                return true;
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
        return false;
    }

    /**
     * Sums every section's list. The empty lists left by selectAll or setSelected(t, false) add
     * zero.
     */
    public int getSelectedNum() {
        int selectedNum = 0;
        int size = sectionMap.size();
        for (int i = 0; i < size; i++) {
            List<T> list = sectionMap.valueAt(i);
            selectedNum += list.size();
        }
        return selectedNum;
    }

    public int getSelectedNum(int sectionId) {
        return (getSelectedSection(sectionId).size());
    }

    /**
     * When a list exists, the live list is returned, so changing it changes the selection.
     * Otherwise a new empty list is returned without being stored.
     */
    public List<T> getSelectedSection(int sectionId) {
        List<T> list = sectionMap.get(sectionId);
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public List<T> getSelectedSection() {
        List<T> listAll = new ArrayList<>();
        for (int i = 0, sectionNum = sectionMap.size(); i < sectionNum ; i++) {
            List<T> list = sectionMap.valueAt(i);
            listAll.addAll(list);
        }
        return listAll;
    }


    /**
     * Unwraps each selected item to its payload t. SparseArray.valueAt walks keys in ascending
     * order, so results come section by section, each in selection order.
     */
    public List getSelectItem() {
        List resultList = new ArrayList();
        List<T> selectedSection = getSelectedSection();
        for (T t : selectedSection) {
            resultList.add(t.t);
        }
        return resultList;
    }

    public int getAllObjectNum() {
        int allCount = 0;
        List<T> allObjects = getData();
        for (T t : allObjects) {
            if(!t.isHeader && t.t != null){
                allCount++;
            }
        }
        return allCount;
    }

    /**
     * Uses the same ordered scan and early break as selectAll(int), so the two counts agree for
     * isSelectedAll(int).
     */
    public int getAllObjectNum(int sectionId) {
        int allCount = 0;
        List<T> allObjects = getData();
        for (T t : allObjects) {
            if(t.isHeader || t.t == null){
                continue;
            }

            if(t.sectionId>=sectionId){
                if(t.sectionId==sectionId){
                    allCount++;
                }else{
                    break;
                }
            }
        }
        return allCount;
    }


    /**
     * Adds the wrapper items themselves, not their t payloads, even though the list type is
     * Object.
     */
    public List<Object> getAllObject(int sectionId) {
        List<Object> allObjects = new ArrayList<>();
        for (T t : getData()) {
            if (t.isHeader || t.t == null) {
                continue;
            }

            if (t.sectionId >= sectionId) {
                if (t.sectionId == sectionId) {
                    allObjects.add(t);
                } else {
                    break;
                }
            }
        }
        return allObjects;
    }


    /**
     * position indexes getData(). An out-of-range position throws, and the exception is logged.
     * Header rows are ignored.
     */
    public void setSelectedRefresh(CMViewHolder viewHolder, int position, boolean selected) {
        try {
            T t = getData().get(position);
            if (t.isHeader)
                return;
            setSelectedRefresh(viewHolder, t, selected);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    /**
     * Updates the map and redraws only the given holder, without notifying the adapter. Callers
     * wanting the section header updated call refreshHeaderSelect.
     */
    public void setSelectedRefresh(CMViewHolder viewHolder, T t, boolean selected) {
        try {
            if (t.isHeader)
                return;
            setSelected(t, selected);
            setSelectedRefreshView(viewHolder, selected);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    /**
     * The contains check keeps duplicates out of the list. A deselect still creates an empty list
     * for the section if none existed.
     */
    public void setSelected(T t, boolean selected) {
        try {
            int sectionId = t.sectionId;
            List<T> selectSectionList = sectionMap.get(sectionId);
            if (selectSectionList == null) {
                selectSectionList = new ArrayList<>();
                sectionMap.put(sectionId,selectSectionList);
            }
            if (selected&&!selectSectionList.contains(t)) {
                selectSectionList.add(t);
            }

            if (!selected&& selectSectionList.contains(t)) {
                selectSectionList.remove(t);
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    protected abstract void setSelectedRefreshView(CMViewHolder viewHolder, boolean selected);

    /**
     * The checked state is drawn only in edit mode. In each mode the gone ids are applied before
     * the visible ids, so an id listed in both arrays ends up visible.
     */
    @Override
    protected void convert(CMViewHolder helper, T item) {
        try {
            if(isEdit){
                setSelectedRefreshView(helper,isSelected(item));
                int[] viewIdsEditGone = getViewIdsEditGone();
                setViewVisible(helper, viewIdsEditGone, false);

                int[] viewIdsEditVisible = getViewIdsEditVisible();
                setViewVisible(helper,viewIdsEditVisible,true);
            }else{
                int[] viewIdsNormalGone = getViewIdsNormalGone();
                setViewVisible(helper, viewIdsNormalGone, false);

                int[] viewIdsNormalVisible = getViewIdsNormalVisible();
                setViewVisible(helper,viewIdsNormalVisible,true);
            }
        }catch (Exception e){
            LogUtils.e(e.toString());
        }
    }

    /**
     * All four id arrays default to empty, so no view is toggled unless a subclass overrides them.
     */
    protected int[] getViewIdsEditGone(){
        return new int[0];
    }

    protected int[] getViewIdsEditVisible(){
        return new int[0];
    }

    protected int[] getViewIdsNormalGone(){
        return new int[0];
    }

    protected int[] getViewIdsNormalVisible(){
        return new int[0];
    }

    protected void setViewVisible(CMViewHolder helper,int[] viewIds,boolean isVisible){
        for (int i=0;i<viewIds.length;i++){
            helper.setVisible(viewIds[i],isVisible);
        }
    }

    /**
     * Walks back from the row before nowPosition to the nearest header in mData and redraws it
     * with the section's all-selected state. If the header's holder is null, nothing is drawn.
     * When nowPosition is 0 the loop never runs. Any exception stops the search.
     */
    public void refreshHeaderSelect(RecyclerView recy, int sectionId, int nowPosition) {
        int tempPosition = nowPosition - 1;
        while (tempPosition >= 0) {
            try {
                T t = mData.get(tempPosition);
                if(t.isHeader){
                    CMViewHolder itemViewHolder = CMViewHolder.getViewHolder(recy, tempPosition);
                    if(itemViewHolder != null) {
                        refreshHeaderView(itemViewHolder, isSelectedAll(sectionId));
                    }
                    break;
                }
            } catch (Exception e) {
                LogUtils.e(e.toString());
                break;
            }
            tempPosition--;
        }
    }

    /**
     * Does nothing by default. Subclasses override it to show the header's select-all state.
     */
    protected void refreshHeaderView(CMViewHolder helper,boolean isSelectAll){

    }

    /**
     * Leaving edit mode also discards every selection through clearAllSelected, which refreshes
     * the list. Entering edit mode only refreshes it.
     */
    public void setEdit(boolean edit){
        isEdit = edit;
        if(edit){
            notifyDataSetChanged();
        }else{
            clearAllSelected();
        }
    }

    public void setSelectAll(boolean selectAll){
        if(selectAll){
            selectAll();
        }else{
            clearAllSelected();
        }
    }

    /**
     * Selecting rebuilds the section's list from the data. Clearing empties the list but keeps its
     * map entry.
     */
    public void setSelectAllBySectionId(boolean selectAll,int sectionId){
        if(selectAll){
            selectAll(sectionId);
        }else{
            clearAllSelected(sectionId);
        }
    }

    public boolean isEdit(){
        return isEdit;
    }
}
