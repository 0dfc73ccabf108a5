/*
 * Shows the signed-in user's account details and lets the user edit them: avatar, nickname, phone,
 * city, user id and whether a payment password exists. Each time the fragment becomes visible it
 * paints from the cached user held by WorkApp, then asks the server for fresh user info and
 * repaints when the answer arrives. Nickname and avatar edits go through UserServiceImpl. On
 * success the cached UserModel is updated, stored back with WorkApp.setUserMe, and the screen is
 * redrawn by refreshData. Logout and account deletion both finish the activity, clear the session
 * with WorkApp.logout and post a sticky LogoutEvent. Progress dialogs are started in one method
 * and stopped in a later callback, so those calls must be kept paired when flows change.
 */
package com.health.view.me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.health.base.fragment.BackFragment;
import com.health.base.model.NullResp;
import com.health.base.model.db.UserModel;
import com.health.base.model.resp.user.ModifyReq;
import com.health.base.model.resp.user.UserHeaderResp;
import com.health.event.LogoutEvent;
import com.health.manage.R;
import com.health.manage.WorkApp;
import com.health.model.req.UpdateTokenReq;
import com.health.service.http.BaseHttpCallback;
import com.health.service.http.DealProgressAndToastHttpCallback;
import com.health.service.impl.UserServiceImpl;
import com.health.view.dialog.ConfirmDialog;
import com.health.widget.dialog.DialogListener;
import com.health.widget.dialog.EditInfoDialog;
import com.health.widget.dialog.InfoDialogListener;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.utils.CookieUtils;
import com.utils.MethodUtils;
import com.utils.PDialogUtil;
import com.utils.StringUtils;
import com.utils.ViewClickUtil;
import com.utils.media.CMImageUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyAccountFragment extends BackFragment {

    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.txt_nickname)
    TextView txt_nickname;
    @BindView(R.id.txt_email)
    TextView txt_email;
    @BindView(R.id.txt_pay_pwd)
    TextView txt_pay_pwd;
    @BindView(R.id.txt_phone)
    TextView txt_phone;
    @BindView(R.id.txt_city)
    TextView txt_city;
    @BindView(R.id.txt_userid)
    TextView txt_userid;

    /**
     * A single service instance is shared by every request on this screen, and each call passes
     * getNameTag() as its first argument.
     */
    private UserServiceImpl mUserService = new UserServiceImpl();
    /**
     * Built on the first nickname tap and then reused on later taps; the nickname passed to its
     * constructor is the one shown at that first tap.
     */
    private EditInfoDialog mDialog;
    /**
     * Holds the first image from the most recent accepted avatar pick.
     */
    private ImageItem imageItem;
    /**
     * Request code passed to the image picker and matched again in onActivityResult to recognise
     * its result.
     */
    final int SELECT_IMAGE = 10001;

    public static MyAccountFragment newInstatnce() {
        MyAccountFragment fragment = new MyAccountFragment();
        return fragment;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.title_user_info));
    }

    @Override
    public void onSupportVisible() {
        // The cached user is painted first so the screen fills at once, and getUserInfo then
        // overwrites it with the server copy. This runs on every return to this fragment,
        // including after a pushed fragment such as SetPayPwdFragment is popped.
        super.onSupportVisible();
        refreshData();
        getUserInfo();
    }

    /**
     * Reads every value from WorkApp.getUserMe. The avatar is loaded only when the head-image URL
     * is non-empty; otherwise the view keeps whatever it already shows.
     */
    private void refreshData() {
        UserModel my = WorkApp.getUserMe();
        txt_nickname.setText(WorkApp.getUserMe().getCustomNickname());
        if (!StringUtils.isEmptyOrNull(my.getCustomHeadimg())) {
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.avatar_default)
                    .placeholder(R.drawable.avatar_default)
                    .circleCrop();
            // The avatar request sends the cookie from CookieUtils as a Cookie header, so an
            // image on the app's own server is fetched with the session cookie.
            GlideUrl glideUrl = new GlideUrl(my.getCustomHeadimg(), new LazyHeaders.Builder()
                    .addHeader("Cookie", new CookieUtils().getCookie(my.getCustomHeadimg()))
                    .build());
            Glide.with(mActivity)
                    .load(glideUrl)
                    .apply(options)
                    .into(iv_header);
        }
        txt_phone.setText(my.getPhone());
        // A missing payment password shows red "not set" text, and an existing one shows a grey
        // hint. The click handler txt_pay_pwd branches on the same isHasPayPwd flag.
        if (!WorkApp.getUserMe().isHasPayPwd()) {
            txt_pay_pwd.setTextColor(MethodUtils.getColor(R.color.main_red));
            txt_pay_pwd.setText(R.string.no_set);
        } else {
            txt_pay_pwd.setTextColor(MethodUtils.getColor(R.color.warmGrey));
            txt_pay_pwd.setText(R.string.edit_hint_pwd);
        }

        txt_city.setText(my.getCityName());
        txt_userid.setText(WorkApp.getUserMe().getUserId());
    }

    @OnClick(R.id.iv_header)
    public void clickIcon() {
        // The picked images come back through onActivityResult under SELECT_IMAGE.
        Intent intent = new Intent(mActivity, ImageGridActivity.class);
        startActivityForResult(intent, SELECT_IMAGE);
    }

    @OnClick(R.id.image_copy_user_id)
    public void image_copy_user_id() {
        // Copies the trimmed text currently displayed in txt_userid rather than re-reading the
        // model.
        showToast(R.string.account_id_is_copy);
        MethodUtils.copyClipboard(mActivity, txt_userid.getText().toString().trim());
    }

    @OnClick(R.id.iv_nickname_modify)
    public void clickNickName() {
        // The dialog's confirm callback hands the typed text to modifyNickName, which does all
        // validation; cancel does nothing.
        if (mDialog == null) {
            mDialog = new EditInfoDialog(mActivity, txt_nickname.getText().toString(),
                    getStr(R.string.edit_nickname_title),
                    getStr(R.string.input_too_long),
                    getStr(R.string.input_too_long), new InfoDialogListener() {
                @Override
                public void confirm(String text) {
                    modifyNickName(text);
                }

                @Override
                public void cancel() {
                }
            });
        }
        mDialog.show();
    }

    @OnClick(R.id.txt_pwd_modify)
    public void txt_pwd_modify() {
        start(ChangePwdFragment.newInstance());
    }

    @OnClick(R.id.txt_pay_pwd)
    public void txt_pay_pwd() {
        // The bundle carries a title and a type code: 1 when no payment password exists and 2 when
        // one does.
        Bundle bundle = new Bundle();
        if (!WorkApp.getUserMe().isHasPayPwd()) {
            bundle.putString("title", getStr(R.string.set_pay_pwd));
            bundle.putInt("type",1);
            start(SetPayPwdFragment.newInstance(bundle));
        } else {
            bundle.putString("title", getStr(R.string.change_pay_pwd));
            bundle.putInt("type",2);

            start(SetPayPwdFragment.newInstance(bundle));
        }
    }

    @OnClick(R.id.txt_email_bind)
    public void txt_email_bind() {
        // Only shows a toast; no screen is opened.
        showToast("前往绑定邮箱");
    }

    @OnClick(R.id.txt_email_unbind)
    public void txt_email_unbind() {
        showToast("前往解绑邮箱");
    }

    @OnClick(R.id.txt_change_phone)
    public void txt_change_phone() {
        // Reuses InputRegAccountFragment with type code 3 and the phone-change title.
        Bundle bundle = new Bundle();
        bundle.putString("title", getStr(R.string.phone_change));
        bundle.putInt("type",3);
        start(InputRegAccountFragment.newInstance(bundle));
    }

    @OnClick(R.id.btn_logout_login)
    public void btn_exit() {
        // Only confirming runs requestLogout; cancel just closes the dialog.
        ConfirmDialog dialog = new ConfirmDialog(mActivity, null, getStr(R.string.exit_login_msg), new DialogListener() {
            @Override
            public void confirm() {
                requestLogout();
            }

            @Override
            public void cancel() {
            }
        }, true, getStr(R.string.string_ok));
        dialog.show();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_myaccount;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for SELECT_IMAGE with non-null data is handled. Any other request code, or
        // a result with no data, is ignored.
        if (requestCode == SELECT_IMAGE && data != null) {
            // 1004: result code of the image picker
            if (resultCode == 1004) {
                // The list stored under "extra_result_items" is cast without a type check.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                changeHeaderImager(images);
            }
        }
    }

    public void changeHeaderImager(ArrayList<ImageItem> images) {
        // Only the first image is used, and it must have a non-empty path. On the io thread the
        // image is turned into a 120x120 thumbnail, encoded to a string and recycled; the string
        // is then passed to updateHeaderImage on the main thread.
        if (images != null && images.size() != 0 && !StringUtils.isEmptyOrNull(images.get(0).path)) {
            imageItem = images.get(0);
            // This progress dialog is stopped by the failure branches of updateHeaderImage.
            PDialogUtil.startProgress(mActivity);
            Observable.just(imageItem)
                    .map(imageItem -> {
                        Bitmap bitmap = null;
                        try {
                            bitmap = CMImageUtils.getThumbImg(imageItem.path, 120, 120);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return bitmap;
                    })
                    .map(bitmap -> {
                        if (bitmap == null) {
                            return null;
                        }
                        String img = MethodUtils.bitmap2String(bitmap);
                        if (bitmap != null) {
                            // The bitmap is recycled after encoding because only the string
                            // travels downstream.
                            bitmap.recycle();
                        }
                        return img;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(String imageItem) {
                            updateHeaderImage(imageItem);
                        }
                    });
        } else {
            MethodUtils.showToast(mActivity, MethodUtils.getString(R.string.please_select_picture));
        }
    }

    private void updateHeaderImage(String filePath) {
        // The parameter holds the string from MethodUtils.bitmap2String, not a path. A null or
        // empty value stops the progress dialog and shows the failure toast without any request.
        if (StringUtils.isEmptyOrNull(filePath)) {
            PDialogUtil.stopProgress();
            showToast(MethodUtils.getString(R.string.update_image_fail));
            return;
        }
        ModifyReq req = new ModifyReq();
        req.setHeadImg(filePath);
        mUserService.updateHeadImg(getNameTag(), req, new BaseHttpCallback<UserHeaderResp>() {
            @Override
            public void onSuccess(UserHeaderResp model) {
                // Stores the head-image URL returned by the server in the cached user; refreshData
                // then loads it into iv_header through Glide.
                UserModel userMe = WorkApp.getUserMe();
                userMe.setCustomHeadimg(model.getCustomHeadimg());
                WorkApp.setUserMe(userMe);
                refreshData();
            }

            @Override
            public void onError(Throwable e) {
                showToast(R.string.timeout);
                PDialogUtil.stopProgress();
            }

            @Override
            public void onHttpFail(int code, String data, String info) {
                super.onHttpFail(code, data, info);
                showToast(info);
                PDialogUtil.stopProgress();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    ///拉取头像
    private void getHeadImg(String imgUrl) {
        // Whatever the outcome, onFinish chains to getUserInfo, which repaints the screen and
        // stops the progress dialog.
        mUserService.getHeadImg(getNameTag(), imgUrl, new BaseHttpCallback<NullResp>() {
            @Override
            public void onSuccess(NullResp model) {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onHttpFail(int code, String data, String info) {
                super.onHttpFail(code, data, info);
            }

            @Override
            public void onFinish() {
                getUserInfo();
            }
        });
    }

    private void getUserInfo() {
        // The whole cached user is replaced with the server model, but only when one is returned.
        // Failures toast either the timeout text or the server's info message.
        mUserService.getUserInfo(getNameTag(), new BaseHttpCallback<UserModel>() {
            @Override
            public void onSuccess(UserModel model) {
                if (model != null) {
                    WorkApp.setUserMe(model);
                    refreshData();
                }
            }

            @Override
            public void onError(Throwable e) {
                showToast(R.string.timeout);
            }

            @Override
            public void onHttpFail(int code, String data, String info) {
                super.onHttpFail(code, data, info);
                showToast(info);
            }

            @Override
            public void onFinish() {
                // Stops the progress dialog whatever the result, including one started by another
                // flow, such as the avatar upload.
                PDialogUtil.stopProgress();
            }
        });
    }

    public void modifyNickName(String text) {
        // Empty and over-long text is rejected before any progress dialog or request starts. The
        // length is the char count: "abcdefghij" (10) passes and "abcdefghijk" (11) is rejected.
        if (TextUtils.isEmpty(text)) {
            showToast(R.string.input_empty);
            return;
        }
        if (text.length() > 10) {
            showToast(R.string.input_too_long);
            return;
        }
        PDialogUtil.startProgress(mActivity);
        ModifyReq req = new ModifyReq();
        req.setCustomNickname(text);
        mUserService.updateUserName(getNameTag(), req, new BaseHttpCallback<NullResp>() {
            @Override
            public void onSuccess(NullResp model) {
                PDialogUtil.stopProgress();
                showToast(R.string.string_modify_success);
                //更新本地信息
                UserModel mUser = WorkApp.getUserMe();
                mUser.setCustomNickname(text);
                WorkApp.getUserMe().setCustomNickname(text);
                WorkApp.setUserMe(mUser);
                refreshData();
            }

            @Override
            public void onError(Throwable e) {
                showToast(R.string.timeout);
                PDialogUtil.stopProgress();
            }

            @Override
            public void onHttpFail(int code, String data, String info) {
                super.onHttpFail(code, data, info);
                showToast(info);
                PDialogUtil.stopProgress();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void requestLogout() {
        // The push token is cleared by sending UpdateTokenReq(null) with a null callback, so
        // logout is sent without waiting for that result.
        PDialogUtil.startProgress(mActivity);
        //解绑推送
        mUserService.updateToken(getNameTag(), new UpdateTokenReq(null), null);
        mUserService.logout(getNameTag(), new DealProgressAndToastHttpCallback<NullResp>(mActivity) {
            @Override
            public void onSuccess(NullResp o) {
                super.onSuccess(o);
            }

            @Override
            public void onFinish() {
                // Local cleanup sits in onFinish rather than onSuccess. The order is: finish the
                // activity, clear the session, then post a sticky event, which EventBus also
                // delivers to subscribers that register later.
                super.onFinish();
                activityFinish();
                WorkApp.logout();
                EventBus.getDefault().postSticky(new LogoutEvent(true));
            }
        });
    }

    /**
     * 注销账号
     */
    @OnClick(R.id.btn_logout_account)
    public void logoutAccount() {
        // A second tap that counts as a fast double click on this button is dropped before any
        // dialog opens.
        if (ViewClickUtil.isFastDoubleClick(R.id.btn_logout_account)) {
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(mActivity, getStr(R.string.logout_account_tip), new DialogListener() {
            @Override
            public void confirm() {
                PDialogUtil.startProgress(mActivity);
                // Unlike requestLogout, cleanup here runs only in onSuccess, so a failed deletion
                // leaves the user signed in.
                mUserService.cleanUser(getNameTag(), new DealProgressAndToastHttpCallback(mActivity) {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        showToast(R.string.logout_account_success);
                        activityFinish();
                        WorkApp.logout();
                        EventBus.getDefault().postSticky(new LogoutEvent(true));
                    }
                });
            }

            @Override
            public void cancel() {

            }
        });
        dialog.show();
    }
}
