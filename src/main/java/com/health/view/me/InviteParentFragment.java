/*
 * Lets the user see their inviter or, if they have none, enter an invite code. Each time the
 * screen becomes visible, refreshData redraws from the cached user. Submitting a code runs three
 * calls in order: check the code, save it to the profile, then fetch the user again. The fetched
 * user replaces the cache and the screen is redrawn. The progress dialog opened in checkCode is
 * closed once the new user info arrives.
 */
package com.health.view.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.health.base.fragment.BaseSupportFragment;
import com.health.base.model.NullResp;
import com.health.base.model.db.UserModel;
import com.health.base.model.req.user.CheckInviteReq;
import com.health.base.model.resp.user.ModifyReq;
import com.health.manage.R;
import com.health.manage.WorkApp;
import com.health.service.http.DealProgressAndToastHttpCallback;
import com.health.service.impl.UserServiceImpl;
import com.utils.CookieUtils;
import com.utils.MethodUtils;
import com.utils.PDialogUtil;
import com.utils.StringUtils;

public class InviteParentFragment extends BaseSupportFragment {
    public static InviteParentFragment newInstance() {
        return new InviteParentFragment();
    }

    @BindView(R.id.layout_input)
    View layout_input;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.inputcode)
    EditText inputcode;
    UserServiceImpl userService = new UserServiceImpl();

    @Override
    protected int getContentView() {
        return R.layout.fragment_invite_parent;
    }

    @Override
    protected void initView() {
        setTitle(getStr(R.string.invite_myup));
    }

    @Override
    protected void initToolbar(View view) {
        super.initToolbar(view);
        setBack();
    }

    @Override
    public void onSupportVisible() {
        // Redrawing on every visibility change means returning to this screen shows the latest
        // cached inviter.
        super.onSupportVisible();
        refreshData();
    }

    public void refreshData() {
        UserModel user = WorkApp.getUserMe();
        // An empty or null parent id means no inviter yet, so the code input is shown and the
        // keyboard is raised.
        if (StringUtils.isEmptyOrNull(user.getParentUserId())) {
            layout_input.setVisibility(View.VISIBLE);
            MethodUtils.delayShowSoft(inputcode);
            icon.setBackgroundResource(R.drawable.invite_parentnone);
        } else {
            layout_input.setVisibility(View.GONE);
            // Without an inviter avatar URL, the default avatar is set as the background.
            if (!StringUtils.isEmptyOrNull(user.getParentHeadImg())) {
                // The avatar request carries the stored cookie for its host in its Cookie header.
                // The default avatar is used as placeholder and on error.
                Glide.with(mActivity)
                        .load(new GlideUrl(user.getParentHeadImg(), new LazyHeaders.Builder()
                                .addHeader("Cookie", new CookieUtils().getCookie(user.getParentHeadImg())).build()))
                        .apply(new RequestOptions().error(R.drawable.avatar_default).placeholder(R.drawable.avatar_default).circleCrop())
                        .into(icon);
            } else {
                icon.setBackgroundResource(R.drawable.avatar_default);
            }

            name.setText(user.getParentNickname());
        }
    }

    @OnClick(R.id.submit)
    public void submit() {
        String code = inputcode.getText().toString();
        // Only an empty field is rejected; whitespace or any other text goes to the server check.
        if (code.length() == 0) {
            MethodUtils.showToast(mActivity, getStr(R.string.invite_upcode));
            return;
        }

        checkCode(code);
    }

    private void checkCode(final String code) {
        CheckInviteReq req = new CheckInviteReq();
        req.setInviteCode(code);
        // Stays open across all three calls and is stopped only in getUserInfo's success handler.
        PDialogUtil.startProgress(mActivity);
        userService.checkInvite(nameTag, req, new DealProgressAndToastHttpCallback<NullResp>(mActivity) {
            @Override
            public void onSuccess(NullResp model) {
                super.onSuccess(model);
                // The code is saved only after the server accepts it in this check.
                goBind(code);
            }
        });
    }

    private void goBind(final String code) {
        ModifyReq req = new ModifyReq();
        req.setInviteCode(code);
        // Saves the accepted code on the user's profile through a ModifyReq. On success it goes
        // straight to refetching the user without calling super.onSuccess.
        userService.updateUserName(getNameTag(), req, new DealProgressAndToastHttpCallback<NullResp>(mActivity) {
            @Override
            public void onSuccess(NullResp model) {
                getUserInfo();
            }
        });
    }

    private void getUserInfo() {
        userService.getUserInfo(getNameTag(), new DealProgressAndToastHttpCallback<UserModel>(mActivity) {
            @Override
            public void onSuccess(UserModel model) {
                // Closes the dialog opened in checkCode. A null model keeps the old cached user,
                // but the screen is still redrawn.
                PDialogUtil.stopProgress();
                if (model != null) {
                    WorkApp.setUserMe(model);
                }

                refreshData();
            }
        });
    }

}
