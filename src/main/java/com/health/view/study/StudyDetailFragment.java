/*
 * Shows one study article by id: it fetches the article, renders its HTML in a WebView placed
 * inside a ScrollView, and fills in the title, source, tags, date and like state. When the article
 * carries a named activity, a reading countdown runs. A reward claim (studyReadOver) is sent once
 * the countdown has reached zero and the reader has scrolled past the article end, whichever
 * happens last. hasDown, totalSec, hasGet and isGetting are the state that both paths check.
 * Without an activity, the fragment instead lists hot articles below the article.
 */
package com.health.view.study;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.health.activity.WebFlowActivity;
import com.health.base.fragment.BaseSupportFragment;
import com.health.base.model.NullResp;
import com.health.base.model.resp.study.StudyModel;
import com.health.manage.R;
import com.health.manage.WorkApp;
import com.health.model.req.study.StudyDetailReq;
import com.health.model.req.study.StudyListReq;
import com.health.model.resp.study.PromotionActivityModel;
import com.health.model.resp.study.StudyListModel;
import com.health.service.http.BaseHttpCallback;
import com.health.service.http.DealProgressAndToastHttpCallback;
import com.health.service.impl.UserServiceImpl;
import com.health.widget.UICallBack;
import com.health.widget.datepicker.DateFormatUtils;
import com.mob.adsdk.AdSdk;
import com.utils.DelayUtils;
import com.utils.MethodUtils;
import com.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class StudyDetailFragment extends BaseSupportFragment {

    @BindView(R.id.layout_other)
    LinearLayout layout_other;
    @BindView(R.id.layout_whole)
    LinearLayout layout_whole;
    @BindView(R.id.layout_webview)
    LinearLayout layout_webview;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.layout_title)
    TextView layout_title;
    @BindView(R.id.layout_tag)
    LinearLayout layout_tag;
    @BindView(R.id.layout_integral)
    View layout_integral;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.likebg)
    View likebg;
    @BindView(R.id.likeimg)
    ImageView likeimg;
    @BindView(R.id.integral)
    TextView integral;
    @BindView(R.id.hottitle)
    TextView hottitle;
    @BindView(R.id.source)
    TextView source;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.layout_baoji)
    View layout_baoji;
    @BindView(R.id.study_detail_title)
    TextView study_detail_title;
    @BindView(R.id.study_get)
    ImageView study_get;
    @BindView(R.id.time)
    TextView time;
    private LayoutInflater inflater;

    /**
     * Stores only the article id under "data", so the detail and claim requests send neither type
     * nor from.
     */
    public static StudyDetailFragment newInstance(String data) {
        StudyDetailFragment studyDetailFragment = new StudyDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        studyDetailFragment.setArguments(bundle);
        return studyDetailFragment;
    }

    /**
     * Also stores type and inputType; requestDetail and toGetIntegral copy them into the request's
     * type and from fields only when they are non-empty.
     */
    public static StudyDetailFragment newInstance(String data, String inputType, String type) {
        StudyDetailFragment studyDetailFragment = new StudyDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putSerializable("type", type);
        bundle.putSerializable("inputType", inputType);
        studyDetailFragment.setArguments(bundle);
        return studyDetailFragment;
    }

    UserServiceImpl userService = new UserServiceImpl();
    private StudyModel currentModel;
    /**
     * Starts far beyond any likely scroll offset, so the scroll listener cannot mark the article
     * as read before the delayed measurement in initWebView replaces this value.
     */
    private int contentHeight = 100000;
    private int titleHeight = 0;
    /**
     * Set once the reader passes the article end, or at once when the measured content height is
     * under 300; the countdown reads it when it hits zero.
     */
    private boolean hasDown = false;

    @Override
    protected void initView() {
        inflater = LayoutInflater.from(mActivity);
        // All other setup waits for the detail response, because every later step reads
        // currentModel.
        requestDetail();
    }

    private void requestDetail() {
        String id = mBundle.getString("data");
        StudyDetailReq req = new StudyDetailReq();
        String type = mBundle.getString("type");
        String inputType = mBundle.getString("inputType");
        if (!StringUtils.isEmptyOrNull(type)) {
            req.setType(type);
        }
        if (!StringUtils.isEmptyOrNull(inputType)) {
            req.setFrom(inputType);
        }
        req.setId(id);
        userService.studyDetail(getNameTag(), req, new DealProgressAndToastHttpCallback<StudyModel>(mActivity) {
            @Override
            public void onSuccess(StudyModel studyModel) {
                super.onSuccess(studyModel);
                // currentModel must be assigned before the init calls, since each of them reads
                // it.
                currentModel = studyModel;
                initWebView();
                initScrollView();
                initStudyData();
                loadAd();
            }

            @Override
            public void onHttpFail(int code, String data, String info) {
                super.onHttpFail(code, data, info);
                // On an HTTP failure or an error, the fragment closes instead of leaving an empty
                // page.
                backFragment(layout_whole);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                backFragment(layout_whole);
            }
        });
    }

    /**
     * Repaints the like control from currentModel: a green background, a filled icon and a
     * main-green count when liked, grey otherwise, followed by the current likeCount.
     */
    private void refreshZan() {
        if (currentModel.isLike()) {
            likebg.setBackgroundResource(R.drawable.bg_green_corn_16);
            likeimg.setBackgroundResource(R.drawable.praise_did);
            count.setTextColor(MethodUtils.getColor(R.color.main_green));
        } else {
            likebg.setBackgroundResource(R.drawable.bg_f3f3f3_corn_16);
            likeimg.setBackgroundResource(R.drawable.praise);
            count.setTextColor(MethodUtils.getColor(R.color.black20));
        }
        count.setText(""+currentModel.getLikeCount());
    }
    @OnClick(R.id.back)
    public void goBack() {
        backFragment(layout_whole);
    }

    @OnClick(R.id.count)
    public void clickCount(){
        // Guests can't like; the click is ignored silently.
        if(!WorkApp.getShare().getBoolean("isLogin", false)){
            return;
        }
        StudyDetailReq req = new StudyDetailReq();
        req.setId(currentModel.getId());
        // The server is toggled first, and the local state changes only on success. likeCount is a
        // string, so it is parsed, adjusted and stored back; for example, "12" becomes "13" after
        // a like.
        if(currentModel.isLike()){
            userService.studyDelprase(nameTag, req, new DealProgressAndToastHttpCallback<NullResp>(mActivity) {
                @Override
                public void onSuccess(NullResp nullResp) {
                    super.onSuccess(nullResp);
                    currentModel.setLike(false);
                    // Unliking subtracts one from the parsed count, so "13" goes back to "12".
                    long x = new Long(currentModel.getLikeCount())-1;
                    currentModel.setLikeCount(""+x);
                    refreshZan();
                }
            });
        }else{
            userService.studyprase(nameTag, req, new DealProgressAndToastHttpCallback<NullResp>(mActivity) {
                @Override
                public void onSuccess(NullResp nullResp) {
                    super.onSuccess(nullResp);
                    currentModel.setLike(true);
                    long x = new Long(currentModel.getLikeCount())+1;
                    currentModel.setLikeCount(""+x);
                    refreshZan();
                }
            });
        }
    }

    private void initScrollView() {
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                System.out.println("scrolly==" + scrollY);
                // Passing contentHeight means the end of the article is on screen.
                if (scrollY > contentHeight) {
                    System.out.println("webview到底了");
                    hasDown = true;

                    // Covers a countdown that finished before the end was reached. totalSec stays
                    // -1 until initStudyData sets it, and hasGet stops repeat claims after a
                    // grant.
                    if (totalSec == 0&&!hasGet) {
                        toGetIntegral();
                    }
                }
            }
        });
    }

    private void initWebView() {
        // The WebView is created in code and appended to layout_webview inside the ScrollView; its
        // measured height later sets the read threshold.
        WebView webView = new WebView(layout_webview.getContext());
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportMultipleWindows(true);
        // A fixed 100% text zoom keeps the layout independent of the system font-size setting.
        webSettings.setTextZoom(100);
        webSettings.setJavaScriptEnabled(true);//启用js
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//设置js可以直接打开窗口，如window.open()，默认为false
        webSettings.setDatabaseEnabled(true);//是否允许使用本地数据库
        webSettings.setDomStorageEnabled(true);//设置DomStorage可用，也就是是否允许使用本地缓存
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setAppCacheEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {

            // Handles window.open by handing back a fresh WebView through the WebViewTransport.
            // That WebView's navigations are diverted to WebFlowActivity's BaseWebFragment, so
            // pop-ups never render here. Returning true reports that a window was supplied.
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                WebView newWebView = new WebView(mActivity);
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                newWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        Bundle bundle = new Bundle();
                        bundle.putString("data", url);
                        WebFlowActivity.startActivity("BaseWebFragment", mActivity, bundle);
                        return true;
                    }
                });
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();
                return true;
            }
        });
        // Every link followed in the article opens in WebFlowActivity, with the URL passed under
        // "data"; returning true keeps the article page where it is.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Bundle bundle = new Bundle();
                bundle.putString("data", url);
                WebFlowActivity.startActivity("BaseWebFragment", mActivity, bundle);
                return true;
            }
        });

        // The HTML is rewritten first so that its images fit the screen width.
        webView.loadDataWithBaseURL(null, getNewContent(currentModel.getContent()), "text/html", "UTF-8", null);
        layout_webview.addView(webView);
        // Measured after 200 ms so the views have laid out. For example, a webView of 3000, a
        // scrollView of 1200 and a title of 100 give contentHeight 1900, so scrolling past 1900
        // marks the end. A result under 300 means the article nearly fits on screen, so it counts
        // as read at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                titleHeight = layout_title.getHeight();
                contentHeight = webView.getHeight() - scrollView.getHeight() + titleHeight;
                System.out.println("titleHeight==" + titleHeight);
                if (contentHeight < 300){
                    hasDown = true;
                }
            }
        }, 200);

    }

    /**
     * Parses the article with Jsoup and returns the whole document as a string. Paragraphs holding
     * images are centered, and every img gets an inline max-width of 100% with auto height.
     * Setting style replaces any style the source HTML had on those elements.
     */
    private String getNewContent(String htmltext) {

        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.select("p:has(img)");
        for (Element element : elements) {
            element.attr("style", "text-align:center");
            element.attr("max-width", String.valueOf(ScreenUtils.getScreenWidth() + "px")).attr("height", "auto");
        }
        Elements elements1 = doc.select("img");
        for (Element element : elements1) {
            element.attr("max-width", "100%").attr("height", "auto");
            element.attr("style", "max-width:100%;height:auto");
        }
        return doc.toString();
    }

    /**
     * Fills the header from currentModel and chooses between the reward path and the hot-article
     * list. A named activity shows the "+name count" badge and starts the countdown; otherwise the
     * badge is hidden and getHot runs.
     */
    private void initStudyData() {
        WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        if (currentModel.getActivity() != null&&currentModel.getActivity().getName()!=null) {
            layout_integral.setVisibility(View.VISIBLE);
            integral.setText("+" + currentModel.getActivity().getName() + " " + currentModel.getActivity().getCount());
        } else {
            layout_integral.setVisibility(View.GONE);
            getHot();
        }
        // The initial text embeds the full reading time; the countdown rewrites it on each tick.
        study_detail_title.setText(MethodUtils.getString(R.string.study_detail_title) + currentModel.getReadingSec() + MethodUtils.getString(R.string.study_detail_title_sec));
        layout_title.setText(currentModel.getTitle());
        if (!StringUtils.isEmptyOrNull(currentModel.getSource())) {
            source.setVisibility(View.VISIBLE);
            source.setText("来源：" + currentModel.getSource());
        } else {
            source.setVisibility(View.GONE);
        }
        TagView tagView = new TagView();
        List<String> data = new ArrayList<>();
        // Each label gets a leading "#", so a label "sleep" shows as "#sleep".
        for (int i = 0; i < currentModel.getLabel().length; i++) {
            data.add("#" + currentModel.getLabel()[i]);
        }
        // Tags wrap within the screen width minus 60 px; tapping a tag does nothing.
        tagView.addTagView(layout_tag, LayoutInflater.from(mActivity), data, new UICallBack() {
            @Override
            public void handleCallBack(Object model) {

            }
        }, -1, mActivity.getResources().getColor(R.color.text_blue), screenWidth - 60);


        String createdAt = DateFormatUtils.long2Str(currentModel.getCreatedAt(), false);
        time.setText(MethodUtils.getString(R.string.study_time)+"  "+createdAt);
        count.setText(""+currentModel.getLikeCount());
        mDelayUtils = new DelayUtils();
        // totalSec is set even without an activity. In that case nothing decrements it, so the
        // scroll path can claim only when readingSec is 0.
        totalSec = currentModel.getReadingSec();
        refreshZan();
        if (currentModel.getActivity() != null&&currentModel.getActivity().getName()!=null) {
            // Each tick lowers totalSec. At zero the timer stops, and the claim is sent only if
            // the end was already reached; otherwise the done text is shown and the scroll
            // listener claims later. For example, readingSec 30 shows 29, 28 … 1, then either
            // claims or shows done.
            mDelayUtils.start(1000, 1000, true, curSec -> {
                totalSec--;
                if (totalSec == 0) {
                    mDelayUtils.stop();
                    if (hasDown) {
                        toGetIntegral();
                    }else{
                        study_detail_title.setText(MethodUtils.getString(R.string.study_detail_title_done));
                    }
                } else {
                    study_detail_title.setText(MethodUtils.getString(R.string.study_detail_title) + totalSec + MethodUtils.getString(R.string.study_detail_title_sec));
                }

            });
        }
    }

    /**
     * Kept as a field so onDestroy can stop the countdown.
     */
    DelayUtils mDelayUtils;
    /**
     * -1 until initStudyData sets it, so the scroll listener's zero check cannot fire before the
     * article loads.
     */
    private int totalSec = -1;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callback no longer touches the views of a destroyed fragment.
        if (mDelayUtils != null) {
            mDelayUtils.stop();
        }
    }

    /**
     * Set after any successful claim response, even a null one; it blocks the scroll path from
     * claiming again.
     */
    private boolean hasGet = false;
    /**
     * Keeps the countdown path and the scroll path from sending overlapping claims.
     */
    private boolean isGetting = false;

    private void toGetIntegral() {
        if(isGetting){
            return;
        }
        isGetting = true;
        StudyDetailReq req = new StudyDetailReq();
        String id = mBundle.getString("data");
        String type = mBundle.getString("type");
        String inputType = mBundle.getString("inputType");
        if (!StringUtils.isEmptyOrNull(type)) {
            req.setType(type);
        }
        if (!StringUtils.isEmptyOrNull(inputType)) {
            req.setFrom(inputType);
        }
        req.setId(id);
        // A non-null result shows the granted name and count, and layout_baoji also appears when
        // count differs from orgCount. A null result hides the badge and shows the hasdone text.
        userService.studyReadOver(nameTag, req, new DealProgressAndToastHttpCallback<PromotionActivityModel>(mActivity) {
            @Override
            public void onSuccess(PromotionActivityModel promotionActivityModel) {
                super.onSuccess(promotionActivityModel);
                study_get.setVisibility(View.VISIBLE);
                if (promotionActivityModel != null) {
                    integral.setText("+" + promotionActivityModel.getName() + " " + promotionActivityModel.getCount());
                    study_detail_title.setText(MethodUtils.getString(R.string.study_detail_title_get));
                    if(!promotionActivityModel.getCount().equals(promotionActivityModel.getOrgCount())){
                        layout_baoji.setVisibility(View.VISIBLE);
                    }
                } else {
                    integral.setVisibility(View.GONE);
                    study_detail_title.setText(MethodUtils.getString(R.string.study_detail_title_hasdone));
                }
                hasGet = true;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // isGetting is cleared from a DelayUtils callback rather than immediately, so
                // further claims stay blocked until that callback fires after each request
                // finishes.
                DelayUtils delayUtils = new DelayUtils();
                delayUtils.start(1000,10000,false,curSec->{
                    isGetting = false;
                });
            }
        });
    }

    /**
     * Requests page 0 with up to three hot articles for column id "-1". It inflates one
     * view_study_item per row into layout_other through a StudyItemView of type 1 that holds this
     * fragment. Failures get only the base callback's handling.
     */
    private void getHot() {
        StudyListReq Req = new StudyListReq();
        Req.setPageNo(0);
        Req.setPageSize(3);
        Req.setIsHot(1);
        Req.setColumnId("-1");
        userService.studyList(getNameTag(), Req, new BaseHttpCallback<StudyListModel>() {
            @Override
            public void onSuccess(StudyListModel studyListModel) {
                super.onSuccess(studyListModel);
                // Cleared first so a repeated call doesn't duplicate rows; the heading appears
                // only when at least one row came back.
                layout_other.removeAllViews();
                if(studyListModel.getRows().size()>0){
                    hottitle.setVisibility(View.VISIBLE);
                }
                for (int i = 0; i < studyListModel.getRows().size(); i++) {
                    StudyModel study = studyListModel.getRows().get(i);
                    StudyItemView itemView = new StudyItemView(1);
                    itemView.setBaseSupportFragment(StudyDetailFragment.this);
                    View view = inflater.inflate(R.layout.view_study_item, null);
                    layout_other.addView(view);
                    itemView.refreshItemView(mActivity, view, study);
                }
            }

            @Override
            public void onHttpFail(int code, String data, String info) {
                super.onHttpFail(code, data, info);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_studydetail;
    }

    /**
     * Package-private; StudyNativeAdListener stores the loaded ad here and renders it into
     * container.
     */
    AdSdk.NativeExpressAd mNativeExpressAd;

    private void loadAd(){
    }
    @OnClick(R.id.share)
    public void towx() {
        // Shares a link built from the article id, plus a referralCode parameter when the user has
        // one. The integer argument, 0 here and 1 in towxzone, is the only difference between the
        // two share actions.
        if (currentModel != null) {
            String code = "";
            if (!StringUtils.isEmptyOrNull(WorkApp.getUserMe().getReferralCode())) {
                code = "&referralCode=" + WorkApp.getUserMe().getReferralCode();
            }
            String url = "https://www.articles.example/article.html?id=" + currentModel.getId() + code;
            MethodUtils.shareWxWeb(mActivity, currentModel.getTitle(), currentModel.getPreface(), url, 0,null);
        }
    }

    @OnClick(R.id.sharezone)
    public void towxzone() {
        if (currentModel == null) {
            return;
        }
        String code = "";
        if (!StringUtils.isEmptyOrNull(WorkApp.getUserMe().getReferralCode())) {
            code = "&referralCode=" + WorkApp.getUserMe().getReferralCode();
        }
        String url = "https://www.articles.example/article.html?id=" + currentModel.getId() + code;
        MethodUtils.shareWxWeb(mActivity, currentModel.getTitle(), currentModel.getPreface(), url, 1,null);
    }

    @OnClick(R.id.source)
    public void clickSource() {
        // Opens the source page only when sourceUrl is non-empty; the source label itself is shown
        // whenever the source text is non-empty.
        if (StringUtils.isEmptyOrNull(currentModel.getSourceUrl())) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("data", currentModel.getSourceUrl());
        WebFlowActivity.startActivity("BaseWebFragment", mActivity, bundle);
    }

    /**
     * 获取屏幕宽度
     *
     * @param context
     * @return
     */
    public int getScreenWidth(Context context) {
        // Returns the default display's width in pixels, or 0 if any step throws.
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            return displayMetrics.widthPixels;
        } catch (Exception e) {
        }
        return 0;
    }
}
