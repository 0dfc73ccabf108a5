/*
 * Shows a paged list of income-equity records for one month, filtered by one of three tabs.
 * newInstance stores the summary model in the arguments, and initView reads it back, sets the
 * current year and month and builds the month-picker items. The presenter's loadData reads the
 * shared selectId, year and month fields to build each request. So the tab handler and the month
 * dialog only change those fields and then call onRefresh. Results go to the list base class
 * through loadSuccess or loadFail.
 */
package com.health.view.me;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.adapter.EquityDetailAdapter;
import com.health.base.contact.ListContract;
import com.health.base.model.PageReq;
import com.health.base.presenter.BaseLoadMorePresenter;
import com.health.base.recycler.LoadMoreViewFragment;
import com.health.library.base.util.LogUtils;
import com.health.manage.R;
import com.health.model.EquityDetailModel;
import com.health.model.EquityMainModel;
import com.health.model.req.EquityDetailReq;
import com.health.model.resp.EquityDetailResp;
import com.health.service.http.BaseHttpCallback;
import com.health.service.impl.UserServiceImpl;
import com.health.view.days.DaysUtls;
import com.health.view.days.SecondDateItem;
import com.health.view.days.SelectMonthDialog;
import com.utils.MethodUtils;
import com.utils.ViewClickUtil;
import com.utils.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EquityDetailFragment extends LoadMoreViewFragment<EquityDetailAdapter,
        BaseLoadMorePresenter<EquityDetailFragment, EquityDetailModel>, EquityDetailModel>
        implements ListContract.IListLoadMoreView<EquityDetailModel> {
    /**
     * The model is stored under "data", the key initView reads back; the detail screen needs it
     * because the picker months come from it.
     */
    public static EquityDetailFragment newInstance(EquityMainModel equityMainModel) {
        Bundle args = new Bundle();
        args.putSerializable("data",equityMainModel);
        EquityDetailFragment fragment = new EquityDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    UserServiceImpl userService = new UserServiceImpl();
    EquityMainModel equityMainModel;

    /**
     * Holds the current month when the screen opens, 1-based because Calendar.MONTH counts from 0,
     * hence the +1. It changes only through the month dialog and is read by loadData for the
     * request month.
     */
    int year;
    int month;

    @BindView(R.id.txt_time)
    public TextView txt_time;

    @BindView(R.id.txt_exercise_ing)
    public TextView txt_exercise_ing;

    @BindView(R.id.txt_exercise_ed)
    public TextView txt_exercise_ed;

    @BindView(R.id.txt_add)
    public TextView txt_add;

    @BindView(R.id.view1)
    public View view1;
    @BindView(R.id.view2)
    public View view2;
    @BindView(R.id.view3)
    public View view3;

    /**
     * Picker items are built from the model's two month lists; selectTime offers usedItems on the
     * exchanged tab and useItems otherwise.
     */
    List<SecondDateItem> useItems = new ArrayList<>();
    List<SecondDateItem> usedItems = new ArrayList<>();
    List<String> useMonth = new ArrayList<>();
    List<String> usedMonth = new ArrayList<>();

    /**
     * Starts on txt_add, so the first load requests type 3.
     */
    int selectId = R.id.txt_add;
    @Override
    protected void initView() {
        // Assigned before super.initView(); the presenter's getStartIndex returns this field as
        // the first page number.
        startIndex = 1;
        super.initView();
        setTitle(R.string.income_equity_detail);
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH)+1;
        txt_time.setText(MethodUtils.getString(R.string.year_month,year,month));
        // initView requires the "data" argument: if it is missing, getSerializable returns null
        // and the next line throws. newInstance always supplies it.
        equityMainModel = (EquityMainModel) mBundle.getSerializable("data");
        useMonth = equityMainModel.getUseMonths();//可兑换时间
        usedMonth = equityMainModel.getUsedMonths();
        useItems = DaysUtls.init(useMonth);
        usedItems = DaysUtls.init(usedMonth);
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        return new EquityDetailAdapter(null);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new BaseLoadMorePresenter<EquityDetailFragment, EquityDetailModel>(mActivity, this) {
            @Override
            public int getStartIndex() {
                // Delegates to the fragment's field so paging starts from the value set in
                // initView.
                return EquityDetailFragment.this.startIndex;
            }
            @Override
            public void loadData(PageReq pageReq) {
                super.loadData(pageReq);
                int type = 3;//1:待兑换  2：已兑换 3：全部
                // Maps the selected tab to the request type; an id outside the three tabs keeps
                // the default 3.
                switch (selectId){
                    case R.id.txt_add:
                        type = 3;
                        break;
                    case R.id.txt_exercise_ed:
                        type = 2;
                        break;
                    case R.id.txt_exercise_ing:
                        type = 1;
                        break;
                }
                EquityDetailReq req = new EquityDetailReq();
                req.setType(type);
                req.setPageNo(pageReq.getPageNo());
                req.setPageSize(pageReq.getPageSize());
                // Pads single-digit months so the month is sent as year-MM, e.g. month 3 becomes
                // "03" while 11 stays "11".
                String monthStr = month+"";
                if((month+"").length() == 1){//月份
                    monthStr = "0"+monthStr;
                }
                req.setMonth(year+"-"+monthStr);
                // A copy is needed because type is reassigned in the switch, and the callback can
                // only capture an effectively final local.
                int finalType = type;
                userService.interestList(getNameTag(), req, new BaseHttpCallback<EquityDetailResp>() {
                    @Override
                    public void onSuccess(EquityDetailResp resp) {
                        super.onSuccess(resp);
                        // A null or empty page is reported as loadFail(false, null), the same as
                        // code -1 below, so an empty month gets no error text.
                        if(resp != null && resp.getList() != null && resp.getList().size() > 0){
                            ((EquityDetailAdapter)EquityDetailFragment.this.mAdapter).setType(finalType);
                            loadSuccess(pageReq,resp.getList(),resp.getCount());
                        }else {
                            loadFail(false,null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Skipped when the host activity is gone, so no list update reaches a dead
                        // screen.
                        if (EquityDetailFragment.this.activityIsSurvive()) {
                            String s = EquityDetailFragment.this.getStr(R.string.timeout);
                            loadFail(true,s);
                        }
                    }

                    @Override
                    public void onHttpFail(int code, String data, String info) {
                        super.onHttpFail(code, data, info);
                        if (EquityDetailFragment.this.activityIsSurvive()) {
                            // Code -1 is handled like an empty result; any other failure shows the
                            // server's info text.
                            if (code == -1) {
                                loadFail(false,null);
                                return;
                            }
                            loadFail(true,info);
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
    protected void initToolbar(View mRootView) {
        super.initToolbar(mRootView);
        this.setBack();
    }

    @Override
    protected RecyclerView.ItemDecoration initItemDecoration() {
        // Dividers use the dp_0 size and a transparent colour, so rows get no visible separator.
        return new HorizontalDividerItemDecoration.Builder(mActivity)
                .sizeProvider((position, parent) ->{
                    return (int)MethodUtils.getDimension(R.dimen.dp_0);
                })
                .colorProvider((position, parent) -> MethodUtils.getColor(R.color.transparent))
                .build();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_equity_detail;
    }

    @OnClick(R.id.txt_time)
    public void selectTime(View view){
        // Debounced per view id; the dialog lists the exchanged-tab months only when that tab is
        // selected.
        if (ViewClickUtil.isFastDoubleClick(R.id.txt_time)) return;
        SelectMonthDialog dialog = new SelectMonthDialog(mActivity, selectId == R.id.txt_exercise_ed ? usedItems : useItems, (y, m) -> {
            // Reloads only when the picked month differs, so confirming the same month causes no
            // refresh.
            if(year != y || month != m){
                LogUtils.d("year-month:" + y + "-" + m);
                year = y;
                month = m;
                txt_time.setText(MethodUtils.getString(R.string.year_month,year,month));
                onRefresh();
            }
        });
        dialog.show();
    }

    @OnClick({R.id.txt_add,R.id.txt_exercise_ed,R.id.txt_exercise_ing})
    public void onTabSelect(View view){
        if (ViewClickUtil.isFastDoubleClick(view.getId())) return;
        // Clicking the already selected tab does nothing, which avoids a duplicate reload.
        if(selectId == view.getId())return;
        selectId = view.getId();
        // Each branch gives the selected tab green 18sp text and its indicator view, and greys the
        // other two at 14sp. The month label is hidden only on the txt_add tab.
        switch (selectId){
            case R.id.txt_add:
                txt_add.setTextColor(MethodUtils.getColor(R.color.main_green));
                txt_exercise_ed.setTextColor(MethodUtils.getColor(R.color.warmGrey));
                txt_exercise_ing.setTextColor(MethodUtils.getColor(R.color.warmGrey));

                txt_add.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
                txt_exercise_ed.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                txt_exercise_ing.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);

                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                txt_time.setVisibility(View.GONE);

                break;
            case R.id.txt_exercise_ed:
                txt_add.setTextColor(MethodUtils.getColor(R.color.warmGrey));
                txt_exercise_ed.setTextColor(MethodUtils.getColor(R.color.main_green));
                txt_exercise_ing.setTextColor(MethodUtils.getColor(R.color.warmGrey));

                txt_add.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                txt_exercise_ed.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
                txt_exercise_ing.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);

                view1.setVisibility(View.GONE);
                view2.setVisibility(View.VISIBLE);
                view3.setVisibility(View.GONE);
                txt_time.setVisibility(View.VISIBLE);
                break;
            case R.id.txt_exercise_ing:
                txt_add.setTextColor(MethodUtils.getColor(R.color.warmGrey));
                txt_exercise_ed.setTextColor(MethodUtils.getColor(R.color.warmGrey));
                txt_exercise_ing.setTextColor(MethodUtils.getColor(R.color.main_green));

                txt_add.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                txt_exercise_ed.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                txt_exercise_ing.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);

                view1.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.VISIBLE);
                txt_time.setVisibility(View.VISIBLE);
                break;
        }
        // Reloads with the new type; the current year and month are still sent even when the month
        // label is hidden.
        onRefresh();
    }
}
