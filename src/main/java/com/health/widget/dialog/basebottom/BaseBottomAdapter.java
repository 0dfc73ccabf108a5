/*
 * Binds a list of Item rows to R.layout.layout_bottom_item: for each row, convert writes the
 * item's text, its image resource and its id (as a decimal string) into three views of that
 * layout.
 */
package com.health.widget.dialog.basebottom;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.manage.R;

import java.util.List;

/**
 *  底部弹窗列表  adapter
 */

public class BaseBottomAdapter extends BaseQuickAdapter<BaseBottomAdapter.Item, BaseViewHolder> {

    public BaseBottomAdapter(List<Item> list) {
        super(R.layout.layout_bottom_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Item item) {
        helper.setText(R.id.textview, item.text)
                .setImageResource(R.id.imageview, item.drawableId)
        .setText(R.id.txt_select_id, String.valueOf(item.id));
    }

    public static class Item{

        public String text;

        public int drawableId;

        public int id;

        /**
         * Takes id, then drawable, then text, which is not the order the fields are declared in.
         */
        public Item(int id, int drawableId, String text) {
            this.id = id;
            this.drawableId = drawableId;
            this.text = text;
        }
    }
}
