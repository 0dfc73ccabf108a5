/*
 * Shows the user's referral code and a QR code of an invite link that carries a fixed code and the
 * referral code. The bitmap is built once per instance and recycled in onDestroy. The share button
 * asks for storage permissions, screenshots layout_invite into SAVE_DIR, and passes the saved
 * file's path to the share helper. Other taps open the inviter screen or the invite overview.
 */
package com.health.view.me;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.health.base.fragment.BackFragment;
import com.health.manage.R;
import com.health.manage.WorkApp;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.utils.MethodUtils;
import com.utils.ScreenShotUtil;
import com.utils.ViewClickUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import io.reactivex.functions.Consumer;

public class InviteFriendFragment extends BackFragment {
    /**
     * Built once when the class loads, from the external storage root plus a fixed DCIM subfolder.
     */
    public static final String SAVE_DIR = Environment.getExternalStorageDirectory() + "/DCIM/Health";

    public static InviteFriendFragment newInstance() {
        Bundle args = new Bundle();
        InviteFriendFragment fragment = new InviteFriendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_invite;
    }

    @BindView(R.id.layout_invite)
    public ConstraintLayout layout_invite;
    @BindView(R.id.txt_invite_title)
    public TextView txt_invite_title;
    @BindView(R.id.image_code)
    public ImageView image_code;

    /**
     * Sent as the code query parameter, with the user's referral code as icode.
     */
    String bitdiskCode = "HEALTH001";

    @Override
    protected void initView() {
        setTitle(R.string.invite_title);
        txt_invite_title.setText(MethodUtils.getString(R.string.my_invite_code, WorkApp.getUserMe().getReferralCode()));
        getBitMap();
    }

    String url;
    Bitmap bitmap;

    private void getBitMap() {
        // A bitmap already built for this instance is reused instead of encoded again.
        if (this.bitmap != null) {
            return;
        }

        url = String.format("https://www.invite-portal.example/register.html?code=%s&icode=%s", bitdiskCode, WorkApp.getUserMe().getReferralCode());
        // The QR image is a 60 dp square converted to pixels, passed with a null fourth argument.
        bitmap = CodeUtils.createImage(url, MethodUtils.dp2px(WorkApp.workApp, 60), MethodUtils.dp2px(WorkApp.workApp, 60), null);
        image_code.setImageBitmap(bitmap);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // recycle frees the pixel memory, and the null field lets getBitMap encode the code again
        // if it is called later.
        if (bitmap != null) {
            bitmap.recycle();
        }
        bitmap = null;
    }

    private void toInvitePermission() {
        RxPermissions rxPermissions = new RxPermissions(mActivity);
        // request emits once for both permissions together, so goInvite runs once when both are
        // granted.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                // If either permission is refused, nothing happens and no message is shown.
                if (granted) {
                    // 用户已经同意该权限
                    goInvite();
                }
            }
        });
    }

    private void goInvite() {
        // Each file name ends in the current time in milliseconds, so every share writes a new
        // file instead of overwriting one. A failed capture does nothing.
        new ScreenShotUtil.Builder(mActivity, layout_invite)
                .setDir(SAVE_DIR)//注意sd卡的权限
                .setName(getStr(R.string.app_name) + "_" + System.currentTimeMillis())
                .setConfig(Bitmap.Config.ARGB_8888)
                .build()
                .setOnListener(new ScreenShotUtil.OnListener() {
                    @Override
                    public void success(String path) {
                        MethodUtils.shareImage(mActivity, path);
                    }

                    @Override
                    public void fail() {
                    }
                });

    }

    @OnClick({R.id.btn_share, R.id.txt_my_invite_people})
    public void onViewClick(View view) {
        // Drops repeated taps on the same button within the double-click window.
        if (ViewClickUtil.isFastDoubleClick(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.txt_my_invite_people:
                start(InviteParentFragment.newInstance());
                break;

            case R.id.btn_share:
                toInvitePermission();
                break;
        }
    }

    /**
     * Menu layout whose clicks arrive in menuClick.
     */
    protected int getMenuLayoutResId() {
        return R.layout.menu_invite_friend;
    }

    @Override
    protected void menuClick(View view) {
        super.menuClick(view);
        if (ViewClickUtil.isFastDoubleClick(view.getId())) {
            return;
        }

        // Every menu click opens the invite overview, whichever menu view was tapped.
        start(MyInviteMainFragment.newInstance());
    }
}
