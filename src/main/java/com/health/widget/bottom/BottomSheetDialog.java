/*
 * Shows a list of BottomMenuBean rows in a dialog pinned to the bottom of the screen at full
 * width. The constructor builds the adapter over the given list, and onCreate then attaches the
 * layout manager, the click listeners, a footer row and the adapter. show() rebinds the rows each
 * time the dialog opens. The caller's item listener and an internal one both watch row taps; the
 * internal one dismisses the dialog on enabled rows, and the footer row dismisses it on any click.
 */
package com.health.widget.bottom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.health.library.base.util.LogUtils;
import com.health.manage.R;

import java.util.List;

/**
 * Function: 更多弹窗
 */

public class BottomSheetDialog extends Dialog {
    private static final String TAG = "BottomSheetDialog";
    private OnItemClickListener mOnItemClickListener;
    private List<BottomMenuBean> mDatas;
    private BaseQuickAdapter<BottomMenuBean, BaseViewHolder> mAdapter;

        public BottomSheetDialog(final Context context, List<BottomMenuBean> datas, OnItemClickListener onItemClickListener) {
        super(context, R.style.FullScreenBaseDialog);
        this.mOnItemClickListener = onItemClickListener;
        this.mDatas = datas;
        initAdapter();
    }

    private void initAdapter() {
        mAdapter = new BaseQuickAdapter<BottomMenuBean, BaseViewHolder>(R.layout.item_bottom_sheet,mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, BottomMenuBean item) {
                try {
                    // Disabled beans still render, but with the label and the row view disabled. A
                    // binding failure is only logged, so one bad row cannot break the list.
                    helper.setText(R.id.txt_name, item.text)
                            .getView(R.id.txt_name).setEnabled(item.enable);
                    helper.itemView.setEnabled(item.enable);
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }

            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_sheet);

        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // Bottom gravity and MATCH_PARENT width make the sheet span the bottom edge, while
        // WRAP_CONTENT height lets it grow with the number of rows.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogPushAnimStyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        try {
            RecyclerView recyclerView = findViewById(R.id.recy);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

            // 3. 设置条目点击监听事件
            if (mOnItemClickListener != null) {
                // The caller's listener is registered first and receives row taps alongside the
                // internal dismiss listener added below.
                recyclerView.addOnItemTouchListener(mOnItemClickListener);
            }
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // getItem gives null for a position that has no bean. Such taps, and taps on
                    // disabled beans, leave the dialog open.
                    BottomMenuBean item = mAdapter.getItem(position);
                    if (item != null && item.enable) {
                        dismiss();
                    }
                }
            });
            // 4. 设置取消的按钮的尾布局
            final View footView = getLayoutInflater().inflate(R.layout.item_bottom_sheet, (ViewGroup) recyclerView.getParent(), false);
            // The footer reuses the row layout and closes the dialog on any click. As a footer, it
            // sits after the last bean.
            footView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            mAdapter.addFooterView(footView);
            // 5. 给 RecyclerView 设置适配器
            recyclerView.setAdapter(mAdapter);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(e.toString());
        }
    }

    @Override
    public void show() {
        super.show();
        // Rebinding on each show picks up text or enable changes made to the beans after the
        // dialog was built.
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();

    }


}
