package com.health.view.study;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.health.manage.R;
import com.health.model.resp.study.PromotionModel;
import com.health.model.resp.study.PromotionResult;
import com.health.model.resp.study.PromotionToGetModel;
import com.health.service.http.DealProgressAndToastHttpCallback;
import com.health.service.impl.UserServiceImpl;
import com.utils.CookieUtils;
import com.utils.MethodUtils;
import com.utils.StringUtils;

/**
 * 活动详情
 */
public class PromotionDetailFragment extends BackFragment {

    @BindView(R.id.txt_title1)
    TextView txt_title1;
    @BindView(R.id.txt_content)
    TextView txt_content;
    @BindView(R.id.txt_explain)
    TextView txt_explain;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.promotionbg)
    ImageView promotionbg;

    /**
     * Set by refreshDatas from the arguments; clickBtn does nothing while it is still null.
     */
    private PromotionModel promotionModel;

    /**
     * Service used for the promotionToGet and promotionGetPraize requests.
     */
    UserServiceImpl userService = new UserServiceImpl();

    /**
     * The model is stored under key "data" as a Serializable; refreshDatas reads the same key back
     * from mBundle.
     */
    public static PromotionDetailFragment newInstance(PromotionModel model) {
        Bundle args = new Bundle();
        args.putSerializable("data",model);
        PromotionDetailFragment fragment = new PromotionDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        setTitle(MethodUtils.getString(R.string.promotion_detail));
        // Called once from initView, where the bound views it writes to are already available.
        refreshDatas();
    }

    @Override
    protected void initToolbar(View view) {
        super.initToolbar(view);
        setBack();
    }

    @OnClick(R.id.btn)
    public void clickBtn(){
        if(promotionModel==null) return ;
        // The choice rests on the counts alone: equal joinTime and time means claim, otherwise
        // start the task. States that refreshDatas disabled (ended, claimed, or done without
        // end-time claiming) cannot be clicked into this method.
        if(promotionModel.getJoinTime() == promotionModel.getTime()){
            //去领奖
            toGetPraize();
        }else{
            //去做
            toDo();
        }
    }

    private void refreshDatas(){
        promotionModel = (PromotionModel) mBundle.getSerializable("data");
        txt_title1.setText(promotionModel.getName());
        txt_content.setText(promotionModel.getDes());
        txt_explain.setText(promotionModel.getExplain());
        // The image is requested with its host's cookie header, and promotionbg serves as
        // placeholder and error image. When img is empty or null nothing is loaded and the
        // layout's own image stays.
        if(!StringUtils.isEmptyOrNull(promotionModel.getImg())){
            GlideUrl glideUrl = new GlideUrl(promotionModel.getImg(), new LazyHeaders.Builder()
                    .addHeader("Cookie",new CookieUtils().getCookie(promotionModel.getImg()))
                    .build());
            RequestOptions options = new RequestOptions().error(R.drawable.promotionbg).placeholder(R.drawable.promotionbg);
            Glide.with(mActivity).load(glideUrl).apply(options).into(promotionbg);
        }

        // Same label rules as PromotionAdapter, but each state also sets enabled. Ended,
        // already-claimed and done-without-end-claiming states are disabled, while claimable and
        // in-progress states stay enabled. The path field is not read here, so progress always
        // shows joinTime/time.
        if(promotionModel.getIsOver() == 0){
            if(promotionModel.getOverGet() == 1){
                //结束时领奖,已领
                if(promotionModel.getHasGet() == 1){
                    btn.setText(MethodUtils.getString(R.string.promotion_hasget));
                    btn.setEnabled(false);
                }else{
                    //完成领奖
                    if(promotionModel.getJoinTime() == promotionModel.getTime()){
                        btn.setText(MethodUtils.getString(R.string.promotion_toget));
                        btn.setEnabled(true);
                    }else{
                        //还有次数
                        btn.setText(MethodUtils.getString(R.string.promotion_go)+" ("+promotionModel.getJoinTime()+"/"+promotionModel.getTime()+")");
                        btn.setEnabled(true);
                    }
                }
            }else{
                if(promotionModel.getJoinTime() == promotionModel.getTime()){
                    //完成领奖
                    btn.setText(MethodUtils.getString(R.string.promotion_hasdone));
                    btn.setEnabled(false);
                }else{
                    //还有次数
                    btn.setText(MethodUtils.getString(R.string.promotion_go)+" ("+promotionModel.getJoinTime()+"/"+promotionModel.getTime()+")");
                    btn.setEnabled(true);
                }
            }
        }else{
            //过期了
            btn.setText(MethodUtils.getString(R.string.promotion_end));
            btn.setEnabled(false);
        }

    }

    private void toDo(){
        PromotionToGetModel promotionToGetModel = new PromotionToGetModel();
        promotionToGetModel.setArticleId(promotionModel.getArticleId());
        // Only the articleId is sent. On success, the result's id, from and type open
        // StudyDetailFragment through startWithPop, which takes this detail page's place.
        userService.promotionToGet(nameTag, promotionToGetModel, new DealProgressAndToastHttpCallback<PromotionResult>(mActivity) {
            @Override
            public void onSuccess(PromotionResult promotionResult) {
                super.onSuccess(promotionResult);
                startWithPop(StudyDetailFragment.newInstance(promotionResult.getId(),promotionResult.getFrom(),promotionResult.getType()));
            }
        });
    }

    private void toGetPraize(){
        PromotionToGetModel promotionToGetModel = new PromotionToGetModel();
        promotionToGetModel.setArticleId(promotionModel.getArticleId());
        // On success the button switches to the claimed label and is disabled, so it cannot claim
        // twice; promotionModel itself is not changed.
        userService.promotionGetPraize(nameTag, promotionToGetModel, new DealProgressAndToastHttpCallback<NullResp>(mActivity) {
            @Override
            public void onSuccess(NullResp nullResp) {
                super.onSuccess(nullResp);
                btn.setText(MethodUtils.getString(R.string.promotion_hasget));
                btn.setEnabled(false);
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_promotion_detail;
    }
}
