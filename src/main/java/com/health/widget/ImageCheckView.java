/*
 * Shows a tap-in-order picture captcha and turns the user's taps into a token request. setCodeRes
 * stores the challenge, account and captcha type. It clears any earlier taps, decodes the base64
 * image into a SortClickView sized to the screen, and makes the panel visible. Once SortClickView
 * has the number of taps the challenge asks for, it calls myListener. That builds a
 * GetImageCodeTokenReq with the tap points in click order, hides the panel and posts the request
 * as a sticky EventBus event. The close button posts a sticky CloseImageCode instead. If the
 * challenge is missing or its image won't decode, a failure message replaces the image.
 */
package com.health.widget;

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

import com.health.base.model.imagecode.CloseImageCode;
import com.health.base.model.imagecode.GetImageCodeTokenReq;
import com.health.base.model.imagecode.IndentifyRes;
import com.health.manage.R;
import com.health.manage.WorkApp;
import com.utils.DisplayUtil;
import com.utils.MethodUtils;
import com.utils.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ImageCheckView extends RelativeLayout{

    Context context;
    SortClickView img_image_code;
    TextView txt_content,txt_image_code_state;
    /**
     * Holds the current challenge. It is null until setCodeRes is first called, and validCode
     * reads its code type.
     */
    IndentifyRes codeModelRes;
    private ImageView closeView;
    private String account,type;

    public ImageCheckView(Context context) {
        this(context, null);
    }
    public ImageCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * The old taps are cleared before initImageView runs, so markers from a previous challenge
     * never appear over the new image.
     */
    public void setCodeRes(IndentifyRes codeModelRes,String account, String type) {
        this.codeModelRes = codeModelRes;
        this.account = account;
        this.type = type;
        img_image_code.removeAllData();
        initImageView();
        setVisibility(VISIBLE);
    }

    /**
     * Hides the close button, so the panel can only go away after the taps are submitted.
     */
    public void hideCloseView(){
        closeView.setVisibility(View.GONE);
    }

    private void initView(Context context){
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_indentify_click_code,null);
        txt_content = view.findViewById(R.id.txt_content);
        img_image_code = view.findViewById(R.id.img_image_code);
        txt_image_code_state = view.findViewById(R.id.txt_image_code_state);
        closeView = view.findViewById(R.id.close);
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting sticky means a subscriber that registers after this click still receives
                // the close event.
                EventBus.getDefault().postSticky(new CloseImageCode());
                setVisibility(GONE);
            }
        });

        addView(view);
    }

    /**
     * SortClickView calls this once when the tap count reaches the challenge's text length,
     * passing its live map of points.
     */
    SortClickView.ClickLengthListener myListener = new SortClickView.ClickLengthListener(){
        public void clickDone(LinkedHashMap<Integer, SortClickView.MyPoint> data){
            super.clickDone(data);
            validCode(data);

        }
    };

    /**
     * Null or empty data shows a toast instead of a request. Otherwise the points go out together
     * with the image view's current pixel width and height, which give the frame the coordinates
     * are measured in.
     */
    private void validCode(LinkedHashMap<Integer,SortClickView.MyPoint>data ){
        if (data!=null&&data.entrySet().size()!=0) {
            GetImageCodeTokenReq req = new GetImageCodeTokenReq();
            req.setPhoneUUID(WorkApp.getUuid());
            req.setCodeType(codeModelRes.getCodeType());
            req.setCaptchaType(type);
            req.setAccount(account);

            GetImageCodeTokenReq.CodeParamBean param = new GetImageCodeTokenReq.CodeParamBean();
            param.setPw(img_image_code.getWidth());
            param.setPh(img_image_code.getHeight());

            List<GetImageCodeTokenReq.CodeParamBean.PPointBean> cplist = new ArrayList<>();
            for (Map.Entry<Integer, SortClickView.MyPoint> entry : data.entrySet()) {
                // The cast truncates toward zero, so a tap at (12.8, 40.3) is sent as (12, 40).
                cplist.add(new GetImageCodeTokenReq.CodeParamBean.PPointBean((int) entry.getValue().x, (int) entry.getValue().y));
            }

            param.setPPoint(cplist);
            req.setCodeParam(param);
            // The panel is hidden before the sticky post, so a handler reacting to the request
            // sees the captcha already gone.
            setVisibility(GONE);
            EventBus.getDefault().postSticky(req);
        } else {
            MethodUtils.showToast(context,MethodUtils.getString(R.string.please_click_code));
        }

    }



    private void initImageView(){
        if (codeModelRes!=null&&codeModelRes.getCodeModel()!=null&&!StringUtils.isEmptyOrNull(codeModelRes.getCodeModel().getBaseImg())) {
            Bitmap bitmap = null;
            img_image_code.setAdjustViewBounds(true);
            // The challenge's text length becomes the required tap count, so the listener fires
            // after exactly that many markers.
            img_image_code.setListener(myListener,codeModelRes.getCodeModel().getTextLenth());
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics outMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(outMetrics);
                // The width is the screen width less 10dp on each side. For example, if dip2px(10)
                // gives 30 on a 1080px screen, the width is 1080 - 60 = 1020.
                int wid = (int) ((outMetrics.widthPixels - DisplayUtil.dip2px(context, 10) * 2));
                ViewGroup.LayoutParams para = img_image_code.getLayoutParams();
                para.width = wid;
                // The image box is kept at 2:1, so that 1020px width gives a 510px height.
                para.height = (int) (wid / 2.0);
                img_image_code.setLayoutParams(para);

                txt_content.setText(codeModelRes.getCodeModel().getDes());

                try {
                    // An IOException leaves bitmap null, and the finally block then shows the
                    // failure state. The same happens if decoding simply returns null.
                    bitmap = MethodUtils.base64toBitmap(codeModelRes.getCodeModel().getBaseImg());
                }catch (IOException e){
                    e.printStackTrace();
                }finally {
                    if (bitmap != null) {
                        txt_image_code_state.setVisibility(GONE);
                        txt_content.setVisibility(VISIBLE);
                        img_image_code.setVisibility(VISIBLE);
                        img_image_code.setImageBitmap(bitmap);
                    }else {
                        txt_image_code_state.setVisibility(VISIBLE);
                        txt_image_code_state.setText(R.string.get_code_fail);
                        img_image_code.setVisibility(GONE);
                        txt_content.setVisibility(GONE);
                    }
                }
        }else {
            txt_image_code_state.setVisibility(VISIBLE);
            txt_image_code_state.setText(R.string.get_code_fail);
            txt_content.setVisibility(GONE);
            img_image_code.setVisibility(GONE);
        }
    }
}
