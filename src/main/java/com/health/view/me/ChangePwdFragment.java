/*
 * Password change screen: the new password must be 8 to 20 characters and equal its confirmation.
 * The old and new passwords are then sent as upper-case SHA-1 hashes through changePwd, and on
 * success a toast shows and the screen goes back.
 */
package com.health.view.me;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.health.base.fragment.BackFragment;
import com.health.base.model.NullResp;
import com.health.base.model.req.user.ChangePwdReq;
import com.health.manage.R;
import com.health.service.http.DealProgressAndToastHttpCallback;
import com.health.service.impl.UserServiceImpl;
import com.utils.MethodUtils;
import com.utils.PDialogUtil;
import com.utils.StringUtils;

public class ChangePwdFragment extends BackFragment{

	@BindView(R.id.olpwd)
	EditText olpwd;
	@BindView(R.id.password)
	EditText password;
	@BindView(R.id.passwordconfirm)
	EditText passwordconfirm;

	private UserServiceImpl userService = new UserServiceImpl();

	public static ChangePwdFragment newInstance(){
		return new ChangePwdFragment();
	}

	@Override
	protected int getContentView() {
		return R.layout.fragment_changepwd;
	}

	@Override
	protected void initView() {
		setTitle(getString(R.string.change_pwd));
		// Opens the keyboard on the old password field as soon as the view is ready.
		MethodUtils.delayShowSoft(olpwd);
	}


	@OnClick(R.id.change_pwd)
	public void clickChange(){
		String oldPassword = olpwd.getText().toString();
		String passwordStr = password.getText().toString();
		String passwordconfirmStr = passwordconfirm.getText().toString();
		// Length counts the untrimmed text, so spaces count: a 7-character entry fails, a
		// 20-character one passes.
		if (StringUtils.isEmptyOrNull(passwordStr) || passwordStr.length() < 8 || passwordStr.length() > 20) {
			showToast(getString(R.string.login_pwd_8));
			return;
		}
		if (!passwordStr.equals(passwordconfirmStr)) {
			showToast(getString(R.string.two_input_is_difference));
			return;
		}
		PDialogUtil.startProgress(mActivity);
		ChangePwdReq req=new ChangePwdReq();
		req.setoPwd(MethodUtils.string2Sha1AndUpper(oldPassword));
		req.setnPwd(MethodUtils.string2Sha1AndUpper(passwordStr));
		userService.changePwd(getNameTag(), req, new DealProgressAndToastHttpCallback<NullResp>(mActivity) {
			@Override
			public void onSuccess(NullResp nullResp) {
				super.onSuccess(nullResp);
				showToast(getString(R.string.string_modify_success));
				backFragment(olpwd);
			}
		});

	}


}
