/*
 * Withdrawal screen: it loads the user's income and withdrawal limits, fills the balance,
 * withdrawn, cash and fee views, and locks the form when the balance is under the single minimum
 * or the daily count is used up. Submitting checks the four input fields, builds a WithdrawReq and
 * asks for confirmation. Users with a pay password enter it on another screen, and its result
 * reaches withdraw through onFragmentResult. Users without one go to withdraw at once with -1.
 */
package com.health.view.me;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.health.base.fragment.BackFragment;
import com.health.manage.R;
import com.health.manage.WorkApp;
import com.health.model.req.WithdrawReq;
import com.health.model.resp.IncomeModel;
import com.health.service.http.BaseHttpCallback;
import com.health.service.http.DealProgressAndToastHttpCallback;
import com.health.service.impl.UserServiceImpl;
import com.health.view.dialog.ConfirmDialog;
import com.health.widget.dialog.DialogListener;
import com.utils.MethodUtils;
import com.utils.NumberUtils;
import com.utils.PDialogUtil;
import com.utils.StringUtils;
import com.utils.ViewClickUtil;

import java.math.BigDecimal;

public class CashFragment extends BackFragment{

	/**
	 * 提现信息
	 */
	private IncomeModel incomeModel;

	/**
	 * 提现姓名
	 */
	@BindView(R.id.et_name)
	public EditText et_name;

	/**
	 * 提交按钮
	 */
	@BindView(R.id.btn_submit)
	public Button btn_submit;

	/**
	 * 提现银行
	 */
	@BindView(R.id.et_bank)
	public EditText et_bank;

	/**
	 * 提现身份证号码
	 */
	@BindView(R.id.et_idcard)
	public EditText et_idcard;

	/**
	 * 手机号
	 */
	@BindView(R.id.et_phone)
	public EditText et_phone;

	/**
	 * 提现金额
	 */
	@BindView(R.id.cash)
	public TextView cash;

	/**
	 * 提现费用
	 */
	@BindView(R.id.fee)
	public TextView fee;

	//可提现金额
	@BindView(R.id.amount)
	TextView amount;

	//已提现金额
	@BindView(R.id.hascash)
	TextView hascash;

	//注意
	@BindView(R.id.tip)
	TextView tip;

