/*
 * Feeds a ViewPager with one card page per level entry, and serves CardAdapter callers the live
 * CardView for a position plus a base elevation. addCardItem appends data with an empty view slot.
 * instantiateItem inflates the page, records its CardView in that slot and fills it from the
 * signed-in user's level, invite count and integral. destroyItem clears the slot again. The two
 * lists stay aligned by index, so getCardViewAt returns null for pages not currently instantiated.
 */
package com.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.health.base.model.db.UserModel;
import com.health.manage.R;
import com.health.manage.WorkApp;
import com.health.model.IntegralModel;
import com.health.view.me.CardAdapter;
import com.utils.MethodUtils;

import java.util.ArrayList;
import java.util.List;

public class MeCardAdapter extends PagerAdapter implements CardAdapter {

    /**
     * Parallel to mData by index; an entry is non-null only while its page is attached.
     */
    private List<CardView> mViews;
    private List<IntegralModel> mData;
    /**
     * Taken from the first inflated card that reports a non-zero elevation, then kept unchanged.
     */
    private float mBaseElevation;
    private Context mContext;

    public MeCardAdapter(Context context) {
        mContext = context;
        mViews = new ArrayList<>();
        mData = new ArrayList<>();
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        return mViews.get(position);
    }

    /**
     * Only appends to the lists; the pager sees new items after notifyDataSetChanged is called.
     */
    public void addCardItem(IntegralModel item) {
        mViews.add(null);
        mData.add(item);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        mViews.set(position, null);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        container.setBackgroundResource(R.color.transparent);

        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_my_card, container, false);

        CardView cardView = view.findViewById(R.id.cardView);

        if (mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }

        cardView.setMaxCardElevation(8.0F);
        mViews.set(position, cardView);

        container.addView(view);

        refreshItem(view, position);

        return view;
    }

    private void refreshItem(View view, int position) {

        UserModel userMe = WorkApp.getUserMe();
        // Without a signed-in user or an integral value, the page stays as inflated, with no
        // level, fee or progress filled in.
        if (userMe == null) return;
        String inteagal = userMe.getIntegral();
        if (inteagal == null) return;
        int level = userMe.getLevel();
        int inviteCount = userMe.getInviteCount();

        IntegralModel itemData = mData.get(position);

        if (level == itemData.getLevel()) view.findViewById(R.id.current).setVisibility(View.VISIBLE);
        else view.findViewById(R.id.current).setVisibility(View.GONE);

        ((TextView) view.findViewById(R.id.level)).setText("LV"+itemData.getLevel());

        ((TextView) view.findViewById(R.id.fee)).setText("-"  +itemData.getCharge() + "%");


        TextView countText = view.findViewById(R.id.count_text);
        ImageView countDone = view.findViewById(R.id.count_done);

        TextView integralText = view.findViewById(R.id.integral_text);
        ImageView integralDone = view.findViewById(R.id.integral_done);

        // The done icon shows once the invite count reaches the level's requirement, and the count
        // text is written in both cases. For example, 3 invites against a requirement of 5 shows
        // "3/5" with no icon.
        if (inviteCount >= itemData.getInvite()) {
            countDone.setVisibility(View.VISIBLE);
        } else {
            countDone.setVisibility(View.GONE);
            countText.setText(inviteCount + "/" + itemData.getInvite());
        }
        countText.setText(inviteCount + "/" + itemData.getInvite());


        // Both integral strings are parsed as floats, and a non-numeric value throws
        // NumberFormatException out of instantiateItem.
        float dIntegral = new Float(inteagal);
        float sIntegral = new Float(itemData.getIntegral());

        if (dIntegral >= sIntegral) {

            integralDone.setVisibility(View.VISIBLE);
        } else {
            integralDone.setVisibility(View.GONE);
            integralText.setText(inteagal + "/" + itemData.getIntegral());
        }

        integralText.setText(inteagal + "/" + itemData.getIntegral());
        // A level that requires zero integral or zero invites shows the integral_none text instead
        // of the ratio. These checks run last, so they override the ratios set above.
        if (sIntegral == 0) {
            integralText.setText(MethodUtils.getString(R.string.integral_none));
        }

        if (itemData.getInvite() == 0) {
            countText.setText(MethodUtils.getString(R.string.integral_none));
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
