/*
 * Binds one study-feed item onto a reused item view that contains every layout variant, and
 * chooses by the model's type string which sections to show and fill. refreshItemView is the entry
 * point: it sets section visibility, hands off to the refresh method for that type, and then shows
 * a banner when the model carries one. Tapping an article, or the analysis link under an answered
 * question, goes through toDetail, which opens the detail screen through StudyActivity or through
 * the fragment stored by setBaseSupportFragment, depending on fromType. Answering a question posts
 * the chosen option and, on success, replaces the option buttons with a vote-split result panel.
 * Every image is loaded with Glide and sends the cookie for its URL.
 */
package com.health.view.study;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.health.activity.StudyActivity;
import com.health.activity.ToFragmentFullScreenActivity;
import com.health.base.fragment.BaseSupportFragment;
import com.health.base.model.resp.study.StudyModel;
import com.health.manage.R;
import com.health.model.req.study.StudyAnswerReq;
import com.health.model.resp.study.StudyColumeModel;
import com.health.model.resp.study.StudyQuestionOption;
import com.health.model.resp.study.StudyQuestionResult;
import com.health.service.http.BaseHttpCallback;
import com.health.service.impl.UserServiceImpl;
import com.health.widget.UICallBack;
import com.utils.CookieUtils;
import com.utils.MethodUtils;
import com.utils.PDialogUtil;

import java.util.ArrayList;
import java.util.List;

public class StudyItemView {
    /**
     * Only toDetail reads this, and only when fromType is not 0, so it must be set before an item
     * is tapped in that mode.
     */
    private BaseSupportFragment fragment;
    /**
     * Set from the given context at the start of each refreshItemView and reused by the tag rows
     * and topic rows, so the private refresh methods depend on refreshItemView running first.
     */
    private LayoutInflater inflater;
    /**
     * toDetail checks only for 0, so any other value takes the fragment path.
     */
    private int fromType; // 0 - activity,1 - fragment

    public StudyItemView(int fromType) {
        this.fromType = fromType;
    }

    public void setBaseSupportFragment(BaseSupportFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The view is reused across items, so each known type sets the visibility of all six sections
     * rather than relying on the previous state. A type other than the three handled ones changes
     * only the title visibility and, if present, the banner. type must be non-null because equals
     * is called on it.
     */
    public void refreshItemView(Context context, View view, StudyModel bi) {
        String type = bi.getType();
        inflater = LayoutInflater.from(context);
        TextView title = view.findViewById(R.id.text_title);
        title.setVisibility(bi.isShowTitle() ? View.VISIBLE : View.GONE);
        if (type.equals("article")) {
            title.setText(MethodUtils.getString(R.string.study_searchdoc));
            // A single image selects the compact layout_type2. Zero or two-plus images select
            // layout_type1, which hides its image strip when there are none. refreshArticle
            // repeats this exact test to pick which views to fill, so the two must stay in step.
            if (bi.getImgs().length > 1 || bi.getImgs().length == 0) {
                view.findViewById(R.id.layout_type1).setVisibility(View.VISIBLE);
                view.findViewById(R.id.layout_type2).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.layout_type2).setVisibility(View.VISIBLE);
                view.findViewById(R.id.layout_type1).setVisibility(View.GONE);
            }
            view.findViewById(R.id.layout_type3).setVisibility(View.GONE);
            view.findViewById(R.id.layout_type4).setVisibility(View.GONE);
            view.findViewById(R.id.layout_type5).setVisibility(View.GONE);
            view.findViewById(R.id.layout_banner).setVisibility(View.GONE);
            refreshArticle(context, view, bi);
        } else if (type.equals("question")) {
            view.findViewById(R.id.layout_type1).setVisibility(View.GONE);
            view.findViewById(R.id.layout_type2).setVisibility(View.GONE);
            view.findViewById(R.id.layout_type3).setVisibility(View.VISIBLE);
            view.findViewById(R.id.layout_type4).setVisibility(View.GONE);
            view.findViewById(R.id.layout_type5).setVisibility(View.GONE);
            view.findViewById(R.id.layout_banner).setVisibility(View.GONE);
            refreshQuestion(context, view, bi);
        } else if (type.equals("abouttopic")) {
            title.setText(MethodUtils.getString(R.string.study_topic));
            view.findViewById(R.id.layout_type1).setVisibility(View.GONE);
            view.findViewById(R.id.layout_type2).setVisibility(View.GONE);
            view.findViewById(R.id.layout_type3).setVisibility(View.GONE);
            view.findViewById(R.id.layout_type4).setVisibility(View.GONE);
            view.findViewById(R.id.layout_type5).setVisibility(View.VISIBLE);
            view.findViewById(R.id.layout_banner).setVisibility(View.GONE);
            // Replaces any article tap handler left on a recycled view with one that does nothing,
            // so tapping the topic background has no effect.
            view.setOnClickListener(view1 -> {
            });
            refreshTopic(context, view, bi);
        }
        // Runs after the type branch so it overrides the GONE set there. There is no else branch,
        // so an item without a banner keeps whatever its type branch set.
        if (bi.getBannerModel() != null) {
            view.findViewById(R.id.layout_banner).setVisibility(View.VISIBLE);
            refreshBanner(context, view, bi);
        }
    }