	public static CashFragment newInstance() {
		Bundle bundle = new Bundle();
		CashFragment fragment = new CashFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected int getContentView() {
		return R.layout.fragment_cash;
	}

	@Override
	protected void initView() {
		setTitle("提现");
		getData();
	}

	/**
	 * 获取提现信息
	 */
	private void getData() {
		// Both failure branches stop the progress dialog and close the activity, since the screen
		// cannot work without income data.
		PDialogUtil.startProgress(mActivity);
		userService.income(getNameTag(),new BaseHttpCallback<IncomeModel>(){
			@Override
			public void onSuccess(IncomeModel model) {
				super.onSuccess(model);
				PDialogUtil.stopProgress();
				incomeModel=model;
				refreshData();
			}
			@Override
			public void onError(Throwable e) {
				super.onError(e);
				PDialogUtil.stopProgress();
				showToast(MethodUtils.getString(R.string.network_error));
				activityFinish();
			}
			@Override
			public void onHttpFail(int code, String data, String info) {
				super.onHttpFail(code, data, info);
				PDialogUtil.stopProgress();
				showToast(info);
				activityFinish();
			}
		});
	}

	/**
	 * 刷新布局
	 */
	private void refreshData() {
		amount.setText("￥"+incomeModel.getWithdrawable());
		hascash.setText("￥"+incomeModel.getWithdrawned());
		// max, min and withdrawable must parse as numbers, or new Float throws
		// NumberFormatException. Example with max 5000 and min 100: a balance of 6000 shows 5000;
		// 50 shows 0 with the tip and a locked form; 250 shows 250.
		String max =incomeModel.getPickConfig().getMax();
		String min =incomeModel.getPickConfig().getMin();
		String withdrawable=StringUtils.stringToKillZero(incomeModel.getWithdrawable());
		if(new Float(withdrawable)>new Float(max)){
			//大于最大值时，重置为最大值
			cash.setText(max);
		}else{
			if(new Float(withdrawable)<new Float(min)){
				//小于最小值时
				cash.setText("0");
				tip.setText("单次最小提现金额为"+min);
				tip.setVisibility(View.VISIBLE);
				//组件不可点击状态
				btn_submit.setEnabled(false);
				et_name.setEnabled(false);
				et_bank.setEnabled(false);
				et_idcard.setEnabled(false);
				et_phone.setEnabled(false);

			}else{
				//否则为可提现金额
				cash.setText(withdrawable);
			}
		}
		// Runs after the min/max choice and overrides it, zeroing the cash even for a valid
		// balance; hasTime equal to daily already counts as used up.
		if(incomeModel.getPickConfig().getHasTime()>=incomeModel.getPickConfig().getDaily()){
			//当日提现次数达到上限
			cash.setText("0");
			//点击按钮禁用
			btn_submit.setEnabled(false);
			//显示警告
			tip.setVisibility(View.VISIBLE);
			//输入框禁用
			et_name.setEnabled(false);
			et_bank.setEnabled(false);
			et_idcard.setEnabled(false);
			et_phone.setEnabled(false);
		}
		// Runs last so the button's final state follows the final cash text: a positive amount
		// enables it, zero disables it.
		setFeeAmount();
	}

	/**
	 * 设置收费
	 */
	private void setFeeAmount() {
		// The fee is the cash amount times the charge rate in BigDecimal, so decimals multiply
		// exactly: 200 × 0.006 gives 1.200 before stringToKillZero formats it. Empty or
		// non-positive amounts show a fee of 0 with submit disabled.
		String amount = cash.getText().toString();
		if(amount.length()==0){
			fee.setText("0");
			btn_submit.setEnabled(false);
		}else{
			//判断提现金额小于等于0
			if(new Float(amount) <= 0){
				fee.setText("0");
				btn_submit.setEnabled(false);
			}else{
				btn_submit.setEnabled(true);
				BigDecimal a = new BigDecimal(amount);
				BigDecimal b = new BigDecimal(incomeModel.getPickConfig().getCharge());
				amount = StringUtils.stringToKillZero(a.multiply(b).toPlainString());
				fee.setText(amount);
			}
		}
	}

	/**
	 * 提现请求
	 */
	WithdrawReq req;

	/**
	 * 输入支付密码的请求码
	 */
	int INPUT_PAY_PWD = 10002;

	private UserServiceImpl userService = new UserServiceImpl();

	@OnClick(R.id.btn_submit)
	public void submit() {
		if(ViewClickUtil.isFastDoubleClick(R.id.btn_submit)){
			return;
		}
		String name = et_name.getText().toString().trim();
		String bank = et_bank.getText().toString().trim();
		String idcard = et_idcard.getText().toString().trim();
		String phone = et_phone.getText().toString().trim();
		String amount = cash.getText().toString().trim();
		// Checks stop at the first failure, which shows a toast and opens the keyboard on that
		// field; the ID card must be exactly 18 characters and the phone must pass
		// StringUtils.isPhone.
		if(StringUtils.isEmptyOrNull(name)){
			showToast(R.string.input_name);
			MethodUtils.delayShowSoft(et_name);
			return;
		}
		if(StringUtils.isEmptyOrNull(bank)){
			showToast(R.string.please_right_withdraw_bank);
			MethodUtils.delayShowSoft(et_bank);
			return;
		}
		if(StringUtils.isEmptyOrNull(idcard) || idcard.length() != 18){
			showToast(R.string.please_input_id_card_right);
			MethodUtils.delayShowSoft(et_idcard);
			return;
		}
		if(StringUtils.isEmptyOrNull(phone) || !StringUtils.isPhone(phone)){
			showToast(R.string.please_right_withdraw_phone);
			MethodUtils.delayShowSoft(et_phone);
			return;
		}
		// Kept in a field because the withdrawal may run later from onFragmentResult, after the
		// password screen returns.
		req = new WithdrawReq();
		req.setName(name);
		req.setCardNo(bank);
		req.setIdNo(idcard);
		req.setPhone(phone);
		final ConfirmDialog confirmDialog = new ConfirmDialog(mActivity,
				getStr(R.string.please_confirm_account_title),
				MethodUtils.getString(R.string.please_confirm_account,
						NumberUtils.getInstance().subZeroAndDot(amount + ""),
						NumberUtils.getInstance().subZeroAndDot(incomeModel.getPickConfig().getMax() + ""),
						NumberUtils.getInstance().subZeroAndDot(fee.getText().toString() + "")),
				new DialogListener() {
					@Override
					public void confirm() {
						// Opens SetPayPwdFragment with type 4 under request code INPUT_PAY_PWD;
						// its answer returns through onFragmentResult.
						if(WorkApp.getUserMe().isHasPayPwd()){
							Bundle bundle = new Bundle();
							bundle.putString("title", getStr(R.string.withdraw));
							bundle.putInt("type", 4);
							SetPayPwdFragment fragment = SetPayPwdFragment.newInstance(bundle);
							startForResult(fragment, INPUT_PAY_PWD);
						}else{
							withdraw(-1);
						}
					}
					@Override
					public void cancel() {

					}
				});
		confirmDialog.show();
	}

	@Override
	public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
		super.onFragmentResult(requestCode, resultCode, data);
		// Only an OK result for INPUT_PAY_PWD withdraws; the password arrives as an int under
		// "pwd".
		if(requestCode == INPUT_PAY_PWD && resultCode == RESULT_OK){
			int pwd = data.getInt("pwd");
			withdraw(pwd);
		}
	}
/*
	* 发起提现
	* */
	public void withdraw(int pwd) {
		// -1 means no password, so req keeps no pwd; any other value is hashed as its decimal text
		// with upper-case SHA-1, e.g. 123456 hashes "123456".
		PDialogUtil.startProgress(mActivity);
		if (pwd != -1)
			req.setPwd(MethodUtils.string2Sha1AndUpper(pwd + ""));
		userService.toCashOut(getNameTag(), req, new DealProgressAndToastHttpCallback<Object>(mActivity) {
			@Override
			public void onSuccess(Object object) {
				super.onSuccess(object);
				// The reply may come after the screen is gone, so views are touched only while the
				// activity survives.
				if(!activityIsSurvive()){
					return;
				}
				//清除数据
				et_bank.setText("");
				et_phone.setText("");
				et_idcard.setText("");
				et_name.setText("");
				showToast(R.string.apply_withdraw_success);
				activityFinish();
			}
		});
	}


	@OnClick(R.id.to_record)
	public void toRecord() {
		start(WithdrawFragment.newInstance());
	}

}
