/*
 * Shows the user's point total and a paged list of point records for one chosen year and month.
 * initView sets year and month to the current date and requests a summary. The summary supplies
 * the cached point types, the total, and the months that fill items; init may also move year and
 * month to the first listed month. After that, a delayed onRefresh starts the list load. The
 * presenter's loadData builds each page request from the year and month fields, which selectTime
 * changes before it reloads.
 */
package com.health.view.me;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.adapter.IntegalAdapter;
import com.health.base.contact.ListContract;
import com.health.base.model.PageReq;
import com.health.base.presenter.BaseLoadMorePresenter;
import com.health.base.recycler.LoadMoreViewFragment;
import com.health.config.ApplicateConfig;
import com.health.library.base.util.LogUtils;
import com.health.manage.R;
import com.health.model.IntegralDetailModel;
import com.health.model.IntegralMonthModel;
import com.health.model.req.IntegalMonthReq;
import com.health.model.resp.IntegralMainResp;
import com.health.model.resp.IntegralMonthResp;
import com.health.service.http.BaseHttpCallback;
import com.health.service.impl.UserServiceImpl;
import com.health.view.days.DaysUtls;
import com.health.view.days.SecondDateItem;
import com.health.view.days.SelectMonthDialog;
import com.utils.MethodUtils;
import com.utils.NumberUtils;
import com.utils.ViewClickUtil;
import com.utils.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class IntegalFragment extends LoadMoreViewFragment<IntegalAdapter, BaseLoadMorePresenter<IntegalFragment, IntegralDetailModel>, IntegralDetailModel> implements ListContract.IListLoadMoreView<IntegralDetailModel> {
    UserServiceImpl userService = new UserServiceImpl();
    @BindView(R.id.txt_time)
    public TextView txt_time;
    @BindView(R.id.txt_total)
    public TextView txt_total;

    public static IntegalFragment newInstance() {
        Bundle args = new Bundle();
        IntegalFragment fragment = new IntegalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // paging for this list starts at page 1
        startIndex = 1;
        // The presenter's getStartIndex returns this field, so it must hold 1 before any page is
        // requested.
        super.initView();
        setTitle(R.string.integal_detail);

        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so the +1 gives 1–12; March comes back as 2 and is stored
        // as 3.
        month = c.get(Calendar.MONTH) + 1;

        txt_time.setText(MethodUtils.getString(R.string.year_month, year, month));
        // The summary call is the only source of the total and of the month choices. If it fails,
        // none of them are set, and no list load is started from here.
        userService.integal(getNameTag(), new BaseHttpCallback<IntegralMainResp>() {
            @Override
            public void onSuccess(IntegralMainResp model) {
                super.onSuccess(model);
                // Point types are cached only when the response has at least one, so an empty list
                // leaves earlier cached types in place.
                if (model != null && model.getIntegralType() != null && model.getIntegralType().size() > 0) {
                    ApplicateConfig.setIntegralTypes(model.getIntegralType());
                }
                if (model != null) {
                    txt_total.setText(NumberUtils.getInstance().subZeroAndDot(model.getIntegral()));
                }
                // Without a month list, init is skipped and items keeps whatever it held before.
                if (model != null && model.getList() != null) {
                    init(model.getList());
                }
                // The first page load starts 500 ms after a successful summary, by which time init
                // has already settled year and month for loadData to read.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onRefresh();
                    }
                }, 500);

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or failure, so the adapter redraws either way.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Rebuilds the month choices from the server's month strings. It clears the existing list
     * object before replacing it, so any holder of the old reference sees it empty. Only the first
     * entry sets year and month, read by position: characters 0–3 are the year and everything from
     * index 5 is the month, so a month part "07" parses to 7. A string shorter than 5 characters
     * throws from substring, and non-digits throw NumberFormatException.
     */
    void init(List<IntegralMonthModel> list) {
        items.clear();
        if (list == null || list.size() == 0) {
            items = DaysUtls.init(null);
            return;
        }

        List<String> months = new ArrayList<>();
        String y = "";
        for (IntegralMonthModel l : list) {
            months.add(l.getMonth());
            // y stays empty only until the first entry is read, so later entries only add to
            // months.
            if (y.length() == 0) {
                y = l.getMonth().substring(0, 4);
                String m = l.getMonth().substring(5);
                year = Integer.parseInt(y);
                month = Integer.parseInt(m);
            }
        }

        txt_time.setText(MethodUtils.getString(R.string.year_month, year, month));
        // A null or empty list still goes through DaysUtls.init, with null in place of the month
        // list.
        items = DaysUtls.init(months);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_integral;
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        // Starts with no data; rows come only through the presenter's load results.
        return new IntegalAdapter(null);
    }

    @Override
    protected void initPresenter() {
        // Anonymous presenter that uses the fragment's startIndex and builds requests from the
        // fragment's current year and month.
        mPresenter = new BaseLoadMorePresenter<IntegalFragment, IntegralDetailModel>(mActivity, this) {
            @Override
            public int getStartIndex() {
                return IntegalFragment.this.startIndex;
            }

            @Override
            public void loadData(final PageReq pageReq) {
                super.loadData(pageReq);
                IntegalMonthReq req = new IntegalMonthReq();
                req.setPageNo(pageReq.getPageNo());
                req.setPageSize(pageReq.getPageSize());
                // Pads single-digit months so the request month has the form year-MM: 3 becomes
                // "03" and 11 stays "11".
                String m = month + "";
                if (m.length() == 1) {
                    m = "0" + month;
                }
                req.setMonth(year + "-" + m);

                LogUtils.d(req.getPageNo() + " " + req.getPageSize() + " " + req.getMonth());
                userService.integalList(getNameTag(), req, new BaseHttpCallback<IntegralMonthResp>() {
                    @Override
                    public void onSuccess(IntegralMonthResp model) {
                        super.onSuccess(model);
                        // An empty or missing page list is reported as loadFail(false, null)
                        // rather than as a success, on the first page and on later pages alike. A
                        // non-empty page passes the server's total count along for paging.
                        if (model != null && model.getList() != null && model.getList().size() > 0) {
                            List<IntegralDetailModel> list = model.getList();
                            int count = model.getCount();
                            loadSuccess(pageReq, list, count);
                            return;
                        }
                        loadFail(false, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Failures are reported only while the activity is alive. Any thrown error
                        // is shown with the timeout text, whatever its cause.
                        if (activityIsSurvive()) {
                            String error = getStr(R.string.timeout);
                            loadFail(true, error);
                        }
                    }

                    @Override
                    public void onHttpFail(int code, String data, String info) {
                        super.onHttpFail(code, data, info);
                        // For an HTTP failure, the server's info text is passed as the error
                        // message.
                        if (activityIsSurvive()) {
                            loadFail(true, info);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });

            }
        };
    }

    @Override
    protected boolean isSupportRefresh() {
        // Pull-to-refresh is off; reloads happen only through the onRefresh calls in initView and
        // selectTime.
        return false;
    }

    @Override
    protected void initToolbar(View view) {
        super.initToolbar(view);
        setBack();
    }

    /**
     * Zero-height, transparent dividers, so rows sit with no visible gap.
     */
    protected RecyclerView.ItemDecoration initItemDecoration() {
        return new HorizontalDividerItemDecoration.Builder(mActivity)
                .sizeProvider((position, parent) -> (int) MethodUtils.getDimension(R.dimen.dp_0))
                .colorProvider((position, parent) -> MethodUtils.getColor(R.color.transparent))
                .build();
    }

    /**
     * items holds the month choices built by init and shown by SelectMonthDialog. year and month
     * hold the month currently shown; loadData reads them at request time.
     */
    List<SecondDateItem> items = new ArrayList<>();
    int year, month;

    @OnClick({R.id.txt_time})
    public void selectTime(View view) {
        // Repeated taps within the double-click window are dropped, keyed by this view's id.
        if (ViewClickUtil.isFastDoubleClick(R.id.txt_time)) {
            return;
        }

        // The lambda parameters shadow the fields, so the fields are written through
        // IntegalFragment.this. Picking the month already shown does nothing; any other pick
        // updates the label and reloads the list from the start.
        new SelectMonthDialog(mActivity, items, (year, month) -> {
            if (IntegalFragment.this.year == year && IntegalFragment.this.month == month) {
            } else {
                LogUtils.d("year-month:" + year + "-" + month);
                IntegalFragment.this.year = year;
                IntegalFragment.this.month = month;
                txt_time.setText(MethodUtils.getString(R.string.year_month, year, month));
                onRefresh();
            }
        }).show();
    }
}
