/*
 * Sends the text typed on the feedback screen to the server, together with the signed-in user's
 * nickname and id, then closes the screen on success. initView sets the page title and raises the
 * keyboard on the input. The submit handler checks the input, shows a progress dialog and makes
 * one request. Each outcome callback of that request ends the dialog and shows a message.
 */
package com.health.view.me;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.health.base.fragment.BackFragment;
import com.health.library.base.http.callback.HttpCallback;
import com.health.manage.R;
import com.health.manage.WorkApp;
import com.health.model.req.ContractUsReq;
import com.health.service.impl.UserServiceImpl;
import com.utils.MethodUtils;
import com.utils.PDialogUtil;
import com.utils.ViewClickUtil;

public class FeedBackFragment extends BackFragment
{

    @BindView(R.id.et_content)
    public EditText et_content;

    @Override
    protected void initView() {
        setTitle(R.string.string_feedback);
        MethodUtils.delayShowSoft(et_content);

    }

    /**
     * The arguments are an empty Bundle; the screen reads nothing from them.
     */
    public static FeedBackFragment newInstance() {
        Bundle args = new Bundle();

        FeedBackFragment fragment = new FeedBackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_feedback;
    }

    @OnClick(R.id.btn_submit)
    public void onViewClick() {
        // Taps that ViewClickUtil reports as a fast double click are ignored, before any input is
        // read.
        if (ViewClickUtil.isFastDoubleClick(R.id.btn_submit)) return;
        UserServiceImpl userService = new UserServiceImpl();
        String strContent = et_content.getText().toString();
        // Only zero length is rejected; text made only of spaces passes because it is not trimmed.
        if (strContent.length() == 0) {
            showToast(getStr(R.string.feedback_hint));
            return;
        }
        PDialogUtil.startProgress(mActivity);
        ContractUsReq contractUsReq = new ContractUsReq();
        contractUsReq.setContent(strContent);
        contractUsReq.setName(WorkApp.getUserMe().getCustomNickname());
        contractUsReq.setUserId(WorkApp.getUserMe().getUserId());
        userService.contractus(getNameTag(), contractUsReq, new HttpCallback() {
            // Left empty, so each outcome handler below stops the progress dialog itself.
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(Object data) {
                PDialogUtil.stopProgress();
                showToast(getStr(R.string.contract_upload_success));
                backFragment(et_content);
            }

            @Override
            public void onError(Throwable error) {
                PDialogUtil.stopProgress();
                showToast(getStr(R.string.timeout));
            }

            // Shows the server's own info text, so the message follows whatever the failed
            // response carries.
            @Override
            public void onHttpFail(int code, String data, String info) {
                showToast(info);
                PDialogUtil.stopProgress();
            }
        });
    }
}