    private void refreshArticle(Context context, View view, StudyModel bi) {
        view.setOnClickListener(view1 -> {
            if (view1 != null) {
                toDetail(bi, context);
            }
        });
        // The screen width in pixels caps the tag row. The multi-image layout uses width minus 100
        // and the single-image layout uses width minus 200, so a 1080-pixel screen gives 980 and
        // 880.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int screenWidth = outMetrics.widthPixels;
        if (bi.getImgs().length > 1 || bi.getImgs().length == 0) {
            TextView title = view.findViewById(R.id.layout1_title);
            TextView prefix = view.findViewById(R.id.layout1_content);
            TextView count = view.findViewById(R.id.layout1_count);
            // A null or empty preface hides the line, and setText still runs with the same value.
            if (bi.getPreface() == null || bi.getPreface().length() == 0) prefix.setVisibility(View.GONE);
            else prefix.setVisibility(View.VISIBLE);
            title.setText(bi.getTitle());
            prefix.setText(bi.getPreface());
            count.setText(bi.getLikeCount() + "");
            LinearLayout imglayout = view.findViewById(R.id.layout_image);
            LinearLayout tagLayout = view.findViewById(R.id.layout1_tag);
            ImageView img1 = view.findViewById(R.id.layout1_image1);
            ImageView img2 = view.findViewById(R.id.layout1_image2);
            ImageView img3 = view.findViewById(R.id.layout1_image3);
            TagView tagView = new TagView();
            // Tag taps are ignored.
            UICallBack tagCallBack = new UICallBack() {
                @Override
                public void handleCallBack(Object o) {
                    return;
                }
            };
            List<String> data = new ArrayList<String>();
            // Each label gets a leading '#', so "sleep" becomes "#sleep". getLabel() must return a
            // non-null array.
            for (int i = 0; i < bi.getLabel().length; i++) data.add("#" + bi.getLabel()[i]);
            tagView.addTagView(tagLayout, inflater, data, tagCallBack, context.getResources().getColor(R.color.transparent), context.getResources().getColor(R.color.text_blue), screenWidth - 100);
            // The return ends only the article binding, after the tags have already been added.
            if (bi.getImgs().length == 0) {
                imglayout.setVisibility(View.GONE);
                return;
            } else imglayout.setVisibility(View.VISIBLE);
            // This branch runs with zero or two-plus images, and zero returned above, so index 1
            // below always exists. Every image request sends the session cookie for its host.
            Glide.with(context).load(new GlideUrl(bi.getImgs()[0], new LazyHeaders.Builder().addHeader("Cookie", new CookieUtils().getCookie(bi.getImgs()[0])).build())).apply(new RequestOptions().error(R.drawable.default_icon).placeholder(R.drawable.default_icon)).into(img1);
            Glide.with(context).load(new GlideUrl(bi.getImgs()[1], new LazyHeaders.Builder().addHeader("Cookie", new CookieUtils().getCookie(bi.getImgs()[1])).build())).apply(new RequestOptions().error(R.drawable.default_icon).placeholder(R.drawable.default_icon)).into(img2);
            // A third image is drawn only when there are three or more, and images after the third
            // are never shown. INVISIBLE rather than GONE keeps the third slot's space in the
            // layout when there are exactly two.
            if (bi.getImgs().length > 2) {
                Glide.with(context).load(new GlideUrl(bi.getImgs()[2], new LazyHeaders.Builder().addHeader("Cookie", new CookieUtils().getCookie(bi.getImgs()[2])).build())).apply(new RequestOptions().error(R.drawable.default_icon).placeholder(R.drawable.default_icon)).into(img3);
                img3.setVisibility(View.VISIBLE);
            } else img3.setVisibility(View.INVISIBLE);
        } else {
            TextView title = view.findViewById(R.id.layout2_title);
            TextView prefix = view.findViewById(R.id.layout2_content);
            TextView count = view.findViewById(R.id.layout2_count);
            LinearLayout tagLayout = view.findViewById(R.id.layout2_tag);
            if (bi.getPreface() == null || bi.getPreface().length() == 0) prefix.setVisibility(View.GONE);
            else prefix.setVisibility(View.VISIBLE);
            title.setText(bi.getTitle());
            prefix.setText(bi.getPreface());
            count.setText(bi.getLikeCount() + "");
            ImageView img1 = view.findViewById(R.id.oneimg);
            // Only the first image URL is used in this one-image layout.
            Glide.with(context).load(new GlideUrl(bi.getImgs()[0], new LazyHeaders.Builder().addHeader("Cookie", new CookieUtils().getCookie(bi.getImgs()[0])).build())).apply(new RequestOptions().error(R.drawable.default_icon).placeholder(R.drawable.default_icon)).into(img1);
            TagView tagView = new TagView();
            UICallBack tagCallBack = new UICallBack() {
                @Override
                public void handleCallBack(Object o) {
                    return;
                }
            };
            List<String> data = new ArrayList<String>();
            for (int i = 0; i < bi.getLabel().length; i++) data.add("#" + bi.getLabel()[i]);
            tagView.addTagView(tagLayout, inflater, data, tagCallBack, context.getResources().getColor(R.color.transparent), context.getResources().getColor(R.color.text_blue), screenWidth - 200);
        }
    }

