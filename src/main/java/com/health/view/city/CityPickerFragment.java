/*
 * Shows a vertical list of cities with section headers, dividers and a side index bar, and filters
 * it by keyword. setData supplies the hot and full city lists. initView then builds the adapter
 * and the section decoration from those lists, so setData must be called before the view is
 * created. afterTextChanged replaces the list shown by both the adapter and the section
 * decoration, then scrolls back to the top. A city picked in the adapter arrives through
 * InnerListener.dismiss and is passed on to the OnSelectListener, if one is set.
 */
package com.health.view.city;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.health.base.fragment.BaseSupportFragment;
import com.health.library.base.util.LogUtils;
import com.health.manage.R;
import com.health.view.city.decoration.DividerItemDecoration;
import com.health.view.city.decoration.SectionItemDecoration;
import com.health.widget.SideIndexBar;
import com.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class CityPickerFragment extends BaseSupportFragment implements InnerListener, SideIndexBar.OnIndexTouchedChangedListener {

    public static final int CHINA = 1;
    public static final int OTHER = 2;

    @BindView(R.id.rv_city)
    RecyclerView rvCity;
    @BindView(R.id.side_left)
    SideIndexBar sideLeft;
    @BindView(R.id.cp_overlay)
    TextView cpOverlay;
    @BindView(R.id.cp_empty_view)
    LinearLayout emptyView;

    private OnSelectListener mOnSelectListener;
    private List<City> mResults;
    private LinearLayoutManager mLayoutManager;

    private List<City> mAllCities;
    private List<HotCity> mHotCities;
    private CityListAdapter mAdapter;

    public static CityPickerFragment newInstance(int type) {
        Bundle args = new Bundle();
        CityPickerFragment fragment = new CityPickerFragment();
        // newInstance stores the given type in the arguments under the "type" key.
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initToolbar(View view) {
        super.initToolbar(view);
        setBack();
    }

    /**
     * 设置数据，空列表会被忽略
     *
     * @param hots   热门城市列表
     * @param cities 全部城市列表
     */
    public CityPickerFragment setData(List<HotCity> hots, List<City> cities) {
        // Null or empty lists leave the previous list in place; returning this lets setData be
        // chained after newInstance.
        if (hots != null && !hots.isEmpty()) {
            mHotCities = hots;
        }
        if (cities != null && !cities.isEmpty()) {
            mAllCities = cities;
        }
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.cp_fragment_china;
    }

    @Override
    protected void initView() {
        mLayoutManager = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
        rvCity.setLayoutManager(mLayoutManager);
        rvCity.setHasFixedSize(true);
        // The decorations are added at fixed indexes because afterTextChanged reads index 0 and
        // casts it to SectionItemDecoration.
        rvCity.addItemDecoration(new SectionItemDecoration(mActivity, mAllCities), 0);
        rvCity.addItemDecoration(new DividerItemDecoration(mActivity), 1);
        // The adapter starts in the SUCCESS location state and automatic location is turned off on
        // the next line.
        mAdapter = new CityListAdapter(mActivity, mAllCities, mHotCities, LocateState.SUCCESS);
        mAdapter.autoLocate(false);
        mAdapter.setInnerListener(this);
        mAdapter.setLayoutManager(mLayoutManager);
        rvCity.setAdapter(mAdapter);
        // 滚动的监听
        rvCity.addOnScrollListener( new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The location item is refreshed only when scrolling stops, not on every scroll
                // step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mAdapter.refreshLocationItem();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        });
        // The index bar is given the navigation bar height for the current activity.
        sideLeft.setNavigationBarHeight(StatusBarUtil.getNavigationBarHeight(mActivity));
        sideLeft.setOverlayTextView(cpOverlay).setOnIndexChangedListener(this);
    }

    @Override
    public void locate() {
    }

    @Override
    public void dismiss(int position, City data) {
        // data must be non-null, since its name is read before the listener check.
        LogUtils.d("dismiss position " + position + ", data: " + data.getName());
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelect(position, data);
        }
    }

    @Override
    public void onIndexChanged(String index, int position) {
        // Only the index text is used to choose the section; the position argument is not passed
        // on.
        mAdapter.scrollToSection(index);
    }

    /**
     * 设置监听器
     */
    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    /**
     * An empty keyword restores the full list and hides the empty view. Any other keyword shows
     * the searchCity result, and the section decoration always receives the new list.
     */
    public void afterTextChanged(Editable s) {
        String keyword = s.toString();
        if (TextUtils.isEmpty(keyword)) {
            emptyView.setVisibility(View.GONE);
            rvCity.setVisibility(View.VISIBLE);
            mResults = mAllCities;
            SectionItemDecoration sectionItemDecoration = (SectionItemDecoration) rvCity.getItemDecorationAt(0);
            sectionItemDecoration.setData(mResults);
            mAdapter.updateData(mResults);
        } else {
            // 搜索
            mResults = searchCity(keyword);
            SectionItemDecoration sectionItemDecoration = (SectionItemDecoration) rvCity.getItemDecorationAt(0);
            sectionItemDecoration.setData(mResults);
            // The adapter's data is replaced only when there is at least one match; with no match
            // only the empty view is made visible.
            if (mResults == null || mResults.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
                mAdapter.updateData(mResults);
            }
        }
        // Runs for both branches, so each text change starts the list at the top.
        rvCity.scrollToPosition(0);
    }

    /**
     * 根据搜索内容返回搜索结果
     */
    private List<City> searchCity(String keyword) {
        // With one character, e.g. "b", a city matches if its name contains "b" or its first
        // letter equals "b" ignoring case. With more, e.g. "bei", it matches if its name contains
        // "bei" or its pinyin contains "BEI"; the pinyin test is case-sensitive against the
        // upper-cased keyword.
        List<City> results = new ArrayList<>();
        for (City city : mAllCities) {
            if (keyword.length() > 1) {
                if (city.getName().contains(keyword)
                        || city.getPinyin().contains(keyword.toUpperCase())) {
                    results.add(city);
                }
            } else {
                if (city.getName().contains(keyword) || city.getFirstLetter().equalsIgnoreCase(keyword)) {
                    results.add(city);
                }
            }
        }
        return results;
    }

    /**
     * Receives the position and city forwarded from dismiss.
     */
    public interface OnSelectListener {

        void onSelect(int position, City data);
    }
}
