/*
 * Agent application form. The city field opens CityFragment for a result, and onFragmentResult
 * stores the chosen city and code and shows the name in black. The submit button checks the city,
 * then the name, then the phone, and stops at the first failure with a toast. When all three pass,
 * it only shows a success toast.
 */
package com.health.view.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.health.base.fragment.BackFragment;
import com.health.library.base.util.LogUtils;
import com.health.manage.R;
import com.health.view.city.CityFragment;
import com.utils.MethodUtils;
import com.utils.StringUtils;
import com.utils.ViewClickUtil;

/**
 * 填写代理申请资料
 */
public class AgentApplyFragment extends BackFragment {

    private static final int SELECT_CITY = 1013;

    @BindView(R.id.et_city)
    public TextView et_city;
    @BindView(R.id.et_name)
    public EditText et_name;
    @BindView(R.id.et_phone)
    public EditText et_phone;

    /**
     * Set only from a city-picker result, so submit fails the city check until one is picked.
     */
    String selectCity;
    private String mProvinceCode;

    public static AgentApplyFragment newInstance() {
        Bundle bundle = new Bundle();
        AgentApplyFragment fragment = new AgentApplyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        setTitle(R.string.title_agent_apply);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_agent_apply;
    }

    @OnClick({R.id.et_city,R.id.btn_submit})
    public void onViewClick(View view){
        // Rapid repeat taps on the same view id are ignored, so one burst opens the picker once.
        if(ViewClickUtil.isFastDoubleClick(view.getId())){
            return;
        }
        switch (view.getId()) {
            case R.id.et_city:
                //选择省份
                Bundle args = new Bundle();
                args.putString("title", getStr(R.string.select_agent_city));
                // SELECT_CITY tags this request so onFragmentResult can recognise the reply.
                startForResult(CityFragment.newInstance(args), SELECT_CITY);
                break;
            case R.id.btn_submit:
                //提交申请
                String name = et_name.getText().toString().trim();
                String phone = et_phone.getText().toString().trim();
                if(StringUtils.isEmptyOrNull(selectCity)){
                    showToast(R.string.please_select_city);
                    return;
                }
                if(StringUtils.isEmptyOrNull(name)){
                    showToast(R.string.please_input_name);
                    return;
                }
                // A phone must be non-empty and pass StringUtils.isPhone; either failure shows the
                // same toast.
                if(StringUtils.isEmptyOrNull(phone) || !StringUtils.isPhone(phone)){
                    showToast(R.string.please_input_phone);
                    return;
                }
                showToast("success");
                break;
            default:
                break;
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        LogUtils.i("==onFragmentResult requestCode: " + requestCode + ", resultCode: " + resultCode);
        // With no result data, the current selection stays as it was.
        if (data == null) {
            return;
        }
        if (requestCode == SELECT_CITY) {
            String cityName = data.getString("cityName");
            String cityCode = data.getString("cityCode");
            // Both name and code must be non-empty; otherwise the earlier choice, if any, is kept
            // unchanged.
            if(!TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(cityCode)){
                // The text turns black only once a city is actually set.
                et_city.setTextColor(MethodUtils.getColor(R.color.black));
                et_city.setText(cityName);
                selectCity = cityName;
                mProvinceCode = cityCode;
            }
        }
    }


}
