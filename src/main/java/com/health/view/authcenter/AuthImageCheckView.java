/*
 * Custom layout that shows a click-the-image captcha and turns the user's taps into a request
 * object. setCodeRes supplies the server's captcha data plus account and type, clears earlier
 * taps, draws the decoded base64 image and makes the view visible. When the SortClickView reports
 * its taps through myListener, validCode packs them with the image's size into a
 * GetImageCodeTokenReq, hides the view and posts it as a sticky EventBus event. The close button
 * posts a sticky CloseImageCode instead, and tapping the failure text calls the retry callback.
 */
package com.health.view.authcenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.health.base.model.imagecode.CloseImageCode;
import com.health.base.model.imagecode.GetImageCodeTokenReq;
import com.health.base.model.imagecode.IndentifyRes;
import com.health.manage.R;
import com.health.manage.WorkApp;
import com.health.widget.SortClickView;
import com.health.widget.UICallBack;
import com.utils.DisplayUtil;
import com.utils.MethodUtils;
import com.utils.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AuthImageCheckView extends RelativeLayout {
    Context context;
    SortClickView img_image_code;
    TextView txt_content,txt_image_code_state;
    /**
     * Server captcha data; when it, its model or its base64 image is missing, initImageView shows
     * the failure text instead of the image.
     */
    IndentifyRes codeModelRes;
    private ImageView closeView;
    private String account;
    private String type;
    private UICallBack callBack;

    /**
     * Receives the taps once SortClickView reports them done; validCode walks the LinkedHashMap in
     * insertion order, so the points keep the order they were added in.
     */
    SortClickView.ClickLengthListener myListener = new SortClickView.ClickLengthListener() {
        @Override
        public void clickDone(LinkedHashMap<Integer, SortClickView.MyPoint> map) {
            super.clickDone(map);
            validCode(map);
        }
    };

    public AuthImageCheckView(Context context) {
        this(context, null);
    }

    public AuthImageCheckView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Needs to be set before the failure text is tapped, since that click calls it without a null
     * check.
     */
    public void setRetryCallBack(UICallBack uiCallBack){
        this.callBack = uiCallBack;
    }

    public void setCodeRes(IndentifyRes codeModelRes,String pAccount,String pType) {
        this.codeModelRes = codeModelRes;
        this.account = pAccount;
        this.type = pType;
        // Earlier taps are cleared before the new image is shown so they cannot be sent with it.
        img_image_code.removeAllData();
        initImageView();
        this.setVisibility(VISIBLE);
    }

    public void hideCloseView() {
        closeView.setVisibility(GONE);
    }

    private void initView(Context mContext) {
        this.context = mContext;
        View mView = LayoutInflater.from(mContext).inflate(R.layout.view_auth_indentify_click_code, null);
        txt_content = mView.findViewById(R.id.txt_content);
        img_image_code = mView.findViewById(R.id.img_image_code);
        txt_image_code_state = mView.findViewById(R.id.txt_image_code_state);
        closeView = mView.findViewById(R.id.close);


        this.closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
               // Sticky so the event is kept for a subscriber; AuthImageDialog removes it on
               // receipt and dismisses itself.
               EventBus.getDefault().postSticky(new CloseImageCode());
                AuthImageCheckView.this.setVisibility(GONE);
            }
        });

        // The failure text acts as the retry button; the dialog's retry callback ignores the empty
        // argument and requests a new image.
        txt_image_code_state.setOnClickListener(v -> {
           callBack.handleCallBack("");
        });

        addView(mView);
    }

    private void validCode(LinkedHashMap<Integer, SortClickView.MyPoint> map) {
        // No taps only shows a toast, and the view stays up for another try.
        if (map == null || map.entrySet().size() == 0) {
            MethodUtils.showToast(context, MethodUtils.getString(R.string.please_click_code));
            return;
        }

        GetImageCodeTokenReq codeTokenReq = new GetImageCodeTokenReq();
        codeTokenReq.setPhoneUUID(WorkApp.getUuid());
        // The listener is attached only after initImageView has checked codeModelRes, so it is set
        // whenever this runs.
        codeTokenReq.setCodeType(codeModelRes.getCodeType());
        codeTokenReq.setCaptchaType(type);
        codeTokenReq.setAccount(account);
        GetImageCodeTokenReq.CodeParamBean codeParamBean = new GetImageCodeTokenReq.CodeParamBean();
        codeParamBean.setPw(img_image_code.getWidth());
        codeParamBean.setPh(img_image_code.getHeight());
        List<GetImageCodeTokenReq.CodeParamBean.PPointBean> pointList = new ArrayList<>();
        for (Map.Entry<Integer, SortClickView.MyPoint> entry : map.entrySet()) {
            // Coordinates are cut to int, so a tap at 12.9 becomes 12.
            GetImageCodeTokenReq.CodeParamBean.PPointBean pPointBean = new GetImageCodeTokenReq.CodeParamBean.PPointBean((int) entry.getValue().x, (int) entry.getValue().y);
            pointList.add(pPointBean);
        }
        codeParamBean.setPPoint(pointList);
        codeTokenReq.setCodeParam(codeParamBean);
        // The view hides itself and shows again only when setCodeRes or its owner makes it
        // visible.
        this.setVisibility(GONE);
        // AuthImageDialog receives this on the main thread, removes the sticky copy and sends the
        // encoded points for checking.
        EventBus.getDefault().postSticky(codeTokenReq);
    }

    private void initImageView() {
        // Each failure path here returns before setListener, so no taps can be submitted for a
        // missing image.
        if (codeModelRes == null || codeModelRes.getCodeModel() == null || StringUtils.isEmptyOrNull(codeModelRes.getCodeModel().getBaseImg())) {
            txt_image_code_state.setVisibility(VISIBLE);
            txt_image_code_state.setText(R.string.get_code_fail);
            txt_content.setVisibility(GONE);
            img_image_code.setVisibility(GONE);
            return;
        }

        img_image_code.setAdjustViewBounds(true);

        img_image_code.setListener(myListener, codeModelRes.getCodeModel().getTextLenth());

        WindowManager wm2 = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metric = new DisplayMetrics();
        wm2.getDefaultDisplay().getMetrics(metric);
        // The image spans the screen width less 10dp on each side and is half as tall: on a
        // 1080-pixel screen where 10dp is 30 pixels, it is 1020 by 510.
        int max = metric.widthPixels;
        int padding = DisplayUtil.dip2px(context, 10);
        int widthed = max - padding * 2;
        ViewGroup.LayoutParams lp = img_image_code.getLayoutParams();
        lp.width = widthed;
        lp.height = (int) (widthed / 2.0);
        img_image_code.setLayoutParams(lp);
        txt_content.setText(codeModelRes.getCodeModel().getDes());
        try {
            Bitmap bitmap = MethodUtils.base64toBitmap(codeModelRes.getCodeModel().getBaseImg());
            if (bitmap != null) {
                txt_image_code_state.setVisibility(GONE);
                txt_content.setVisibility(VISIBLE);
                img_image_code.setVisibility(VISIBLE);
                img_image_code.setImageBitmap(bitmap);
            } else {
                txt_image_code_state.setVisibility(VISIBLE);
                txt_image_code_state.setText(R.string.get_code_fail);
                txt_content.setVisibility(GONE);
                img_image_code.setVisibility(GONE);
            }
        } catch (IOException e) {
            e.printStackTrace();
            txt_image_code_state.setVisibility(VISIBLE);
            txt_image_code_state.setText(R.string.get_code_fail);
            txt_content.setVisibility(GONE);
            img_image_code.setVisibility(GONE);
        } catch (Throwable e) {
            // show the failure state, then let the unexpected error propagate
            txt_image_code_state.setVisibility(VISIBLE);
            txt_image_code_state.setText(R.string.get_code_fail);
            img_image_code.setVisibility(GONE);
            txt_content.setVisibility(GONE);
            throw e;
        }
    }
}
