package com.health.base.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.health.base.recycler.RefreshFragment;

/**
 * Row tap listener aware of edit mode (of a BaseSelectAdapter or BaseMulitSelectAdapter) and of
 * section header rows (a BaseMultiItemEntity whose isHeader() is true). It calls the fragment's
 * onItem... methods with the row's item:
 * taps and long presses on a header row go to onItemHeader(Edit)ChildClick / ...LongClick;
 * taps on child views go in edit mode to onItemEditChildClick (header or not), otherwise to
 * onItemHeaderChildClick for a header and onItemChildClick for the rest (long presses likewise);
 * taps and long presses on the other rows go to onItem(Edit)Click / onItem(Edit)LongClick.
 */
public class OnESItemClickListener<A extends BaseQuickAdapter, K> extends OnItemClickListener {

    private final RefreshFragment<A, ?, K> fragment;

    public OnESItemClickListener(RefreshFragment<A, ?, K> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        A a = cast(adapter);
        K data = item(adapter, position);
        boolean edit = isEdit(adapter);
        if (isHeader(data)) {
            if (edit) {
                fragment.onItemHeaderEditChildClick(a, view, position, data);
            } else {
                fragment.onItemHeaderChildClick(a, view, position, data);
            }
        } else if (edit) {
            fragment.onItemEditClick(a, view, position, data);
        } else {
            fragment.onItemClick(a, view, position, data);
        }
    }

    @Override
    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        A a = cast(adapter);
        K data = item(adapter, position);
        boolean edit = isEdit(adapter);
        if (isHeader(data)) {
            if (edit) {
                fragment.onItemHeaderEditChildLongClick(a, view, position, data);
            } else {
                fragment.onItemHeaderChildLongClick(a, view, position, data);
            }
        } else if (edit) {
            fragment.onItemEditLongClick(a, view, position, data);
        } else {
            fragment.onItemLongClick(a, view, position, data);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        A a = cast(adapter);
        K data = item(adapter, position);
        if (isEdit(adapter)) {
            fragment.onItemEditChildClick(a, view, position, data);
        } else if (isHeader(data)) {
            fragment.onItemHeaderChildClick(a, view, position, data);
        } else {
            fragment.onItemChildClick(a, view, position, data);
        }
    }

    @Override
    public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        A a = cast(adapter);
        K data = item(adapter, position);
        boolean edit = isEdit(adapter);
        if (isHeader(data)) {
            if (edit) {
                fragment.onItemEditChildLongClick(a, view, position, data);
            } else {
                fragment.onItemHeaderChildLongClick(a, view, position, data);
            }
        } else if (edit) {
            fragment.onItemEditChildLongClick(a, view, position, data);
        } else {
            fragment.onItemChildLongClick(a, view, position, data);
        }
    }

    @SuppressWarnings("unchecked")
    private A cast(BaseQuickAdapter adapter) {
        return (A) adapter;
    }

    @SuppressWarnings("unchecked")
    private K item(BaseQuickAdapter adapter, int position) {
        return (K) adapter.getItem(position);
    }

    private static boolean isEdit(BaseQuickAdapter adapter) {
        if (adapter instanceof BaseSelectAdapter) {
            return ((BaseSelectAdapter) adapter).isEdit();
        }
        if (adapter instanceof BaseMulitSelectAdapter) {
            return ((BaseMulitSelectAdapter) adapter).isEdit();
        }
        return false;
    }

    private static boolean isHeader(Object data) {
        return data instanceof BaseMultiItemEntity && ((BaseMultiItemEntity) data).isHeader();
    }
}
