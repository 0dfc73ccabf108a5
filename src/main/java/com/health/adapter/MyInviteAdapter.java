/*
 * Shows invited users in item_my_invite on top of BaseSelectAdapter, which supplies edit and
 * selection state. Each row gets a nickname, registration date and a circular avatar loaded
 * through Glide with a Cookie header. It also gets an activate button whose look depends on
 * whether the user is active and whether the list is in edit mode. Clicks on btn_activate are
 * registered as child clicks for the owning screen to handle.
 */
package com.health.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.base.adapter.BaseSelectAdapter;
import com.health.base.adapter.CMViewHolder;
import com.health.manage.R;
import com.health.model.MyInviteModel;
import com.utils.CookieUtils;
import com.utils.MethodUtils;
import com.utils.StringUtils;

import java.util.List;

public class MyInviteAdapter extends BaseSelectAdapter<MyInviteModel, CMViewHolder> {

    public MyInviteAdapter(List<MyInviteModel> datas) {
        super(R.layout.item_my_invite, datas);
    }

    @Override
    protected void setSelectedRefreshView(BaseViewHolder helper, boolean selected) {
        super.setSelectedRefreshView(helper, selected);
        helper.getView(R.id.cb_select).setSelected(selected);
    }

    @Override
    protected void convert(CMViewHolder helper, MyInviteModel item) {
        // The base convert runs before the row bindings below, so for any view both touch, the
        // settings below are applied last.
        super.convert(helper, item);

        helper.setText(R.id.txt_name, item.getCustomNickname())
                .setText(R.id.txt_time, MethodUtils.getString(R.string.invite_time, StringUtils.longToString(item.getRegisterAt(), "yyyy.MM.dd")))
                .addOnClickListener(R.id.btn_activate);

        ImageView iv = helper.getView(R.id.image_header);

        String temp = item.getHeadImg();

        // GlideUrl rejects an empty address, so an empty head image loads the dummy "abc", which
        // falls through to avatar_default. The session cookie goes along as a request header to
        // the app's own server.
        Glide.with(mContext).
                load(new GlideUrl(StringUtils.isEmptyOrNull(temp)?"abc":temp,
                        new LazyHeaders.Builder()
                                .addHeader("Cookie", new CookieUtils().getCookie(temp))
                                .build())).apply(new RequestOptions().error(R.drawable.avatar_default).placeholder(R.drawable.avatar_default).circleCrop()).into(iv);

        TextView btnActivate = helper.getView(R.id.btn_activate);
        View rightLayout = helper.getView(R.id.layout_right);
        // Active users (isActive 1) get the is_activate label with no background. In edit mode
        // their layout_right becomes INVISIBLE and keeps its space; otherwise it is GONE. Inactive
        // users show the green activate button outside edit mode, and in edit mode swap it for
        // layout_right.
        if (item.getIsActive() == 1) {
            btnActivate.setBackground(null);
            btnActivate.setText(R.string.is_activate);
            btnActivate.setVisibility(View.VISIBLE);
            if (isEdit()) {
                rightLayout.setVisibility(View.INVISIBLE);
            } else {
                rightLayout.setVisibility(View.GONE);
            }
        } else {
            btnActivate.setBackgroundResource(R.drawable.btn_corn_main_green_4dp);
            btnActivate.setText(R.string.activate);
            if (isEdit()) {
                btnActivate.setVisibility(View.GONE);
                rightLayout.setVisibility(View.VISIBLE);
            } else {
                btnActivate.setVisibility(View.VISIBLE);
                rightLayout.setVisibility(View.GONE);
            }
        }


    }


    /**
     * Both id lists handed to the base class contain only btn_activate.
     */
    @Override
    protected int[] getViewIdsEditGone() {
        return new int[]{R.id.btn_activate};
    }

    @Override
    protected int[] getViewIdsNormalVisible() {
        return new int[]{R.id.btn_activate};
    }
}