    /**
     * Resets the card to its selection state on every bind, so a recycled view that showed a
     * result goes back to the two buttons. The question needs at least two options: option 0 goes
     * on the left and option 1 on the right, and these indexes are passed to postQuestion.
     */
    private void refreshQuestion(Context context, View view, StudyModel bi) {
        // Clears any article tap handler left on a recycled view.
        view.setOnClickListener(view1 -> {
        });
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int screenWidth = outMetrics.widthPixels;
        view.findViewById(R.id.layout_select).setVisibility(View.VISIBLE);
        view.findViewById(R.id.layout3_result).setVisibility(View.GONE);
        LinearLayout tagLayout = view.findViewById(R.id.layout3_tag);
        TextView title = view.findViewById(R.id.layout3_title);
        title.setText(bi.getQuestion().getTitle());
        TextView left = view.findViewById(R.id.layout3_textleft);
        TextView right = view.findViewById(R.id.layout3_textright);
        TagView tagView = new TagView();
        UICallBack tagCallBack = new UICallBack() {
            @Override
            public void handleCallBack(Object o) {
                return;
            }
        };
        List<String> data = new ArrayList<String>();
        // A question carries one label, not an array.
        data.add("#" + bi.getQuestion().getLabel());
        tagView.addTagView(tagLayout, inflater, data, tagCallBack, context.getResources().getColor(R.color.transparent), context.getResources().getColor(R.color.text_blue), screenWidth - 80);
        left.setText(bi.getQuestion().getOption().get(0).getKey());
        right.setText(bi.getQuestion().getOption().get(1).getKey());
        // The side index 0 or 1 chooses both the option value that is sent and the side
        // highlighted in the result.
        view.findViewById(R.id.layout3_clickleft).setOnClickListener(view1 -> {
            if (view1 != null) {
                postQuestion(context, view, bi, 0);
            }
        });
        view.findViewById(R.id.layout3_clickright).setOnClickListener(view1 -> {
            if (view1 != null) {
                postQuestion(context, view, bi, 1);
            }
        });
    }

