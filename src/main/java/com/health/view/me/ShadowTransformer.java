package com.health.view.me;

import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

/**
 * Page transformer for a pager of CardAdapter cards: the card nearest the centre grows by up to
 * SCALE_GAIN and its elevation rises from the base up to CardAdapter.MAX_ELEVATION_FACTOR times
 * the base, both falling off linearly with the distance from the centre. It also reports the
 * selected page to the OnSelectListener.
 */
public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    private static final float SCALE_GAIN = 0.1f;

    private final CardAdapter mAdapter;
    private OnSelectListener mOnSelectListener;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        mAdapter = adapter;
        viewPager.addOnPageChangeListener(this);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        // position is 0 for the centred page and ±1 one page away.
        float closeness = Math.max(0f, 1f - Math.abs(position));
        float scale = 1f + SCALE_GAIN * closeness;
        page.setScaleX(scale);
        page.setScaleY(scale);

        CardView card = findCard(page);
        float baseElevation = mAdapter.getBaseElevation();
        if (card != null && baseElevation > 0) {
            card.setCardElevation(baseElevation
                    + baseElevation * (CardAdapter.MAX_ELEVATION_FACTOR - 1) * closeness);
        }
    }

    /**
     * The adapter's card that lies inside the page, or null.
     */
    private CardView findCard(View page) {
        for (int i = 0; i < mAdapter.getCount(); i++) {
            CardView card = mAdapter.getCardViewAt(i);
            if (card == null) {
                continue;
            }
            View view = card;
            while (view != null) {
                if (view == page) {
                    return card;
                }
                ViewParent parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
            }
        }
        return null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (mOnSelectListener != null) {
            mOnSelectListener.select(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public interface OnSelectListener {

        void select(int pos);
    }
}
