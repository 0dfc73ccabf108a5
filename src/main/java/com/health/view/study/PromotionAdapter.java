/*
 * Binds each PromotionModel to a promotion list row: title, description, a background image and a
 * status label in the go view. convert loads the image with the session cookie when img is set,
 * and otherwise resets the view to promotionbg. It then picks the label from isOver, overGet,
 * hasGet, and joinTime compared with time. The end overlay appears only for ended promotions, and
 * the arrow only when the prize can be claimed.
 */
package com.health.view.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.manage.R;
import com.health.model.resp.study.PromotionModel;
import com.utils.CookieUtils;
import com.utils.MethodUtils;
import com.utils.StringUtils;

import java.util.List;

public class PromotionAdapter extends BaseQuickAdapter<PromotionModel, BaseViewHolder> {


    /**
     * layoutResId is the row layout; it must contain every id read in convert (title, content, go,
     * layout_end, go_right, image_bg).
     */
    public PromotionAdapter(int layoutResId, List<PromotionModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PromotionModel promotionModel) {
        TextView title = helper.getView(R.id.title);
        TextView content = helper.getView(R.id.content);
        TextView go = helper.getView(R.id.go);
        View layout_end = helper.getView(R.id.layout_end);
        ImageView go_right = helper.getView(R.id.go_right);
        ImageView image_bg = helper.getView(R.id.image_bg);

        title.setText(promotionModel.getName());
        content.setText(promotionModel.getDes());

        if(!StringUtils.isEmptyOrNull(promotionModel.getImg())){
            // The image is fetched with the session cookie header for its host, and promotionbg
            // shows while it loads and if it fails. Nothing is requested when img is empty or null.
            GlideUrl glideUrl = new GlideUrl(promotionModel.getImg(), new LazyHeaders.Builder()
                    .addHeader("Cookie",new CookieUtils().getCookie(promotionModel.getImg()))
                    .build());
            RequestOptions options = new RequestOptions().error(R.drawable.promotionbg).placeholder(R.drawable.promotionbg);
            Glide.with(content).load(glideUrl).apply(options).into(image_bg);
        }else{
            // Rows are recycled, so any pending load for the previous item is cleared before the
            // default image is set; otherwise an old image could land in this row.
            Glide.with(content).clear(image_bg);
            image_bg.setImageResource(R.drawable.promotionbg);
        }

        // isOver 0 means still running; any other value takes the ended branch, which shows the
        // end overlay.
        if(promotionModel.getIsOver() == 0){
            layout_end.setVisibility(View.GONE);
            // With overGet 1, hasGet 1 shows the already-claimed label. Otherwise joinTime equal
            // to time shows the claim label with the arrow visible, and anything else shows
            // progress.
            if(promotionModel.getOverGet() == 1){
                //结束时领奖,已领
                if(promotionModel.getHasGet() == 1){
                    go.setText(MethodUtils.getString(R.string.promotion_hasget));
                    go_right.setVisibility(View.GONE);
                }else{
                    //完成领奖
                    if(promotionModel.getJoinTime() == promotionModel.getTime()){
                        go.setText(MethodUtils.getString(R.string.promotion_toget));
                        go_right.setVisibility(View.VISIBLE);
                    }else{
                        //还有次数
                        if(StringUtils.isEmptyOrNull(promotionModel.getPath())){
                            // Progress appends joinTime/time, so joinTime 2 and time 5 give "...
                            // (2/5)". When path is set the row reads 去看看 with no count instead.
                            go.setText(MethodUtils.getString(R.string.promotion_go)+" ("+promotionModel.getJoinTime()+"/"+promotionModel.getTime()+")");
                        }else{
                            go.setText("去看看");
                        }
                        go_right.setVisibility(View.GONE);
                    }
                }
            }else{
                // When overGet is not 1, reaching time rounds shows the done label with no arrow;
                // otherwise the label follows the same progress-or-path rule as above.
                if(promotionModel.getJoinTime() == promotionModel.getTime()){
                    //完成领奖
                    go.setText(MethodUtils.getString(R.string.promotion_hasdone));
                    go_right.setVisibility(View.GONE);
                }else{
                    //还有次数
                    if(StringUtils.isEmptyOrNull(promotionModel.getPath())){
                        go.setText(MethodUtils.getString(R.string.promotion_go)+" ("+promotionModel.getJoinTime()+"/"+promotionModel.getTime()+")");
                    }else{
                        go.setText("去看看");
                    }
                    go_right.setVisibility(View.GONE);
                }
            }
        }else{
            layout_end.setVisibility(View.VISIBLE);
            //过期了
            go.setText(MethodUtils.getString(R.string.promotion_end));
            go_right.setVisibility(View.GONE);
        }

    }
}