    /**
     * Sends the value of the chosen option together with the question's qId. The progress dialog
     * opened here is closed in each of the three callbacks. Success draws the result, an HTTP
     * failure shows the server's info text, and any other error shows the timeout message.
     */
    private void postQuestion(final Context context, final View view, final StudyModel studyModel, final int type) {
        UserServiceImpl userService = new UserServiceImpl();
        StudyAnswerReq req = new StudyAnswerReq();
        req.setAnswer(studyModel.getQuestion().getOption().get(type).getValue());
        req.setId(studyModel.getqId());
        PDialogUtil.startProgress(context);
        userService.studyAnswer("", req, new BaseHttpCallback<StudyQuestionResult>() {
            @Override
            public void onSuccess(StudyQuestionResult o) {
                super.onSuccess(o);
                PDialogUtil.stopProgress();
                refreshQuestionResult(context, view, studyModel, type, o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PDialogUtil.stopProgress();
                MethodUtils.showToast(context, MethodUtils.getString(R.string.timeout));
            }

            @Override
            public void onHttpFail(int code, String data, String info) {
                super.onHttpFail(code, data, info);
                PDialogUtil.stopProgress();
                MethodUtils.showToast(context, info);
            }
        });
    }

    /**
     * Hides the buttons and fills the result panel from the server's vote counts for the two
     * options, in the same order as the question's options.
     */
    private void refreshQuestionResult(Context context, View view, StudyModel studyModel, int type, StudyQuestionResult studyQuestionResult) {
        view.findViewById(R.id.layout_select).setVisibility(View.GONE);
        view.findViewById(R.id.layout3_result).setVisibility(View.VISIBLE);
        View left = view.findViewById(R.id.view_select1);
        View leftv = view.findViewById(R.id.view_select1_v);
        View right = view.findViewById(R.id.view_select2);
        View rightv = view.findViewById(R.id.view_select2_v);
        TextView fenxi1 = view.findViewById(R.id.layout3_fenxi2);
        TextView fenxi2 = view.findViewById(R.id.layout3_fenxi3);
        fenxi1.setText(studyModel.getTitle());
        fenxi2.setText(studyModel.getPreface());
        TextView left1 = view.findViewById(R.id.layout3_result_left1);
        TextView right1 = view.findViewById(R.id.layout3_result_right1);
        // Integer division truncates the left share and the right share is 100 minus it, so the
        // two always add up to 100. With counts 1 and 2, total is 3, left is 33 and right is 67.
        int total = studyQuestionResult.getOption().get(0).getCount() + studyQuestionResult.getOption().get(1).getCount();
        int left2 = studyQuestionResult.getOption().get(0).getCount() * 100 / total;
        int right2 = 100 - left2;
        // A side with zero votes has its end marker hidden. Only the first zero is checked, so if
        // both counts were zero only the left marker would be hidden.
        if (studyQuestionResult.getOption().get(0).getCount() == 0) {
            leftv.setVisibility(View.GONE);
            rightv.setVisibility(View.VISIBLE);
        } else if (studyQuestionResult.getOption().get(1).getCount() == 0) {
            leftv.setVisibility(View.VISIBLE);
            rightv.setVisibility(View.GONE);
        } else {
            leftv.setVisibility(View.VISIBLE);
            rightv.setVisibility(View.VISIBLE);
        }
        // Zero width with weights left2 and right2 makes the two bars split the row in proportion,
        // for example 33 to 67.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, left2);
        left.setLayoutParams(params1);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, right2);
        right.setLayoutParams(params2);
        left1.setText(left2 + "%" + MethodUtils.getString(R.string.study_select_result));
        right1.setText(right2 + "%" + MethodUtils.getString(R.string.study_select_result));
        TextView leftf = view.findViewById(R.id.layout3_result_left);
        TextView rightf = view.findViewById(R.id.layout3_result_right);
        // Both labels are first reset to plain keys in gray, because a recycled view may still
        // show an earlier highlight.
        leftf.setText(studyModel.getQuestion().getOption().get(0).getKey());
        rightf.setText(studyModel.getQuestion().getOption().get(1).getKey());
        leftf.setTextColor(MethodUtils.getColor(R.color.black66));
        rightf.setTextColor(MethodUtils.getColor(R.color.black66));
        // The chosen side gets the study_select prefix. Left is colored green, and any type other
        // than 0 is treated as the right side and colored yellow.
        if (type == 0) {
            leftf.setText(MethodUtils.getString(R.string.study_select) + " " + studyModel.getQuestion().getOption().get(0).getKey());
            leftf.setTextColor(MethodUtils.getColor(R.color.main_green));
        } else {
            rightf.setText(MethodUtils.getString(R.string.study_select) + " " + studyModel.getQuestion().getOption().get(1).getKey());
            rightf.setTextColor(MethodUtils.getColor(R.color.main_yellow));
        }
        TextView textresult = view.findViewById(R.id.layout3_textresult);
        // Only 1 counts as correct and shows the points earned. Any other value shows the
        // wrong-answer text.
        if (studyQuestionResult.getIsRight() == 1) {
            textresult.setTextColor(MethodUtils.getColor(R.color.main_green));
            textresult.setText(MethodUtils.getString(R.string.study_right) + "  +" + studyQuestionResult.getIntegral() + MethodUtils.getString(R.string.study_right_integral));
        } else {
            textresult.setTextColor(MethodUtils.getColor(R.color.main_yellow));
            textresult.setText(MethodUtils.getString(R.string.study_wrong));
        }
        // The analysis link opens the same detail screen as an article tap.
        view.findViewById(R.id.layout3_fenxi).setOnClickListener(view1 -> {
            if (view1 != null) toDetail(studyModel, context);
        });
    }

