package com.health.view.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.health.base.fragment.BaseSupportFragment;
import com.health.manage.R;
import com.health.model.MyReportModel;
import com.health.model.req.study.StudyDetailReq;
import com.health.model.resp.ReportTipModel;
import com.health.service.http.BaseHttpCallback;
import com.health.service.impl.UserServiceImpl;
import com.health.view.dialog.ReportWhatDialog;
import com.utils.MethodUtils;
import com.utils.PDialogUtil;
import com.utils.StringUtils;

/**
 * Shows one report fetched by id. The header rows are shared by all types, and the lower section
 * depends on the report type.
 */
public class MeReportDetailFragment extends BaseSupportFragment {

    private LayoutInflater inflater;
    @BindView(R.id.txt_cardno_title) TextView txt_cardno_title;
    @BindView(R.id.txt_name) TextView txt_name;
    @BindView(R.id.txt_desc) TextView txt_desc;
    @BindView(R.id.txt_cardno_value) TextView txt_cardno_value;
    @BindView(R.id.tip1) TextView tip1;
    @BindView(R.id.report_1) TextView report_1;
    @BindView(R.id.report_3) TextView report_3;
    @BindView(R.id.report_4) TextView report_4;
    @BindView(R.id.report_5) TextView report_5;
    @BindView(R.id.report_6) TextView report_6;
    @BindView(R.id.report_42) TextView report_42;
    @BindView(R.id.report_man) View report_man;
    @BindView(R.id.report_woman) View report_woman;
    @BindView(R.id.report11) TextView report11;
    @BindView(R.id.report11_1) TextView report11_1;
    @BindView(R.id.report12) TextView report12;
    @BindView(R.id.report12dot) View report12dot;
    @BindView(R.id.report12_1) TextView report12_1;
    @BindView(R.id.report13) TextView report13;
    @BindView(R.id.layout_bottom) View layout_bottom;
    @BindView(R.id.layout_haglr) View layout_haglr;
    @BindView(R.id.layout_vdr) View layout_vdr;
    @BindView(R.id.report8) TextView report8;
    @BindView(R.id.report9) TextView report9;
    @BindView(R.id.report10) TextView report10;
    @BindView(R.id.layout_kang06) View layout_kang06;
    @BindView(R.id.layout_kang21) View layout_kang21;
    @BindView(R.id.layout_tp53) View layout_tp53;
    @BindView(R.id.layout_kang21_data) LinearLayout layout_kang21_data;

    @BindView(R.id.text_cdh1) TextView text_cdh1;
    @BindView(R.id.text_egf) TextView text_egf;
    @BindView(R.id.text_mtmr3) TextView text_mtmr3;
    @BindView(R.id.text_consequence) TextView text_consequence;
    @BindView(R.id.text_apc) TextView text_apc;
    @BindView(R.id.text_vdr) TextView text_vdr;
    @BindView(R.id.text_haglr) TextView text_haglr;

    private UserServiceImpl userService = new UserServiceImpl();
    private MyReportModel currentModel;

