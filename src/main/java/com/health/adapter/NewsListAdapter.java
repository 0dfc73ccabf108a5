/*
 * Binds a message list with two row kinds: type 1 rows show a month-day date label, and type 2
 * rows show a message's title, detail and time. Message row text colours depend on read status. A
 * shared edit flag decides whether each message row's checkbox is shown and made to mirror the
 * item's selected state. enterEditState only sets the flag without refreshing, so the caller must
 * notify the adapter before visible rows change; exitEditState clears the flag and refreshes every
 * row.
 */
package com.health.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.manage.R;
import com.health.push.MsgItem;
import com.utils.MethodUtils;
import com.utils.StringUtils;

import java.util.List;

public class NewsListAdapter extends BaseMultiItemQuickAdapter<MsgItem, BaseViewHolder> {
    private boolean isEditState=false;

    /**
     * Registers the item type codes read in convert: 1 uses the date layout and 2 the message
     * layout.
     */
    public NewsListAdapter(List<MsgItem> data) {
        super(data);
        addItemType(1, R.layout.msg_item_date);
        addItemType(2, R.layout.msg_item_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgItem item) {
        if (item.getItemType() == 1){
            helper.setText(R.id.txt_date, StringUtils.getMonthDay(item.getCreateDate()));
        }else  if (item.getItemType() == 2){
            // Only isRead == 1 counts as read and greys out all three texts; any other value gets
            // the darker unread colours.
            if (item.getIsRead()==1){
                helper.setTextColor(R.id.txt_msg_title, MethodUtils.getColor(R.color.warmGrey))
                .setTextColor(R.id.txt_detail,MethodUtils.getColor(R.color.warmGrey))
                .setTextColor(R.id.txt_look,MethodUtils.getColor(R.color.warmGrey));
            }else {
                helper.setTextColor(R.id.txt_msg_title, MethodUtils.getColor(R.color.darkBlueGrey))
                        .setTextColor(R.id.txt_detail,MethodUtils.getColor(R.color.brownishGrey))
                        .setTextColor(R.id.txt_look,MethodUtils.getColor(R.color.brownishGrey));
            }
            helper.setText(R.id.txt_msg_title,item.getMsgTitle())
                .setText(R.id.txt_detail, item.getMsgInfo())
                .setText(R.id.txt_time, StringUtils.StringToDateMin(item.getCreateDate()));

            CheckBox v = helper.getView(R.id.cb_select);

            if (isEditState==true){
                v.setVisibility(View.VISIBLE);
                v.setChecked(item.isSelect());
            }else {
                // INVISIBLE rather than GONE keeps the checkbox's space, so row text does not
                // shift when edit mode toggles.
                v.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void enterEditState(){
        isEditState = true;
    }

    public void exitEditState(){
        isEditState = false;
        NewsListAdapter.this.notifyDataSetChanged();
    }

    public boolean isEditState(){
        return isEditState;
    }
}
