/*
 * Bottom sheet that lists explanatory tips for a report. onCreateView inflates the frame, keeps it
 * in rootView and builds the content once through refreshView. refreshView shows the model's
 * title, or hides it when empty, then appends one inflated row per tip with that tip's title,
 * optional tip line and content. show() attaches it with a timestamp tag. There is no no-argument
 * constructor, so the model always comes from the caller.
 */
package com.health.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.manage.R;
import com.health.model.resp.ReportTipModel;
import com.health.view.dialog.bottom.BaseFullBottomSheetFragment;
import com.utils.StringUtils;

import me.yokeyword.fragmentation.SupportActivity;

public class ReportWhatDialog extends BaseFullBottomSheetFragment {
    private SupportActivity context;
    private ReportTipModel model;
    private LayoutInflater inflater;
    private View rootView;

    public ReportWhatDialog(SupportActivity context, ReportTipModel model) {
        this.context = context;
        this.model = model;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = View.inflate(getContext(), R.layout.dialog_report_what, null);
        ButterKnife.bind(this, contentView);
        // refreshView looks up its views in rootView, so rootView has to be set before it runs.
        this.rootView = contentView;
        refreshView();
        return contentView;
    }

    private void refreshView() {
        inflater = LayoutInflater.from(context);
        View v;
        TextView titleText = rootView.findViewById(R.id.titletext);
        LinearLayout layout_content = rootView.findViewById(R.id.layout_content);
        // A null or empty title hides the header instead of showing a blank line.
        if (StringUtils.isEmptyOrNull(model.getTitle())) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setText(model.getTitle());
        }
        ReportTipModel.TipModel m;
        // Each tip becomes one row, in list order; an empty list leaves only the header. getTips
        // has to be non-null.
        for (int i = 0; i < model.getTips().size(); i++) {
            m = model.getTips().get(i);
            // Inflating with a null parent drops the item root's layout_ attributes; addView then
            // gives it the LinearLayout's default params.
            v = inflater.inflate(R.layout.dialog_report_what_item, null);
            layout_content.addView(v);
            //获取对象
            TextView title = v.findViewById(R.id.title);
            TextView tip = v.findViewById(R.id.tip);
            TextView content = v.findViewById(R.id.content);
            //添加数据
            title.setText(m.getTitle());
            // The optional tip line is hidden when empty, so the row shows only title and content.
            if (StringUtils.isEmptyOrNull(m.getTip())) {
                tip.setVisibility(View.GONE);
            } else {
                tip.setText(m.getTip());
            }
            content.setText(m.getContent());

        }

    }

    public void show() {
        show(context.getSupportFragmentManager(), System.currentTimeMillis() + "");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