    public static MeReportDetailFragment newInstance(String id) {
        Bundle args = new Bundle();
        // The id is stored under "data", and requestDetail reads the same key. Both places must
        // change together.
        args.putString("data", id);
        MeReportDetailFragment fragment = new MeReportDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initToolbar(View rootView) {
        super.initToolbar(rootView);
        setBack();
    }

    @Override
    protected void initView() {
        setTitle(R.string.report_detail);
        // The inflater comes from the host activity and is kept for building rows later.
        inflater = LayoutInflater.from(mActivity);

        txt_cardno_title.setText(MethodUtils.getString(R.string.report_card));

        requestDetail();
    }

    private void requestDetail() {
        final StudyDetailReq model = new StudyDetailReq();
        model.setId(mBundle.getString("data"));
        PDialogUtil.startProgress(mActivity);
        // The progress dialog is stopped on every outcome. Both failure paths also pop the screen,
        // so it never stays open without a loaded report.
        userService.reportDetail1(nameTag, model, new BaseHttpCallback<MyReportModel>(){
            @Override
            public void onSuccess(MyReportModel myReportModel) {
                super.onSuccess(myReportModel);
                PDialogUtil.stopProgress();
                currentModel = myReportModel;
                // refreshView is called only from here, so currentModel is always set when it
                // runs.
                refreshView();
            }

            @Override
            public void onHttpFail(int code, String data, String info) {
                super.onHttpFail(code, data, info);
                PDialogUtil.stopProgress();
                showToast(info);
                pop();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PDialogUtil.stopProgress();
                showToast(MethodUtils.getString(R.string.timeout));
                pop();
            }
        });
    }

    /**
     * Fills every view from currentModel and shows the section that matches the report type.
     */
    private void refreshView() {
        txt_name.setText(currentModel.getName());
        txt_cardno_value.setText(currentModel.getCardNo());

        // Same gender rule as the layouts below. Any value other than 1 is described as a woman.
        String sex = MethodUtils.getString(currentModel.getGender() == 1 ? R.string.string_man : R.string.string_woman);
        String text = MethodUtils.getString(R.string.detection_desc, sex, currentModel.getAge());
        txt_desc.setText(text);

        report_1.setText(currentModel.getResult().getType());
        report_3.setText(currentModel.getResult().getSample());
        report_4.setText(currentModel.getResult().getCompany());
        // Only gender 1 gets the man layout and the VDR row. Any other value, such as 0 or 2, gets
        // the woman layout and the HAGLR row, so exactly one of each pair is visible.
        if (currentModel.getGender() == 1) {
            report_man.setVisibility(View.VISIBLE);
            report_woman.setVisibility(View.GONE);
            layout_haglr.setVisibility(View.GONE);
            layout_vdr.setVisibility(View.VISIBLE);
        } else {
            report_man.setVisibility(View.GONE);
            report_woman.setVisibility(View.VISIBLE);
            layout_haglr.setVisibility(View.VISIBLE);
            layout_vdr.setVisibility(View.GONE);
        }
        report_42.setText(currentModel.getName());
        // Both timestamps are formatted the same way, for example as 2020/01/31.
        report_5.setText(StringUtils.longToString(currentModel.getTestingAt(), "yyyy/MM/dd"));
        report_6.setText(StringUtils.longToString(currentModel.getOutAt(), "yyyy/MM/dd"));

        // Routing uses an exact, case-sensitive match on the type. "KANG06" and "KANG21" each have
        // their own section, and every other type, including unknown ones, falls through to the
        // final branch.
        if (currentModel.getType().equals("KANG06")) {
            layout_kang06.setVisibility(View.VISIBLE);
            // For this type, Ret holds a JSON string that is parsed into the typed result. In the
            // final branch the same field is shown as plain text instead.
            String json = currentModel.getResult().getRet();
            kang06 = new Gson().fromJson(json, MyReportModel.Kang06.class);

            // Each genotype is upper-cased first, so "cc" and "CC" are treated the same. An empty
            // or null value leaves that row's text and colour exactly as the layout inflated them.
            if (!StringUtils.isEmptyOrNull(kang06.getCDH1())) {
                // Each gene has its own expected genotype: CDH1 CC, EGF AA, MTMR3 CC, consequence
                // TT, APC CC, VDR CC and HAGLR GG. Only that exact pair turns green. Any other
                // non-empty value, including unexpected strings, turns red.
                if (kang06.getCDH1().toUpperCase().equals("CC")) {
                    text_cdh1.setText("未检测到变异");
                    text_cdh1.setTextColor(MethodUtils.getColor(R.color.main_green));
                } else {
                    text_cdh1.setText("检测到变异位点需关注");
                    text_cdh1.setTextColor(MethodUtils.getColor(R.color.main_red));
                }
            }

            if (!StringUtils.isEmptyOrNull(kang06.getEGF())) {
                if (kang06.getEGF().toUpperCase().equals("AA")) {
                    text_egf.setText("未检测到变异");
                    text_egf.setTextColor(MethodUtils.getColor(R.color.main_green));
                } else {
                    text_egf.setText("检测到变异位点需关注");
                    text_egf.setTextColor(MethodUtils.getColor(R.color.main_red));
                }
            }

            if (!StringUtils.isEmptyOrNull(kang06.getMTMR3())) {
                if (kang06.getMTMR3().toUpperCase().equals("CC")) {
                    text_mtmr3.setText("未检测到变异");
                    text_mtmr3.setTextColor(MethodUtils.getColor(R.color.main_green));
                } else {
                    text_mtmr3.setText("检测到变异位点需关注");
                    text_mtmr3.setTextColor(MethodUtils.getColor(R.color.main_red));
                }
            }

            if (!StringUtils.isEmptyOrNull(kang06.getConsequence())) {
                if (kang06.getConsequence().toUpperCase().equals("TT")) {
                    text_consequence.setText("未检测到变异");
                    text_consequence.setTextColor(MethodUtils.getColor(R.color.main_green));
                } else {
                    text_consequence.setText("检测到变异位点需关注");
                    text_consequence.setTextColor(MethodUtils.getColor(R.color.main_red));
                }
            }

            if (!StringUtils.isEmptyOrNull(kang06.getAPC())) {
                if (kang06.getAPC().toUpperCase().equals("CC")) {
                    text_apc.setText("未检测到变异");
                    text_apc.setTextColor(MethodUtils.getColor(R.color.main_green));
                } else {
                    text_apc.setText("检测到变异位点需关注");
                    text_apc.setTextColor(MethodUtils.getColor(R.color.main_red));
                }
            }

            if (!StringUtils.isEmptyOrNull(kang06.getVDR())) {
                if (kang06.getVDR().toUpperCase().equals("CC")) {
                    text_vdr.setText("未检测到变异");
                    text_vdr.setTextColor(MethodUtils.getColor(R.color.main_green));
                } else {
                    text_vdr.setText("检测到变异位点需关注");
                    text_vdr.setTextColor(MethodUtils.getColor(R.color.main_red));
                }
            }

            if (!StringUtils.isEmptyOrNull(kang06.getHAGLR())) {
                if (kang06.getHAGLR().toUpperCase().equals("GG")) {
                    text_haglr.setText("未检测到变异");
                    text_haglr.setTextColor(MethodUtils.getColor(R.color.main_green));
                } else {
                    text_haglr.setText("检测到变异位点需关注");
                    text_haglr.setTextColor(MethodUtils.getColor(R.color.main_red));
                }
            }
        } else if (currentModel.getType().equals("KANG21")) {
            layout_kang21.setVisibility(View.VISIBLE);
            // Rows are cleared before they are rebuilt so a repeated refresh does not stack
            // duplicate rows.
            layout_kang21_data.removeAllViews();
            String json = currentModel.getResult().getRet();
            kang21 = new Gson().fromJson(json, MyReportModel.Kang21.class);
            handleKan21(kang21);
        } else {
            // This branch only turns its own views on and the KANG06 section off. The other
            // sections keep the visibility they were inflated with.
            tip1.setVisibility(View.VISIBLE);
            layout_bottom.setVisibility(View.VISIBLE);
            layout_tp53.setVisibility(View.VISIBLE);
            layout_kang06.setVisibility(View.GONE);
            report8.setText(currentModel.getResult().getType2());
            report9.setText(currentModel.getResult().getBit());
            report10.setText(currentModel.getResult().getRet());
            report11.setText(currentModel.getResult().getConclusion().getTitle());
            report11_1.setText(currentModel.getResult().getConclusion().getContent());
            report12.setText(currentModel.getResult().getRisk().getLevelName());
            report12_1.setText(currentModel.getResult().getRisk().getContent());
            // Levels 1, 2 and 3 map to green, yellow and red, for both the text and the dot. Any
            // other level keeps the colour and dot background from the layout.
            if (currentModel.getResult().getRisk().getLevel() == 1) {
                report12.setTextColor(MethodUtils.getColor(R.color.main_green));
                report12dot.setBackgroundResource(R.drawable.bg_green_dot);
            } else if (currentModel.getResult().getRisk().getLevel() == 2) {
                report12.setTextColor(MethodUtils.getColor(R.color.main_yellow));
                report12dot.setBackgroundResource(R.drawable.bg_yellow_dot);
            } else if (currentModel.getResult().getRisk().getLevel() == 3) {
                report12.setTextColor(MethodUtils.getColor(R.color.main_red));
                report12dot.setBackgroundResource(R.drawable.bg_red_dot);
            }
            report13.setText(currentModel.getResult().getProportion());
        }
    }

    /**
     * The dialog content is fixed text with an empty title. The tips are added in display order,
     * and the embedded line breaks set where each paragraph wraps.
     */
    @OnClick(R.id.tip1)
    public void tip() {
        ReportTipModel tipModel = new ReportTipModel();
        tipModel.setTitle("");

        ReportTipModel.TipModel tips = new ReportTipModel.TipModel();
        tips.setTitle("癌症是如何发生的？");
        tips.setContent("癌症是一种多基因复杂疾病，其发生发展过程是一个典型的DNA\n突变累积过程。先天遗传可能有某些基因异常，在外界环境危险\n因素和不良的生活习惯作用刺激下，癌症就会发生。这是一个内\n因和外因共同作用导致疾病的过程。");
        tipModel.getTips().add(tips);

        tips = new ReportTipModel.TipModel();
        tips.setTitle("为什么要关注TP53基因？");
        tips.setContent("TP53基因是一种抑癌基因，该基因参与DNA损伤修复、调控细胞\n周期、细胞分化、诱导细胞凋亡、抑制血管生成等过程，在抑制\n肿瘤发生的方面发挥着重要作用。TP53基因像“基因警察”一样\n监视着基因组DNA的完整性，在细胞发生DNA损伤时，TP53基\n因能使受损细胞分裂停止，以确保细胞有足够的时间修复损伤，\n恢复正常。若不能修复，TP53基因还能启动细胞的凋亡，引发细\n胞的程序性死亡，阻止具有癌变倾向的细胞产生。然而TP53基因\n变异会降低个体的抑癌能力，导致肿瘤发生风险增加。");
        tipModel.getTips().add(tips);

        tips = new ReportTipModel.TipModel();
        tips.setTitle("什么是TP53抑癌基因检测？");
        tips.setContent("TP53抑癌基因检测通过检测抑癌基因TP53上与肿瘤发生密切相\n关的易感基因位点，评估其对肿瘤患病风险的影响，帮助您进行\n肿瘤早期预防，包括调整生活方式、进行针对性体检等，以规避\n导致肿瘤发生的危险因素。");
        tipModel.getTips().add(tips);

        ReportWhatDialog dialog = new ReportWhatDialog(mActivity, tipModel);
        dialog.show();
    }

    /* kang21 */

    MyReportModel.Kang21 kang21;

    /* kang06 */

    MyReportModel.Kang06 kang06;

}
