/*
 * Shows one message passed in as a MsgItem. A message with msgType "7" and no extra data is
 * fetched by ID and rendered as HTML in the WebView. Any other message is shown from the passed
 * item with title, date and text, where getCompleteUrl finds web addresses and refreshUi turns
 * each into a coloured, underlined link that posts a BaseWebFragment on EventBus. The delete
 * button removes the message on the server, posts a toast event and closes the page.
 */
package com.health.view.me;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.health.base.fragment.BackFragment;
import com.health.base.fragment.BaseWebFragment;
import com.health.base.model.NullResp;
import com.health.event.ToastEvent;
import com.health.library.base.util.LogUtils;
import com.health.manage.R;
import com.health.model.MsgDetailItem;
import com.health.model.req.MsgIdReq;
import com.health.push.MsgItem;
import com.health.service.http.BaseHttpCallback;
import com.health.service.impl.UserServiceImpl;
import com.utils.MethodUtils;
import com.utils.PDialogUtil;
import com.utils.ViewClickUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息详情页
 */
public class NewsDetailFragment extends BackFragment {
    @BindView(R.id.txt_news_title)
    TextView txtMsgTitle;
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.txt_content)
    TextView txtMsgContent;
    @BindView(R.id.txt_delete)
    TextView txtDelete;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Holds the styled copy of the content once links are found; it stays null for plain text.
     */
    SpannableString msp = null;
    private UserServiceImpl mService = new UserServiceImpl();
    public static NewsDetailFragment newInstance(MsgItem msgItem) {
        Bundle bundle = new Bundle();
        NewsDetailFragment fragment = new NewsDetailFragment();
        // The message travels as a Serializable argument and is read back in initView.
        bundle.putSerializable("MsgItem", msgItem);
        fragment.setArguments(bundle);
        return fragment;
    }
    private MsgItem mMsgItem;
    @Override
    protected void initView() {
        setTitle(R.string.string_msg_detail);
        mMsgItem = (MsgItem) mBundle.getSerializable("MsgItem");
        refreshUi(mMsgItem);
    }
    /**
     * Span that forwards taps to its listener and paints in the paint's link colour without an
     * underline; refreshUi lays a separate UnderlineSpan and a colour span over the same range.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;
        public Clickable(View.OnClickListener l) {
            mListener = l;
        }
        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);//去掉下划线
        }
    }
    @Override
    protected void initToolbar(View mRootView) {
        super.initToolbar(mRootView);
        setBack();
    }
    @Override
    protected int getContentView() {
        return R.layout.fragment_news_detail;
    }
    @OnClick({R.id.txt_delete})
    public void onClick(View view) {
        // Quick repeated taps are ignored, and nothing happens if there is no message to delete.
        if (ViewClickUtil.isFastDoubleClick(view.getId())) return;
        if (view.getId() == R.id.txt_delete) {
            if (mMsgItem == null) {
                return;
            }
            PDialogUtil.startProgress(mActivity, "", true);
            mService.deleteMsg(getNameTag(), new MsgIdReq(mMsgItem.getMsgId()), new
                    BaseHttpCallback<NullResp>() {
                        @Override
                        public void onSuccess(NullResp o) {
                            if (!activityIsSurvive()) {
                                return;
                            }
                            PDialogUtil.stopProgress();
                            // The success toast goes out as an EventBus event, and pop() then
                            // closes this page.
                            EventBus.getDefault().post(new ToastEvent(MethodUtils.getString(R.string
                                    .news_delete_success)));
                            pop();
                        }
                        @Override
                        public void onError(Throwable e) {
                            if (!activityIsSurvive()) {
                                return;
                            }
                            // Transport errors show a generic network message, and HTTP failures
                            // show the server's info text.
                            showToast(R.string.network_error);
                            PDialogUtil.stopProgress();
                        }
                        @Override
                        public void onHttpFail(int code, String data, final String info) {
                            super.onHttpFail(code, data, info);
                            if (!activityIsSurvive()) {
                                return;
                            }
                            showToast(info);
                            PDialogUtil.stopProgress();
                        }

                        @Override
                        public void onFinish() {
                        }
                    });
        }
    }
    /**
     * Loads the full message by ID for the type-7 case and hands it to refreshUiAdvice; on failure
     * only a toast is shown, because the plain views were never filled on this path.
     */
    private void getDetailInfo() {
        PDialogUtil.startProgress(mActivity);
        mService.msgInfo(getNameTag(), new MsgIdReq(mMsgItem.getMsgId()), new
                BaseHttpCallback<MsgItem>() {
                    @Override
                    public void onSuccess(MsgItem o) {
                        if (!activityIsSurvive()) {
                            return;
                        }
                        PDialogUtil.stopProgress();
                        refreshUiAdvice(o);
                    }
                    @Override
                    public void onError(Throwable e) {
                        if (!activityIsSurvive()) {
                            return;
                        }
                        showToast(R.string.network_error);
                        PDialogUtil.stopProgress();
                    }
                    @Override
                    public void onHttpFail(int code, String data, final String info) {
                        super.onHttpFail(code, data, info);
                        if (!activityIsSurvive()) {
                            return;
                        }
                        showToast(info);
                        PDialogUtil.stopProgress();
                    }
                    @Override
                    public void onFinish() {
                    }
                });
    }
    public void refreshUi(MsgItem message) {
        // The server is asked only when both conditions hold; a type-7 message that already has
        // extra data, like every other type, is rendered from the passed item. getMsgType() must
        // not be null, since equals is called on it.
        if (message.getMsgExtra() == null&&message.getMsgType().equals("7")) {
            getDetailInfo();
            return;
        } else {
            // Delete is shown for any type other than BROADCAST (compared ignoring case), but
            // msgType "9999" hides it again whatever the type.
            if (!"BROADCAST".equalsIgnoreCase(message.getType())) {
                txtDelete.setVisibility(View.VISIBLE);
            }
            if (message.getMsgType().equals("9999")) {
                txtDelete.setVisibility(View.GONE);
            }
            txtMsgTitle.setText(message.getMsgTitle());
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // createDate is read as milliseconds since the epoch and shown in local time as
            // year-month-day hour:minute:second.
            txtDate.setText(df.format(new Date(message.getCreateDate())));
            String content = message.getMsgInfo();
            List<MsgDetailItem> listUrl = getCompleteUrl(content);

            // With no address the text is set as is; otherwise each match gets three spans over
            // its offsets, so a match from 4 to 29 becomes a coloured, underlined, tappable link.
            if (listUrl.size() == 0) {
                txtMsgContent.setText(content);
            } else {
                msp = new SpannableString(content);
                for (final MsgDetailItem item : listUrl) {
                    LogUtils.d("内容包括url：" + item.toString());
                    // A tap posts a new BaseWebFragment for that address, titled with the message
                    // title, onto EventBus instead of opening it here.
                    View.OnClickListener listener = v -> EventBus.getDefault().post(BaseWebFragment.newInstance(item.getUrl(),
                            message.getMsgTitle()));
                    msp.setSpan(new Clickable(listener), item.getStart(), item.getEnd(), Spanned
                            .SPAN_EXCLUSIVE_EXCLUSIVE);
                    msp.setSpan(new UnderlineSpan(), item.getStart(), item.getEnd(), Spanned
                            .SPAN_EXCLUSIVE_EXCLUSIVE);
                    msp.setSpan(new ForegroundColorSpan(MethodUtils.getColor(R.color.darkSkyBlue)),
                            item.getStart(), item.getEnd(), Spanned
                            .SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体变蓝
                    txtMsgContent.setText(msp);
                    // LinkMovementMethod is what makes the TextView pass taps to the
                    // ClickableSpan; without it the links would not respond.
                    txtMsgContent.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
        }
    }
    public void refreshUiAdvice(MsgItem message) {
        // Switches the page to HTML mode: the title is centred, the date and plain-text views are
        // hidden, and the WebView loads contentDetails as UTF-8 HTML with no base URL.
        txtMsgTitle.setText(message.getMsgTitle());
        txtMsgTitle.setGravity(Gravity.CENTER_HORIZONTAL);
        txtDate.setVisibility(View.GONE);
        txtMsgContent.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("UTF -8");
            webView.loadDataWithBaseURL(null, message.getContentDetails(), "text/html", "UTF-8", null);
    }

    /**
     * 获取完整url
     */
    public static List<MsgDetailItem> getCompleteUrl(String content) {
        // Each match is returned with its start offset, its exclusive end offset and the matched
        // text; four leading characters followed by a 25-character address give start 4 and end
        // 29.
        List<MsgDetailItem> list = new ArrayList<>();
        try {
            //严格的网址规则
            String pieZhu = "(http(s)?://)([A-Za-z0-9]{0,3}\\.)?[A-Za-z0-9]+\\.[A-Za-z0-9]{0,5}(/?\\S+)?";
            Pattern pattern = Pattern.compile(pieZhu, Pattern.CASE_INSENSITIVE);//不区分大小写
            Matcher matcher = pattern.matcher(content);
            // find() resumes after the previous match, so matches never overlap and come in text
            // order.
            while (matcher.find()) {
                list.add(new MsgDetailItem(matcher.start(), matcher.end(), content.substring(matcher.start(),
                        matcher.end())));//匹配内容的开始和结束位置
            }

        } catch (Exception pex) {

        }
        // Any exception during matching is swallowed, so callers get the matches found before it,
        // possibly none.
        return list;
    }
}
