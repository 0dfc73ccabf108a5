/*
 * Creates a DetectionCardModel record through a form, or edits one, then checks the required
 * fields and saves it with examinedSave. If the arguments contain "data", initView reads that
 * model, titles the screen for editing and fills the fields in refreshData. Otherwise it titles
 * the screen for adding and pre-fills the city from the current user. mProvinceCode holds the city
 * code, which comes from that prefill, from the loaded model or from the CityFragment result, and
 * saving is refused while it is empty. On the complete menu item, menuClick validates the fields
 * in a fixed order, maps the gender text to 1 or 2 and builds a new model that carries the old id
 * when editing. After a successful save it closes the screen and, only when editing, returns the
 * saved model as the fragment result.
 */
package com.health.view.me;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.health.base.fragment.BackFragment;
import com.health.library.base.util.LogUtils;
import com.health.manage.R;
import com.health.manage.WorkApp;
import com.health.model.DetectionCardModel;
import com.health.service.http.DealProgressAndToastHttpCallback;
import com.health.service.impl.UserServiceImpl;
import com.health.view.city.CityFragment;
import com.health.view.dialog.SelectSexDialog;
import com.utils.MethodUtils;
import com.utils.PDialogUtil;
import com.utils.StringUtils;
import com.utils.ViewClickUtil;

public class EditDetectionCardFragment extends BackFragment {
    /**
     * Request code given to startForResult for the city picker; onFragmentResult reads city data
     * only when the request code equals it.
     */
    private static final int SELECT_CITY = 1013;
    @BindView(R.id.txt_city_title)
    public TextView txt_city_title;
    @BindView(R.id.et_city)
    public TextView et_city;

    @BindView(R.id.txt_name_title)
    public TextView txt_name_title;
    @BindView(R.id.et_name)
    public EditText et_name;

    @BindView(R.id.txt_idcard_title)
    public TextView txt_idcard_title;
    @BindView(R.id.et_idcard)
    public EditText et_idcard;


    @BindView(R.id.txt_sex_title)
    public TextView txt_sex_title;
    @BindView(R.id.et_sex)
    public TextView et_sex;

    @BindView(R.id.txt_height_title)
    public TextView txt_height_title;
    @BindView(R.id.et_height)
    public EditText et_height;

    @BindView(R.id.txt_weight_title)
    public TextView txt_weight_title;
    @BindView(R.id.et_weight)
    public EditText et_weight;

    @BindView(R.id.txt_phone_title)
    public TextView txt_phone_title;
    @BindView(R.id.et_phone)
    public EditText et_phone;

    @BindView(R.id.txt_emer_contact_title)
    public TextView txt_emer_contact_title;
    @BindView(R.id.et_emer_contact_name)
    public EditText et_emer_contact_name;
    @BindView(R.id.et_emer_contact_phone)
    public EditText et_emer_contact_phone;

    @BindView(R.id.txt_medical_history_title)
    public TextView txt_medical_history_title;
    @BindView(R.id.et_medical_history)
    public EditText et_medical_history;
    @BindView(R.id.txt_medical_limit)
    public TextView txt_medical_limit;


    @BindView(R.id.txt_interest_title)
    public TextView txt_interest_title;
    @BindView(R.id.et_interest)
    public EditText et_interest;
    @BindView(R.id.txt_interest_limit)
    public TextView txt_interest_limit;
    /**
     * Set only when "data" is present; while it stays null, menuClick sends no id and returns no
     * result.
     */
    DetectionCardModel model;
    /**
     * Filled from the user's city code, the loaded model's city code or the picker result;
     * menuClick refuses to save while it is empty.
     */
    private String mProvinceCode;//城市编码

    UserServiceImpl async = new UserServiceImpl();

