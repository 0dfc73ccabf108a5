/*
 * Shows one detection card's personal and health details from a DetectionCardModel passed in the
 * arguments. Its edit menu item opens EditDetectionCardFragment for a result, then redraws the
 * views with the returned model.
 */
package com.health.view.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.health.base.fragment.BackFragment;
import com.health.manage.R;
import com.health.model.DetectionCardModel;
import com.utils.MethodUtils;
import com.utils.StringUtils;
import com.utils.ViewClickUtil;

public class DetectionCardDetailFragment extends BackFragment{
	/**姓名**/
	@BindView(R.id.txt_name)
	public TextView txt_name;
	/**性别年龄**/
	@BindView(R.id.txt_desc)
	public TextView txt_desc;
	/**体检卡号**/
	@BindView(R.id.txt_cardno_value)
	public TextView txt_cardno_value;
	/**身份证号**/
	@BindView(R.id.txt_idcard_value)
	public TextView txt_idcard_value;
	/**身高**/
	@BindView(R.id.txt_height_value)
	public TextView txt_height_value;
	/**体重**/
	@BindView(R.id.txt_weight_value)
	public TextView txt_weight_value;
	/**手机号码**/
	@BindView(R.id.txt_phone_value)
	public TextView txt_phone_value;
	/**紧急联系人姓名**/
	@BindView(R.id.txt_emer_contact_name)
	public TextView txt_emer_contact_name;
	/**紧急联系人手机号**/
	@BindView(R.id.txt_emer_contact_phone)
	public TextView txt_emer_contact_phone;
	/**既往病史**/
	@BindView(R.id.txt_medical_history_value)
	public TextView txt_medical_history_value;
	/**感兴趣需要检查的病或者症状**/
	@BindView(R.id.txt_interest_value)
	public TextView txt_interest_value;
	DetectionCardModel model;

	public static DetectionCardDetailFragment newInstance(DetectionCardModel model){
		Bundle bundle = new Bundle();
		DetectionCardDetailFragment fragment = new DetectionCardDetailFragment();
		fragment.setArguments(bundle);
		// The model is put after setArguments, which still works because the fragment keeps this
		// same Bundle object.
		bundle.putSerializable("data",model);
		return fragment;
	}

	@Override
	protected int getMenuLayoutResId() {
		return R.layout.menu_detection_card_detail;
	}

	@Override
	protected int getContentView() {
		return R.layout.fragment_detection_card_detail;
	}

	@Override
	protected void initView() {
		setTitle(R.string.detection_card_detail);
		// Without a model the screen goes straight back, so refreshData never sees a null model
		// here.
		model = (DetectionCardModel) mBundle.getSerializable("data");
		if(model == null) {
			backFragment(txt_name);
			return;
		}
		refreshData();
	}

	void refreshData(){
		txt_name.setText(model.getName());
		txt_desc.setText(MethodUtils.getString(R.string.detection_desc,model.getGenderStr(),model.getAge()));
		txt_cardno_value.setText(model.getHidIdNo());
		txt_idcard_value.setText(model.getHidIdNo());
		// Height and weight get fixed "cm" and "kg" suffixes, and an empty medical history or
		// interest list shows the none string instead of a blank.
		txt_height_value.setText(model.getStature() + "cm");
		txt_weight_value.setText(model.getWeight() + "kg");
		txt_phone_value.setText(model.getHidPhone());
		txt_emer_contact_name.setText(model.getUrgencyName());
		txt_emer_contact_phone.setText(model.getUrHidPhone());
		txt_medical_history_value.setText(StringUtils.isEmptyOrNull(model.getMedicalHistory()) ? getStr(R.string.string_none) : model.getMedicalHistory());
		txt_interest_value.setText(StringUtils.isEmptyOrNull(model.getInterests()) ? getStr(R.string.string_none) : model.getInterests());
	}



	/**
	 * Request code that ties the edit screen's result back to onFragmentResult.
	 */
	int EDIT_INFO = 1111;

	@Override
	protected void menuClick(View view) {
		// Rapid repeat taps on a menu item are ignored, and editing needs a loaded model.
		if(ViewClickUtil.isFastDoubleClick(view.getId())){
			return;
		}
		if(view.getId() == R.id.item_menu_edit){
			if(model == null)
				return;
			startForResult(EditDetectionCardFragment.newInstance(model),EDIT_INFO);
		}
	}


	@Override
	public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
		super.onFragmentResult(requestCode, resultCode, data);
		if(resultCode == RESULT_OK){
			if(EDIT_INFO == requestCode){
				// The returned model replaces the current one before the null check, so only a
				// non-null result is redrawn.
				model = (DetectionCardModel) data.getSerializable("data");
				if(model != null)
					refreshData();
			}
		}
	}
}