    /**
     * Clears old rows and lays out columns two per row. An even index inflates a new row and fills
     * its first slot, and an odd index fills the second slot of the row made for the preceding
     * even index. With three columns, row A holds 0 and 1, and row B holds 2 with its second slot
     * left as inflated.
     */
    private void refreshTopic(Context context, View view, StudyModel studyModel) {
        LinearLayout linearLayout = view.findViewById(R.id.layout_type5);
        linearLayout.removeAllViews();
        LinearLayout layout_hor = null;
        for (int i = 0; i < studyModel.getStudyColumeModelList().size(); i++) {
            StudyColumeModel columeModel = studyModel.getStudyColumeModelList().get(i);
            ImageView topimg;
            View rightview;
            TextView toptitle;
            TextView topdesc;
            if (i % 2 == 0) {
                // Inflated with a null parent, then added to the container by hand.
                View view1 = inflater.inflate(R.layout.views_studytopic_hor, null);
                linearLayout.addView(view1);
                layout_hor = view1.findViewById(R.id.layout_hor);
                topimg = layout_hor.findViewById(R.id.topic1image);
                rightview = layout_hor.findViewById(R.id.topic1);
                toptitle = layout_hor.findViewById(R.id.top1title);
                topdesc = layout_hor.findViewById(R.id.top1content);
            } else {
                topimg = layout_hor.findViewById(R.id.topic2image);
                rightview = layout_hor.findViewById(R.id.topic2);
                toptitle = layout_hor.findViewById(R.id.topic2title);
                topdesc = layout_hor.findViewById(R.id.topic2content);
            }
            Glide.with(context).load(new GlideUrl(columeModel.getBg(), new LazyHeaders.Builder().addHeader("Cookie", new CookieUtils().getCookie(columeModel.getBg())).build())).apply(new RequestOptions().error(R.drawable.default_icon).placeholder(R.drawable.default_icon)).into(topimg);
            toptitle.setText(columeModel.getName());
            topdesc.setText(columeModel.getArticleCount() + MethodUtils.getString(R.string.study_content) + "  " + columeModel.getLikeCount() + MethodUtils.getString(R.string.dianzan));
            // columeModel is a per-iteration local, so each card's click sends its own column as
            // the serializable "data" extra to the full-screen host, which opens
            // "StudyTopicFragment".
            rightview.setOnClickListener(view12 -> {
                if (view12 != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", columeModel);
                    ToFragmentFullScreenActivity.startActivity("StudyTopicFragment", context, bundle);
                }
            });
        }
    }

    /**
     * The caller checks that the banner model is non-null before calling this. Taps are handed to
     * MethodUtils.handleBanner with the model.
     */
    private void refreshBanner(Context context, View view, StudyModel bi) {
        ImageView banner = view.findViewById(R.id.banner);
        Glide.with(context).load(new GlideUrl(bi.getBannerModel().getImgUrl(), new LazyHeaders.Builder().addHeader("Cookie", new CookieUtils().getCookie(bi.getBannerModel().getImgUrl())).build())).apply(new RequestOptions().error(R.drawable.default_icon).placeholder(R.drawable.default_icon)).into(banner);
        banner.setOnClickListener(view12 -> {
            if (view12 != null) {
                MethodUtils.handleBanner(bi.getBannerModel(), context);
            }
        });
    }

    /**
     * With fromType 0, starts StudyActivity on "StudyDetailFragment" with the item id under
     * "data". Otherwise pushes StudyDetailFragment for the id onto the stored fragment, which must
     * not be null.
     */
    private void toDetail(StudyModel bi, Context context) {
        if (fromType == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("data", bi.getId());
            StudyActivity.startActivity("StudyDetailFragment", context, bundle);
        } else {
            fragment.start(StudyDetailFragment.newInstance(bi.getId()));
        }
    }
}