    /**
     * Puts the model under "data", which initView tests with containsKey to choose edit mode; the
     * no-argument factory omits the key, giving add mode.
     */
    public static EditDetectionCardFragment newInstance(DetectionCardModel detectionCardModel) {
        Bundle bundle = new Bundle();
        EditDetectionCardFragment fragment = new EditDetectionCardFragment();
        fragment.setArguments(bundle);
        bundle.putSerializable("data", detectionCardModel);
        return fragment;
    }
    public static EditDetectionCardFragment newInstance() {
        Bundle bundle = new Bundle();
        EditDetectionCardFragment fragment = new EditDetectionCardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void initView() {

        // Runs first in both branches, so the required markers, length filters and counter
        // watchers exist before refreshData sets any text.
        initUI();
        if (mBundle.containsKey("data")) {
            model = (DetectionCardModel) mBundle.getSerializable("data");
            setTitle(R.string.title_edit_detection_card);
            refreshData();
        } else {
            // In add mode no setText has run yet, so both counters start from the fields' current
            // trimmed length out of 240.
            txt_medical_limit.setText(MethodUtils.getString(R.string.edittext_number, et_medical_history.getText().toString().trim().length(), 240));
            txt_interest_limit.setText(MethodUtils.getString(R.string.edittext_number, et_interest.getText().toString().trim().length(), 240));
            setTitle(R.string.title_add_detection_card);
            // Pre-fills only when the logged-in user's city name is non-empty, and copies the city
            // code as well, so the city check in menuClick passes without opening the picker.
            if (!StringUtils.isEmptyOrNull(WorkApp.getUserMe().getCityName())) {
                et_city.setTextColor(MethodUtils.getColor(R.color.black));
                et_city.setText(WorkApp.getUserMe().getCityName());
                mProvinceCode = WorkApp.getUserMe().getCityCode();
            }
        }
    }

    void initUI() {
        useMustInput(txt_name_title);
        useMustInput(txt_idcard_title);
        useMustInput(txt_sex_title);
        useMustInput(txt_city_title);

        dealEditText(et_medical_history, txt_medical_limit, 240);
        dealEditText(et_interest, txt_interest_limit, 240);
    }

    //大部分需要在前面输入框后添加一个红色的*
    void useMustInput(TextView tv) {
        // The span covers index length+1 to length+2, which is only the "*" after the space; for
        // example "Name" (length 4) becomes "Name *" and only index 5 is coloured.
        String title = tv.getText().toString();
        int length = title.length();
        SpannableString spannableString = new SpannableString(title + " *");//在文字后添加 *号
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6047")), length + 1, length + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色
        tv.setText(spannableString);
    }

    //多行输入框输入多少字可用，设置多少字的提示
    void dealEditText(EditText et, TextView tv, int maxLength) {
        // setFilters replaces any filters from the layout with this single cap, so input stops at
        // maxLength and the counter cannot exceed it.
        InputFilter.LengthFilter filter = new InputFilter.LengthFilter(maxLength);
        InputFilter[] filters = {filter};
        et.setFilters(filters);
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Updates the counter on every change from the untrimmed length, for example "12"
                // against 240.
                tv.setText(MethodUtils.getString(R.string.edittext_number, s.length(), maxLength));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    void refreshData() {
        // If the "data" key holds no model, the screen closes instead of showing an empty edit
        // form.
        if (model == null) {
            backFragment(txt_city_title);//数据为空，直接结束
            return;
        }
        mProvinceCode = model.getCityCode();
        et_city.setText(model.getCityName());
        et_name.setText(model.getName());
        et_phone.setText(model.getPhone());
        et_idcard.setText(model.getIdNo());

        // Any value other than 2, including 0 or an unset value, is shown as the man string.
        int sex = model.getGender();//1男，2女
        et_sex.setText(getStr(sex == 2 ? R.string.string_woman : R.string.string_man));
        et_height.setText(model.getEditStature());
        et_weight.setText(model.getEditWeight());

        et_emer_contact_name.setText(model.getEditUrgencyName());
        et_emer_contact_phone.setText(model.getUrgencyPhone());

        // An empty value, or the localized "none" string that menuClick stores for a blank field,
        // becomes an empty field, so the placeholder word is not treated as content.
        if (StringUtils.isEmptyOrNull(model.getMedicalHistory()) || getStr(R.string.string_none).equals(model.getMedicalHistory())) {
            et_medical_history.setText("");
        } else {
            et_medical_history.setText(model.getMedicalHistory());
        }
        // Refreshes the counter from the trimmed text just set.
        txt_medical_limit.setText(MethodUtils.getString(R.string.edittext_number, et_medical_history.getText().toString().trim().length(), 240));

        if (StringUtils.isEmptyOrNull(model.getInterests()) || getStr(R.string.string_none).equals(model.getInterests())) {
            et_interest.setText("");
        } else {
            et_interest.setText(model.getInterests());
        }
        txt_interest_limit.setText(MethodUtils.getString(R.string.edittext_number, et_interest.getText().toString().trim().length(), 240));
    }

    @OnClick({R.id.et_city, R.id.et_sex})
    public void onViewClick(View view) {
        // Repeated fast taps on the same view are ignored, so the picker or the dialog opens only
        // once.
        if (ViewClickUtil.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.et_city:
                MethodUtils.hideSoft(mActivity, et_city);
                //选择城市
                Bundle bundle = new Bundle();
                bundle.putString("title", getStr(R.string.select_city));
                // The chosen city comes back through onFragmentResult under SELECT_CITY.
                startForResult(CityFragment.newInstance(bundle), SELECT_CITY);
                break;
            case R.id.et_sex:
                MethodUtils.hideSoft(mActivity, et_sex);
                // The chosen text is written straight into et_sex; menuClick later compares it
                // with the woman string to get the numeric gender.
                SelectSexDialog selectSexDialog = new SelectSexDialog(mActivity, new SelectSexDialog.OnActionClickListener() {
                    @Override
                    public void onSelect(String text) {
                        //选择性别
                        et_sex.setTextColor(MethodUtils.getColor(R.color.black));
                        et_sex.setText(text);
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                selectSexDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        LogUtils.i("==onFragmentResult " + "requestCode: " + requestCode + ", resultCode: " + resultCode);
        // A result without a bundle, such as a cancelled picker, leaves the current city in place.
        if (data == null) {
            return;
        }
        if (requestCode == SELECT_CITY) {
            String cityName = data.getString("cityName");//城市名称
            String cityCode = data.getString("cityCode");//城市编码
            // Both name and code must be non-empty; a partial result leaves et_city and
            // mProvinceCode unchanged.
            if (!TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(cityCode)) {
                et_city.setTextColor(MethodUtils.getColor(R.color.black));
                et_city.setText(cityName);
                mProvinceCode = cityCode;
            }
        }

    }


    @Override
    protected void menuClick(View view) {
        if (ViewClickUtil.isFastDoubleClick(view.getId())) {
            return;
        }
        if (view.getId() == R.id.item_menu_complete) {
            String name = et_name.getText().toString().trim();
            String phone = et_phone.getText().toString().trim();
            String idCard = et_idcard.getText().toString().trim();
            String sex = et_sex.getText().toString().trim();
            int numberSex = 1;//1男，2女
            String height = et_height.getText().toString().trim();
            String weight = et_weight.getText().toString().trim();
            String emergencyName = et_emer_contact_name.getText().toString().trim();
            String emergencyPhone = et_emer_contact_phone.getText().toString().trim();
            String medicalHistory = et_medical_history.getText().toString().trim();
            String interest = et_interest.getText().toString().trim();
            // Checks run in this order: city, name, ID card present, ID card length, sex. The
            // first failure shows its toast, reopens the keyboard on that field where it is a text
            // field, and stops the save.
            if (StringUtils.isEmptyOrNull(mProvinceCode)) {
                showToast(R.string.please_select_city);
                return;
            }
            if (StringUtils.isEmptyOrNull(name)) {
                showToast(R.string.please_input_name);
                MethodUtils.delayShowSoft(et_name);
                return;
            }
            if (StringUtils.isEmptyOrNull(idCard)) {
                showToast(R.string.input_idcard);
                MethodUtils.delayShowSoft(et_idcard);
                return;
            }
            // Only the length is checked: exactly 18 characters after trimming, with any
            // characters allowed.
            if (idCard.length() != 18) {
                showToast(R.string.please_input_id_card_right);
                MethodUtils.delayShowSoft(et_idcard);
                return;
            }
            if (StringUtils.isEmptyOrNull(sex)) {
                showToast(R.string.select_sex);
                return;
            }
            // Blank medical history and interests are saved as the localized "none" string, which
            // refreshData turns back into empty fields.
            if (StringUtils.isEmptyOrNull(medicalHistory)) {
                medicalHistory = getStr(R.string.string_none);
            }
            if (StringUtils.isEmptyOrNull(interest)) {
                interest = getStr(R.string.string_none);
            }
            if (StringUtils.isEmptyOrNull(medicalHistory)) {
                showToast(R.string.input_medical_history);
                MethodUtils.delayShowSoft(et_medical_history);
                return;
            }
            // Gender stays 1 unless the text equals the woman string exactly, which gives 2.
            if (getStr(R.string.string_woman).equals(sex)) {
                numberSex = 2;
            }
            PDialogUtil.startProgress(mActivity);
            DetectionCardModel detectionCardModel = new DetectionCardModel();
            // Only an edit copies the existing id; in add mode the id keeps the new model's
            // default.
            if (model != null) {
                detectionCardModel.setId(model.getId());
            }
            detectionCardModel.setCityCode(mProvinceCode);
            detectionCardModel.setName(name);
            detectionCardModel.setIdNo(idCard);
            detectionCardModel.setGender(numberSex);
            // Height and weight are sent as trimmed raw text, possibly empty, with no numeric
            // check.
            detectionCardModel.setStature(height);
            detectionCardModel.setWeight(weight);
            detectionCardModel.setPhone(phone);
            detectionCardModel.setUrgencyName(emergencyName);
            detectionCardModel.setUrgencyPhone(emergencyPhone);
            detectionCardModel.setMedicalHistory(medicalHistory);
            detectionCardModel.setInterests(interest);
            async.examinedSave(getNameTag(), detectionCardModel, new DealProgressAndToastHttpCallback<DetectionCardModel>(mActivity) {
                @Override
                public void onSuccess(DetectionCardModel resp) {
                    super.onSuccess(resp);
                    //保存就诊人成功
                    showToast(R.string.save_success);
                    backFragment(et_city);
                    // Only edit mode returns a result: the response under "data" with RESULT_OK,
                    // its city name replaced by the text shown in et_city; a null response is
                    // passed as null.
                    if (model != null) {
                        Bundle bundle = new Bundle();
                        if (resp != null) {
                            resp.setCityName(et_city.getText().toString());
                        }
                        bundle.putSerializable("data", resp);
                        setFragmentResult(RESULT_OK, bundle);
                    }
                }
            });
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_edit_detection_card;
    }

    @Override
    protected int getMenuLayoutResId() {
        return R.layout.menu_edit_detection_card;
    }


}
