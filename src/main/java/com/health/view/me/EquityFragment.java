/*
 * Shows the user's income-equity summary inside a web-based fragment. Each time the fragment
 * becomes visible, loadData fetches the summary model. setUI fills the six figures from it, and
 * errorInfo fills placeholders when the fetch fails or returns nothing. The model is kept in a
 * field that the tip icons and the detail link read; until a fetch succeeds, those handlers do
 * nothing or show a toast. The detail link passes the model on to EquityDetailFragment.
 */
package com.health.view.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.health.base.fragment.BaseWebFragment;
import com.health.manage.R;
import com.health.model.EquityMainModel;
import com.health.service.http.BaseHttpCallback;
import com.health.service.impl.UserServiceImpl;
import com.health.view.dialog.AllIncomeDialog;
import com.health.view.dialog.ToEnterAccountDialog;
import com.utils.MethodUtils;
import com.utils.NumberUtils;
import com.utils.ViewClickUtil;

public class EquityFragment extends BaseWebFragment{
    public static EquityFragment newInstance() {
        Bundle args = new Bundle();
        // A relative page path, passed as the "url" argument for the web base class.
        String url = "wellbing/index.html#/store-sp";
        args.putString("url",url);
        EquityFragment fragment = new EquityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    UserServiceImpl userService = new UserServiceImpl();

    @BindView(R.id.txt_can_exercise_value)
    public TextView txt_can_exercise_value;

    @BindView(R.id.txt_all)
    public TextView txt_all;//累计总收益权益

    @BindView(R.id.txt_exercise_ed)
    public TextView txt_exercise_ed;//已兑换收益权益

    @BindView(R.id.txt_to_enter_account)
    public TextView txt_to_enter_account;//待入账收益权益

    @BindView(R.id.txt_exercise_ing)
    public TextView txt_exercise_ing;//待兑换收益权益

    @BindView(R.id.txt_direct_drive_ratio)
    public TextView txt_direct_drive_ratio;//直推拆分比例

    EquityMainModel equityMainModel;

    @Override
    protected void initView() {
        super.initView();
        // The title view may be absent, so it is only shown and set when present.
        if(mTxtTitle != null){
            mTxtTitle.setVisibility(View.VISIBLE);
            mTxtTitle.setText(R.string.me_equity);
        }
    }

    /**
     * Left empty, so title calls routed here leave the fixed title from initView in place.
     */
    @Override
    protected void setTitle(String title, boolean showBack) {

    }

    @Override
    protected int getMenuLayoutResId() {
        return 0;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_equity;
    }

    @Override
    public void onSupportVisible() {
        // Reloads every time the fragment becomes visible, not only the first time.
        super.onSupportVisible();
        loadData();
    }
    private void loadData(){
        userService.interest(getNameTag(), new BaseHttpCallback<EquityMainModel>() {
            @Override
            public void onSuccess(EquityMainModel equityMainModel) {
                super.onSuccess(equityMainModel);
                // Stored before the liveness check, so the tip and detail handlers can use it even
                // when the UI was not updated.
                EquityFragment.this.equityMainModel = equityMainModel;
                if (activityIsSurvive()) {
                    setUI();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (activityIsSurvive()) {
                    // Both failure paths reset the figures to placeholders before the toast. The
                    // network-error path shows the timeout text and the HTTP-fail path shows the
                    // server's info.
                    errorInfo();
                    showToast(R.string.timeout);
                }
            }

            @Override
            public void onHttpFail(int code, String data, String info) {
                super.onHttpFail(code, data, info);
                if (activityIsSurvive()) {
                    errorInfo();
                    showToast(info);
                }
            }
        });
    }

    void errorInfo(){
        // Any exception while filling the views is printed and swallowed, leaving the remaining
        // fields unchanged.
        try {
            MethodUtils.setIncomeFormat("0",txt_can_exercise_value,"");
            txt_all.setText(MethodUtils.getString(R.string.all_equity,getStr(R.string.string_normal)));//累计总收益权益
            txt_exercise_ed.setText(MethodUtils.getString(R.string.exercise_ed_equity,getStr(R.string.string_normal)));//已兑换收益权益
            txt_to_enter_account.setText(MethodUtils.getString(R.string.to_enter_equity,getStr(R.string.string_normal)));//待入账收益权益
            txt_exercise_ing.setText(MethodUtils.getString(R.string.exercise_ing_equity,getStr(R.string.string_normal)));//待兑换收益权益
            txt_direct_drive_ratio.setText(MethodUtils.getString(R.string.direct_drive_equity,getStr(R.string.string_normal)));//直推拆分比例
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void setUI(){
        // A successful call with no body is treated like a failure.
        if(equityMainModel == null){
            showToast(R.string.timeout);
            errorInfo();
            return;
        }
        double canExerciseMoney = 0;
        // A missing or unparseable interest value leaves the amount at 0; for example, a null
        // string makes parseDouble throw NullPointerException, and 0 is shown.
        try {
            canExerciseMoney = Double.parseDouble(equityMainModel.getInterest());//可兑换总额
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodUtils.setIncomeFormat(canExerciseMoney,txt_can_exercise_value,"");

        // Each line formats one model value into its string resource; only the amount above goes
        // through setIncomeFormat.
        txt_all.setText(MethodUtils.getString(R.string.all_equity,NumberUtils.getInstance().subZeroAndDot(equityMainModel.getIncomeInterest())));//累计总收益权益
        txt_exercise_ed.setText(MethodUtils.getString(R.string.exercise_ed_equity,   NumberUtils.getInstance().subZeroAndDot(equityMainModel.getUsedInterest())   ));//已兑换收益权益
        txt_to_enter_account.setText(MethodUtils.getString(R.string.to_enter_equity,NumberUtils.getInstance().subZeroAndDot(equityMainModel.getNoRecorded())     ));//待入账收益权益
        txt_exercise_ing.setText(MethodUtils.getString(R.string.exercise_ing_equity, NumberUtils.getInstance().subZeroAndDot(equityMainModel.getUseInterest())    ));//待兑换收益权益
        txt_direct_drive_ratio.setText(MethodUtils.getString(R.string.direct_drive_equity, NumberUtils.getInstance().subZeroAndDot(equityMainModel.getRecommendRate())));//直推拆分比例
    }

    @OnClick({R.id.image_tip})
    public void image_tip(){
        if (ViewClickUtil.isFastDoubleClick(R.id.image_tip)) return;
        // Ignored silently until data has loaded, unlike txt_detail, which shows a toast.
        if(equityMainModel == null){
            return;
        }
        //待入账收益权益
        ToEnterAccountDialog dialog = new ToEnterAccountDialog(mActivity,
                equityMainModel.getNoRecorded(),
                equityMainModel.getCircleNoRecorded(),
                equityMainModel.getAgencyNoRecorded(),
                equityMainModel.getRecommendNoRecorded()
                );
        dialog.show();
    }

    @OnClick({R.id.image_tip3})
    public void image_tip3(){
        if (ViewClickUtil.isFastDoubleClick(R.id.image_tip3)) return;
        if(equityMainModel == null){
            return;
        }
        //累计收益权益
        AllIncomeDialog dialog = new AllIncomeDialog(mActivity,
                equityMainModel.getIncomeInterest(),
                equityMainModel.getCircleNoRecorded(),
                equityMainModel.getAgencyNoRecorded(),
                equityMainModel.getRecommendNoRecorded());
        dialog.show();
    }

    @OnClick({R.id.image_tip2})
    public void image_tip2(){//问号
        if (ViewClickUtil.isFastDoubleClick(R.id.image_tip2)) return;
        // Opens the question page in a new web fragment; this does not need loaded data.
        start(BaseWebFragment.newInstance("https://www.health-app.example/view/file/user_power_question.html"));
    }

    @OnClick(R.id.txt_detail)
    public void txt_detail(){
        if (ViewClickUtil.isFastDoubleClick(R.id.txt_detail)) return;
        // The detail screen reads its month lists from this model, so it is not opened without
        // one.
        if(equityMainModel == null){
            showToast(R.string.data_is_exception_retry);
            return;
        }

        start(EquityDetailFragment.newInstance(equityMainModel));
    }

    @Override
    public boolean closeNav() {
        return false;
    }
}
