/*
 * Loads the picker's city lists and shows them. onViewCreated wires the search box and a
 * child-fragment callback, builds the service and starts a chain of three requests: city time,
 * full list, hot list, each started from the previous one's onFinish. A copy in shared
 * preferences, tagged with the time it was saved under, ends the chain early when that time still
 * matches, and stands in when the full list cannot be fetched. showCities turns the responses into
 * City objects and mounts CityPickerFragment once; the picked city is returned as the fragment
 * result before the page pops.
 */
package com.health.view.city;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.health.base.fragment.BaseSupportFragment;
import com.health.library.base.http.manager.RxHttpManager;
import com.health.manage.R;
import com.health.service.http.BaseHttpCallback;
import com.health.service.net.IOauthService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * City picker page, opened with startForResult. It loads the city lists (kept in a local cache
 * until the server's city time changes), shows CityPickerFragment inside itself with a search box
 * above it, and hands the picked city back with setFragmentResult(RESULT_OK, bundle) and pop():
 * "cityName" and "cityCode" (Strings). Leaving without a pick returns nothing.
 * <p>
 * Arguments: "title" (optional; default "Select city").
 */
public class CityFragment extends BaseSupportFragment {

    /**
     * Base address for the Retrofit instance; each request below passes its own full address to
     * the service method.
     */
    private static final String HOST = "https://api.health.example/";
    private static final String URL_CITY = "https://api.health.example/public/city/list";
    private static final String URL_HOT_CITY = "https://api.health.example/public/city/hot";
    private static final String URL_CITY_TIME = "https://api.health.example/public/city/time";

    /**
     * One cached copy lives in this preference file: CACHE_TIME is the server time the lists were
     * saved under, CACHE_CITIES and CACHE_HOT_CITIES hold the two responses as Gson JSON, and
     * saveCache writes all three together.
     */
    private static final String CACHE_NAME = "city_cache";
    private static final String CACHE_TIME = "time";
    private static final String CACHE_CITIES = "cities";
    private static final String CACHE_HOT_CITIES = "hotCities";

    /**
     * Created in onViewCreated before the first request; every load method below uses it.
     */
    private IOauthService mOauthService;

    private TextView mStatusView;
    /**
     * Set once by showCities; while it is non-null, later calls to showCities do nothing, so a
     * second response cannot mount a second picker.
     */
    private CityPickerFragment mPickerFragment;

    /**
     * The bundle may be null; initView then falls back to the default title.
     */
    public static CityFragment newInstance(Bundle bundle) {
        CityFragment fragment = new CityFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_city;
    }

    @Override
    protected void initToolbar(View view) {
        super.initToolbar(view);
        setBack();
    }

    @Override
    protected void initView() {
        String title = getArguments() != null ? getArguments().getString("title") : null;
        setTitle(TextUtils.isEmpty(title) ? getString(R.string.select_city) : title);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be assigned before loadCityTime runs below, or showStatus would skip the loading
        // text.
        mStatusView = view.findViewById(R.id.tv_city_status);
        EditText searchView = view.findViewById(R.id.et_city_search);
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The picker searches only once its list is shown.
                if (mPickerFragment != null && mPickerFragment.getView() != null) {
                    mPickerFragment.afterTextChanged(s);
                }
            }
        });
        // The picker brings its own title bar; this page's bar is the one shown.
        getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v,
                                              @Nullable Bundle savedInstanceState) {
                // The callback sees every fragment view created in this child manager, and the
                // false flag keeps it from nested managers; only a CityPickerFragment has its
                // toolbar hidden, and only if its layout has one.
                if (f instanceof CityPickerFragment) {
                    View toolbar = v.findViewById(R.id.toolbar);
                    if (toolbar != null) {
                        toolbar.setVisibility(View.GONE);
                    }
                }
            }
        }, false);
        // The service has to exist before loadCityTime, which issues its first request right away.
        mOauthService = RxHttpManager.getInstance().getRetrofit(HOST).create(IOauthService.class);
        loadCityTime();
    }

    /**
     * The cached lists are used when they were saved under the server's current city time;
     * otherwise (or when the time cannot be read) the lists are fetched again.
     */
    private void loadCityTime() {
        // The status text stays up until showCities hides it or a load failure replaces it.
        showStatus(R.string.city_picker_loading);
        RxHttpManager.getInstance().startHttp(getNameTag(), mOauthService.getCityTime(URL_CITY_TIME),
                new BaseHttpCallback<CityTime>() {
                    // Filled by onSuccess and read in onFinish; it stays null when the request
                    // fails or errors, which sends the chain on to loadCities with no time.
                    private CityTime cityTime;

                    @Override
                    public void onSuccess(CityTime model) {
                        super.onSuccess(model);
                        cityTime = model;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Example: a server time of 1700 and a cache saved under 1700 show the
                        // cache and end the chain; a cache saved under 1600, or none, falls
                        // through to a fresh fetch.
                        if (cityTime != null && showCache(cityTime.getTime())) {
                            return;
                        }
                        // With a null cityTime the fresh lists are still shown but never cached,
                        // because loadHotCities saves only when it has a time.
                        loadCities(cityTime);
                    }
                });
    }

    private void loadCities(@Nullable CityTime cityTime) {
        RxHttpManager.getInstance().startHttp(getNameTag(), mOauthService.getCity(URL_CITY),
                new BaseHttpCallback<CityResp>() {
                    // Same pattern as loadCityTime: onSuccess stores the model and onFinish
                    // decides what happens next.
                    private CityResp cityResp;

                    @Override
                    public void onSuccess(CityResp model) {
                        super.onSuccess(model);
                        cityResp = model;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // A null or empty list counts as a failure, since the picker needs at
                        // least one city.
                        if (cityResp == null || cityResp.getList() == null || cityResp.getList().isEmpty()) {
                            // An older cache is still better than nothing.
                            if (!showCache(null)) {
                                showStatus(R.string.city_picker_load_fail);
                            }
                            return;
                        }
                        // The full list is carried forward so the hot-list callback can show and
                        // cache both together.
                        loadHotCities(cityTime, cityResp);
                    }
                });
    }

    private void loadHotCities(@Nullable CityTime cityTime, CityResp cityResp) {
        RxHttpManager.getInstance().startHttp(getNameTag(), mOauthService.getHotCity(URL_HOT_CITY),
                new BaseHttpCallback<HotCityResp>() {
                    private HotCityResp hotCityResp;

                    @Override
                    public void onSuccess(HotCityResp model) {
                        super.onSuccess(model);
                        hotCityResp = model;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Without the hot cities the full list is still shown, but not cached.
                        if (hotCityResp != null && cityTime != null) {
                            // Saved under the time read at the start of the chain, so the next
                            // visit finds a match in loadCityTime.
                            saveCache(cityTime.getTime(), cityResp, hotCityResp);
                        }
                        // showCities accepts a null hot response and then adds no hot row.
                        showCities(cityResp, hotCityResp);
                    }
                });
    }

    /**
     * Shows the cached lists if there are any and, when time is not null, they were saved under
     * that time. Returns whether they were shown.
     */
    private boolean showCache(@Nullable Long time) {
        SharedPreferences cache = mActivity.getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE);
        String cities = cache.getString(CACHE_CITIES, null);
        // time is a Long and is unboxed for the comparison; -1 is the default when no time was
        // stored. With time null, the fallback from loadCities, a cached list of any age is
        // accepted.
        if (cities == null || (time != null && cache.getLong(CACHE_TIME, -1) != time)) {
            return false;
        }
        try {
            Gson gson = new Gson();
            CityResp cityResp = gson.fromJson(cities, CityResp.class);
            // When the hot list is absent from the cache, Gson yields null for it and showCities
            // adds no hot row.
            HotCityResp hotCityResp = gson.fromJson(cache.getString(CACHE_HOT_CITIES, null), HotCityResp.class);
            // An empty cached list is treated like no cache, matching the check on a fresh
            // response.
            if (cityResp == null || cityResp.getList() == null || cityResp.getList().isEmpty()) {
                return false;
            }
            // True is returned even when showCities does nothing (no view, or a picker already
            // shown), and that still ends the chain.
            showCities(cityResp, hotCityResp);
            return true;
        } catch (RuntimeException e) {
            // Malformed JSON raises Gson's JsonSyntaxException, a RuntimeException; the cache is
            // then ignored and the caller fetches again or reports the failure.
            return false;
        }
    }

    private void saveCache(long time, CityResp cityResp, HotCityResp hotCityResp) {
        Gson gson = new Gson();
        // apply updates memory at once and writes to disk in the background; all three keys go in
        // one edit, so the time and the lists are always stored together.
        mActivity.getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE).edit()
                .putLong(CACHE_TIME, time)
                .putString(CACHE_CITIES, gson.toJson(cityResp))
                .putString(CACHE_HOT_CITIES, gson.toJson(hotCityResp))
                .apply();
    }

    /**
     * Converts the responses and shows the picker. The list starts with one HotCity entry (the
     * adapter's hot-city row, under the hot section title) when there are hot cities; the cities
     * follow, sorted by section and pinyin.
     */
    private void showCities(CityResp cityResp, @Nullable HotCityResp hotCityResp) {
        // Without a view the page has been left and nothing can be attached; with a picker already
        // mounted, the first result stays.
        if (getView() == null || mPickerFragment != null) {
            return;
        }
        List<City> cities = new ArrayList<>();
        for (CityResp.CityBean bean : cityResp.getList()) {
            cities.add(new City(bean.getName(), bean.getProvince(), bean.getPinyin(), bean.getCode()));
        }
        // Entries in the "#" section sort last; all others sort by their upper-case pinyin, which
        // keeps each letter's cities together because the section is the pinyin's first letter.
        // Example: pinyins ANQING, 1ABC and BEIJING have sections A, #, B and sort to ANQING,
        // BEIJING, 1ABC.
        Collections.sort(cities, (a, b) -> {
            boolean aOther = "#".equals(a.getSection());
            boolean bOther = "#".equals(b.getSection());
            if (aOther != bOther) {
                return aOther ? 1 : -1;
            }
            return a.getPinyin().compareTo(b.getPinyin());
        });
        List<HotCity> hotCities = new ArrayList<>();
        if (hotCityResp != null && hotCityResp.getList() != null) {
            for (CityResp.CityBean bean : hotCityResp.getList()) {
                // Hot cities keep the server's order; they feed the grid rather than the sorted
                // list.
                hotCities.add(new HotCity(bean.getName(), bean.getProvince(), bean.getCode()));
            }
        }
        if (!hotCities.isEmpty()) {
            // Inserted after sorting so this placeholder stays at position 0; the adapter draws
            // the hot grid from hotCities in its place.
            cities.add(0, new HotCity("", "", ""));
        }

        // Hides the loading or failure text now that the list takes its place.
        mStatusView.setVisibility(View.GONE);
        mPickerFragment = CityPickerFragment.newInstance(CityPickerFragment.CHINA).setData(hotCities, cities);
        // The picked entry may be a hot city from the grid or a city from the list; both supply a
        // name and a code.
        mPickerFragment.setOnSelectListener((position, data) -> {
            Bundle bundle = new Bundle();
            bundle.putString("cityName", data.getName());
            bundle.putString("cityCode", data.getCode());
            setFragmentResult(Activity.RESULT_OK, bundle);
            // The keyboard the search box may have opened is closed before the page pops.
            hideSoftInput();
            pop();
        });
        // Mounted into this page's container; the lifecycle callback registered in onViewCreated
        // then hides the picker's toolbar.
        loadRootFragment(R.id.fl_city_container, mPickerFragment);
    }

    /**
     * Does nothing until onViewCreated has found the status view.
     */
    private void showStatus(int textResId) {
        if (mStatusView != null) {
            mStatusView.setVisibility(View.VISIBLE);
            mStatusView.setText(textResId);
        }
    }
}
