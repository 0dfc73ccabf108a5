/*
 * Shows a line of text, with an optional checkbox, in which up to two phrases become tappable
 * links. init inflates the layout into this view and reads the text, link phrases, link kinds,
 * colors, size and checkbox visibility from XML attributes. setClickText then turns the first
 * occurrence of each phrase into a colored span without underline. Tapping a link hands the phrase
 * and a URL from UrlContants to the OnPrivacyListener, and checkbox changes are forwarded to that
 * listener as well. The one-argument constructor never runs init, so such an instance has no
 * children and checkBox stays null.
 */
package com.health.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.health.config.UrlContants;
import com.health.manage.R;

public class PrivacyTextView extends FrameLayout {
    CheckBox checkBox;
    OnPrivacyListener listener;
    /**
     * Text size in pixels, already converted from the dimension resource.
     */
    int text_size;
    /**
     * The null check covers the one-argument constructor, where init never runs. When the checkbox
     * is visible, a change made here also reaches onCheckBoxClick.
     */
    public void setCheckPrivacy(boolean ischecked){
        if (checkBox!=null){
            checkBox.setChecked(ischecked);
        }
    }

    public PrivacyTextView(Context context) {
        super(context);
    }

    public PrivacyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public PrivacyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    public PrivacyTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.include_v3_privacy_textview, this);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.V3_privacy_textview);
        // The send text and both color attributes are required. A missing one leaves id 0, which
        // then reaches getString or getColor.
        int send_txt_id = array.getResourceId(R.styleable.V3_privacy_textview_pt_send_text,0);
        int privacy_first = array.getResourceId(R.styleable.V3_privacy_textview_pt_click_text_first,0);
        // A kind of 1 links the privacy policy. The default 2, like any other value, links the
        // user agreement.
        int privact_first_html = array.getInteger(R.styleable.V3_privacy_textview_pt_click_first_kind,2);
        int privacy_second = array.getResourceId(R.styleable.V3_privacy_textview_pt_click_text_second,0);
        int privact_second_html = array.getInteger(R.styleable.V3_privacy_textview_pt_click_second_kind,2);
        int text_color = array.getResourceId(R.styleable.V3_privacy_textview_pt_text_color,0);
        int clicktext_color = array.getResourceId(R.styleable.V3_privacy_textview_pt_text_color_click,0);
        boolean ischeckbox_visble = array.getBoolean(R.styleable.V3_privacy_textview_pt_checkbox_visible,false);
        // Defaults to the sp_12 dimension when pt_text_size is absent.
        int font_size = array.getResourceId(R.styleable.V3_privacy_textview_pt_text_size,R.dimen.sp_12);
        text_size = (int) getResources().getDimensionPixelSize(font_size);
        checkBox = findViewById(R.id.privact_checkbox);
        // A hidden checkbox gets no change listener, so onCheckBoxClick never fires for it.
        if (ischeckbox_visble == false){
            checkBox.setVisibility(GONE);
        }else {
            checkBox.setOnCheckedChangeListener((v,ischeck) -> {
                if (listener!=null){
                    listener.onCheckBoxClick(ischeck);
                }
            });
        }
        String send_txt = getResources().getString(send_txt_id);
        TextView  send_tx_view = findViewById(R.id.privact_text);
        // The pixel unit is used because getDimensionPixelSize already scaled the value.
        send_tx_view.setTextSize(TypedValue.COMPLEX_UNIT_PX,text_size);
        send_tx_view.setTextColor(getResources().getColor(text_color));
        SpannableStringBuilder builder = new SpannableStringBuilder(send_txt);
        setClickText(builder,privacy_first,privact_first_html,clicktext_color,send_txt);
        setClickText(builder,privacy_second,privact_second_html,clicktext_color,send_txt);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        send_tx_view.setMovementMethod(LinkMovementMethod.getInstance());
        send_tx_view.setText(builder);
        // A fully transparent highlight stops the tapped link from flashing a background color.
        send_tx_view.setHighlightColor(Color.parseColor("#00000000"));
    }

    private void setClickText(SpannableStringBuilder builder, int privacy_id, int html, int clicktext_color,String send_txt){
        if (privacy_id!=0){
            String final_txt = getResources().getString(privacy_id);
            if (!send_txt.contains(final_txt)){
                return;
            }
            String final_html = UrlContants.getInstance().getUser_ant();
            // 1 links the privacy policy, anything else the user agreement
            if (html == 1){
                final_html = UrlContants.getInstance().getPrivacy();
            }
            int start = send_txt.indexOf(final_txt);
            int end = start+final_txt.length();
            // The anonymous span captures this effectively final copy, because final_html is
            // reassigned above.
            String finalPrivacy_html = final_html;
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The listener is read when the link is tapped, so one set after inflation
                    // still receives clicks.
                    if (listener!=null){
                        listener.onPrivacyClick(final_txt,finalPrivacy_html);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getResources().getColor(clicktext_color));
                    ds.setUnderlineText(false);
                }
            },start,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }


    public void setOnPrivacyListener(OnPrivacyListener listener){
        this.listener = listener;
    }


    public interface OnPrivacyListener{
        void onPrivacyClick(String txt,String url);
        void onCheckBoxClick(boolean checked);
    }



}
