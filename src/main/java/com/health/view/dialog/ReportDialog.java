/*
 * Builds a full-height bottom-sheet report from a ReportTipModel: a title, a background icon, then
 * one item view per tip in the model's tip list. onCreateView inflates the layout and, when the
 * empty constructor was used, restores the model and activity before calling refreshView, which
 * fills the view. refreshView also sets the inflater field that add21Result relies on, and
 * add21Result is called only from there. A tip titled 检测结果 becomes a genotype table when the model
 * carries a Kang21 or Kang06 result, with showPosition choosing which genes appear. Every other
 * tip becomes a plain title, optional tip line and content text.
 */
package com.health.view.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.manage.R;
import com.health.model.resp.ReportTipModel;
import com.health.view.dialog.bottom.BaseFullBottomSheetFragment;
import com.utils.MethodUtils;
import com.utils.StringUtils;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 报告弹窗
 */
public class ReportDialog extends BaseFullBottomSheetFragment {

    /**
     * Activity used for the inflater in refreshView, for resolving the 危险因素 title colour and for
     * the fragment manager in show(). The two-argument constructor sets it; after the empty
     * constructor it stays null until onCreateView takes it from getActivity().
     */
    private SupportActivity context;
    /**
     * The inflated dialog_report layout. refreshView looks up the title, icon and content
     * container through this field rather than a parameter, so it must be assigned before
     * refreshView runs.
     */
    private View rootView;
    /**
     * Data that refreshView draws. It is null after the empty constructor until onCreateView reads
     * it back from the arguments under the key "model"; every branch of refreshView dereferences
     * it.
     */
    private ReportTipModel model;
    /**
     * Created from context at the start of refreshView and then reused by add21Result for each
     * result row. It is separate from the inflater parameter that onCreateView receives, which
     * that method does not use.
     */
    private LayoutInflater inflater;


    /** For the system, which recreates the dialog with its arguments. */
    public ReportDialog() {
    }

    /**
     * Both arguments are kept as references without null checks. model must be non-null before the
     * view is created, because refreshView dereferences it right away. It is also kept in the
     * arguments, for a dialog that the system recreates.
     */
    public ReportDialog(SupportActivity context, ReportTipModel model) {
        // The activity goes only into the field, not into the arguments, so a rebuilt dialog gets
        // it from getActivity() in onCreateView instead.
        this.context = context;
        this.model = model;
        Bundle arguments = new Bundle();
        // Stored under "model", the key that onCreateView reads when the fields are empty because
        // the fragment was rebuilt through the empty constructor.
        arguments.putSerializable("model", model);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent view. The returned view becomes both the sheet's content and
        // rootView.
        View view = View.inflate(getContext(), R.layout.dialog_report, null);
        // Binds this fragment's ButterKnife-annotated members to the new view before anything
        // below could use them.
        ButterKnife.bind(this, view);
        // Saved before refreshView, because refreshView finds every child view through this field.
        rootView = view;
        // model is null only when the empty constructor was used, which is the case when the
        // system recreates the fragment. Both fields are then restored here, before refreshView
        // dereferences them.
        if (model == null) {
            // The cast assumes the host activity is a SupportActivity; show() and refreshView use
            // it as one.
            context = (SupportActivity) getActivity();
            // Reads back the same object type that the constructor stored under "model".
            model = (ReportTipModel) getArguments().getSerializable("model");
        }

        // Runs on every view creation, so rows are always added to a freshly inflated container
        // and never to one that already holds rows.
        refreshView();

        // The filled view goes back to the fragment machinery; onViewCreated runs after this.
        return view;
    }


    /**
     * Silences the lint warning about passing literal strings to setText, since this method writes
     * fixed Chinese labels directly.
     */
    @SuppressLint("SetTextI18n")
    private void refreshView() {
        // Built from context, so context must be non-null here. add21Result depends on this
        // assignment having run, because it inflates every row with this field.
        inflater = LayoutInflater.from(context);

        // Header text and the container that receives one inflated item per tip.
        TextView titletext = rootView.findViewById(R.id.titletext);
        LinearLayout layout_content = rootView.findViewById(R.id.layout_content);


        //标题
        if (StringUtils.isEmptyOrNull(model.getTitle())) {
            titletext.setVisibility(View.GONE);
        } else {
            titletext.setText(model.getTitle());
        }

        //背景图
        ImageView icon = rootView.findViewById(R.id.icon);
        // getIcon() is passed straight through as a drawable resource id. Under Android's rule for
        // setBackgroundResource, the value 0 clears the background.
        icon.setBackgroundResource(model.getIcon());

        // With no tip list the dialog stops after the header and icon. An empty list gives the
        // same result, because the loop below runs zero times.
        if (model.getTips() == null) {
            return;
        }

        // Items are appended in list order, one per tip. The list is fetched again through
        // getTips() on every pass.
        for (int i = 0; i < model.getTips().size(); i++) {
            ReportTipModel.TipModel tipModel = model.getTips().get(i);
            // Branch order matters: when a model holds both results, the Kang21 one wins over the
            // Kang06 one. Only a tip whose title equals 检测结果 exactly gets a genotype table, and
            // every tip title must be non-null because equals is called on it. Any other tip, or a
            // 检测结果 tip with neither model, goes to the plain text branch.
            if (model.getKang21Model() != null && tipModel.getTitle().equals("检测结果")) {
                // Inflated without a parent and then added, so LinearLayout supplies default
                // layout params instead of those on the item's root element.
                View item = inflater.inflate(R.layout.dialog_report21_item, null);
                layout_content.addView(item);

                // Inner container that collects the rows add21Result adds for this position; there
                // can be one to three.
                LinearLayout content = item.findViewById(R.id.content);

                // The genotype blocks of a case share these four values. Each block resets all
                // four to the low-risk defaults (green, 低风险, "1") before matching, so nothing
                // carries over from an earlier block in the same case.
                String text = "";
                String text1 = "";
                String text2 = "";
                int color = 0;
                // showPosition picks which genotype fields are shown, and each non-empty field
                // becomes one row. Cases exist for positions 0 to 22; any other value adds the
                // item with an empty content container. A field that is null or empty adds no row.
                switch (model.getShowPosition()) {
                    case 0:
                        //icg22105418
                        if (!StringUtils.isEmptyOrNull(model.getKang21Model().getIcg22105418())) {
                            // Upper-casing makes the match case-insensitive, and the upper-cased
                            // string is also what the row shows. A stored "tg" is displayed as
                            // "TG", in yellow with 中风险 and "5".
                            String result = model.getKang21Model().getIcg22105418().toUpperCase();
                            text = "基因间";
                            color = MethodUtils.getColor(R.color.main_green);
                            text1 = "低风险";
                            text2 = "1";
                            // Only the exact letter order listed matches. Any other string, such
                            // as "GT" here, keeps the green 低风险 "1" defaults set just above and is
                            // still displayed.
                            if (result.equals("TT")) {
                                //低风险
                                color = MethodUtils.getColor(R.color.main_green);
                                text1 = "低风险";
                                text2 = "1";
                            } else if (result.equals("TG")) {
                                //中风险
                                color = MethodUtils.getColor(R.color.main_yellow);
                                text1 = "中风险";
                                text2 = "5";
                            } else if (result.equals("GG")) {
                                //高风险
                                color = MethodUtils.getColor(R.color.main_red);
                                text1 = "高风险";
                                text2 = "9.2";
                            }
                            // Arguments follow add21Result's parameter order: genotype, gene
                            // label, field id string, risk label, value string, colour. For "GG"
                            // here that is ("GG", 基因间, "icg22105418", 高风险, "9.2", red).
                            add21Result(content, result, text, "icg22105418", text1, text2, color);
                        }
                        break;
                    // Position 1 adds up to two rows, EGF and then STAT4. Each row appears only if
                    // its own field is non-empty.
                    case 1:
                        //icg22104903
                        if (!StringUtils.isEmptyOrNull(model.getKang21Model().getIcg22104903())) {
                            String result = model.getKang21Model().getIcg22104903().toUpperCase();
                            text = "EGF";
                            color = MethodUtils.getColor(R.color.main_green);
                            text1 = "低风险";
                            text2 = "1";
                            if (result.equals("AA")) {
                                //低风险
                                color = MethodUtils.getColor(R.color.main_green);
                                text1 = "低风险";
                                text2 = "1";
                            } else if (result.equals("AG")) {
                                //中风险
                                color = MethodUtils.getColor(R.color.main_yellow);
                                text1 = "中风险";
                                text2 = "3.5";
                            } else if (result.equals("GG")) {
                                //高风险
                                color = MethodUtils.getColor(R.color.main_red);
                                text1 = "高风险";
                                // The same value string "3.5" as in the AG branch, so for EGF the
                                // medium and high outcomes differ only in label and colour.
                                text2 = "3.5";
                            }
                            add21Result(content, result, text, "icg22104903", text1, text2, color);
                        }

                        //icg22104865
                        if (!StringUtils.isEmptyOrNull(model.getKang21Model().getIcg22104865())) {
                            String result = model.getKang21Model().getIcg22104865().toUpperCase();
                            text = "STAT4";
                            color = MethodUtils.getColor(R.color.main_green);
                            text1 = "低风险";
                            text2 = "1";
                            // For STAT4, GG is the low-risk value and TT the high one. Each
                            // block's three genotype strings are independent of the other blocks.
                            if (result.equals("GG")) {
                                //低风险
                                color = MethodUtils.getColor(R.color.main_green);
                                text1 = "低风险";
                                text2 = "1";
                            } else if (result.equals("GT")) {
                                //中风险
                                color = MethodUtils.getColor(R.color.main_yellow);
                                text1 = "中风险";
                                text2 = "1.42";
                            } else if (result.equals("TT")) {
                                //高风险
                                color = MethodUtils.getColor(R.color.main_red);
                                text1 = "高风险";
                                text2 = "2.28";
                            }
                            add21Result(content, result, text, "icg22104865", text1, text2, color);
                        }
                        break;
                    // Position 2 has a single intergenic row: TT is green with "1", TC yellow with
                    // "1.37", CC red with "2".
                    case 2:
                        //icg22103325
                        if (!StringUtils.isEmptyOrNull(model.getKang21Model().getIcg22103325())) {
                            String result = model.getKang21Model().getIcg22103325().toUpperCase();
                            text = "基因间";
                            color = MethodUtils.getColor(R.color.main_green);
                            text1 = "低风险";
                            text2 = "1";
                            if (result.equals("TT")) {
                                //低风险
                                color = MethodUtils.getColor(R.color.main_green);
                                text1 = "低风险";
                                text2 = "1";
                            } else if (result.equals("TC")) {
                                //中风险
                                color = MethodUtils.getColor(R.color.main_yellow);
                                text1 = "中风险";
                                text2 = "1.37";
                            } else if (result.equals("CC")) {
                                //高风险
                                color = MethodUtils.getColor(R.color.main_red);
                                text1 = "高风险";
                                text2 = "2";
                            }
                            add21Result(content, result, text, "icg22103325", text1, text2, color);
                        }
                        break;
                    // Position 3 adds APC and then COLCA2, each only when its field is non-empty.
                    case 3:
                        //icg22104197
                        if (!StringUtils.isEmptyOrNull(model.getKang21Model().getIcg22104197())) {
                            String result = model.getKang21Model().getIcg22104197().toUpperCase();
                            text = "APC";
                            color = MethodUtils.getColor(R.color.main_green);
                            text1 = "低风险";
                            text2 = "1";
                            if (result.equals("CC")) {
                                //低风险
                                color = MethodUtils.getColor(R.color.main_green);
                                text1 = "低风险";
                                text2 = "1";
                            } else if (result.equals("CA")) {
                                //中风险
                                color = MethodUtils.getColor(R.color.main_yellow);
                                text1 = "中风险";
                                // CA keeps the value string "1", the same as the low-risk CC case,
                                // but still switches to the medium label and yellow colour.
                                text2 = "1";
                            } else if (result.equals("AA")) {
                                //高风险
                                color = MethodUtils.getColor(R.color.main_red);
                                text1 = "高风险";
                                text2 = "2";
                            }
                            add21Result(content, result, text, "icg22104197", text1, text2, color);
                        }

                        //icg22102842
                        if (!StringUtils.isEmptyOrNull(model.getKang21Model().getIcg22102842())) {
                            String result = model.getKang21Model().getIcg22102842().toUpperCase();
                            text = "COLCA2";
                            color = MethodUtils.getColor(R.color.main_green);
                            text1 = "低风险";
                            text2 = "1";
                            if (result.equals("AA")) {
                                //低风险
                                color = MethodUtils.getColor(R.color.main_green);
                                text1 = "低风险";
                                text2 = "1";
                            } else if (result.equals("AC")) {
                                //中风险
                                color = MethodUtils.getColor(R.color.main_yellow);
                                text1 = "中风险";
                                text2 = "1.17";
                            } else if (result.equals("CC")) {
                                //高风险
                                color = MethodUtils.getColor(R.color.main_red);
                                text1 = "高风险";
                                text2 = "2.34";
                            }
                            add21Result(content, result, text, "icg22102842", text1, text2, color);
                        }
                        break;
                    // Position 4 adds CDH1 and then IL17A. For CDH1, a stored "ct" becomes "CT"
                    // and shows 中风险 with "6.7"; "TT" shows 高风险 with "10".
                    case 4:
                        //icg22104874
                        if (!StringUtils.isEmptyOrNull(model.getKang21Model().getIcg22104874())) {
                            String result = model.getKang21Model().getIcg22104874().toUpperCase();
                            text = "CDH1";
                            color = MethodUtils.getColor(R.color.main_green);
                            text1 = "低风险";
                            text2 = "1";
                            if (result.equals("CC")) {
                                //低风险
                                color = MethodUtils.getColor(R.color.main_green);
                                text1 = "低风险";
                                text2 = "1";
                            } else if (result.equals("CT")) {
                                //中风险
                                color = MethodUtils.getColor(R.color.main_yellow);
                                text1 = "中风险";
                                text2 = "6.7";
                            } else if (result.equals("TT")) {
                                //高风险
                                color = MethodUtils.getColor(R.color.main_red);
                                text1 = "高风险";
                                text2 = "10";
                            }
                            add21Result(content, result, text, "icg22104874", text1, text2, color);
                        }

                        //icg22105913
                        if (!StringUtils.isEmptyOrNull(model.getKang21Model().getIcg22105913())) {
                            String result = model.getKang21Model().getIcg22105913().toUpperCase();
                            text = "IL17A";
                            color = MethodUtils.getColor(R.color.main_green);
                            text1 = "低风险";
                            text2 = "1";
                            if (result.equals("GG")) {
                                //低风险
                                color = MethodUtils.getColor(R.color.main_green);
                                text1 = "低风险";
                                text2 = "1";
                            } else if (result.equals("GA")) {
                                //中风险
                                color = MethodUtils.getColor(R.color.main_yellow);
                                text1 = "中风险";
                                text2 = "1.4";
                            } else if (result.equals("AA")) {
                                //高风险
                                color = MethodUtils.getColor(R.color.main_red);
                                text1 = "高风险";
                                text2 = "3";
                            }
                            add21Result(content, result, text, "icg22105913", text1, text2, color);
                        }
                        break;
                    // Position 5 adds MTMR3 and then GPC5. Both map CC, CT and TT to low, medium
                    // and high, with different value strings: "1.1"/"3" and "1.46"/"2".
                    case 5:
                        //icg22106600
                        if (!StringUtils.isEmptyOrNull(model.getKang21Model().getIcg22106600())) {
                            String result = model.getKang21Model().getIcg22106600().toUpperCase();
                            text = "MTMR3";
                            color = MethodUtils.getColor(R.color.main_green);
                            text1 = "低风险";
                            text2 = "1";
                            if (result.equals("CC")) {
                                //低风险
                                color = MethodUtils.getColor(R.color.main_green);
                                text1 = "低风险";
                                text2 = "1";
                            } else if (result.equals("CT")) {
                                //中风险
                                color = MethodUtils.getColor(R.color.main_yellow);
                                text1 = "中风险";
                                text2 = "1.1";
                            } else if (result.equals("TT")) {
                                //高风险
                                color = MethodUtils.getColor(R.color.main_red);
                                text1 = "高风险";
                                text2 = "3";
                            }
                            add21Result(content, result, text, "icg22106600", text1, text2, color);
                        }

                        //icg22102028
                        if (!StringUtils.isEmptyOrNull(model.getKang21Model().getIcg22102028())) {
                            String result = model.getKang21Model().getIcg22102028().toUpperCase();
                            text = "GPC5";
                            color = MethodUtils.getColor(R.color.main_green);
                            text1 = "低风险";
                            text2 = "1";
                            if (result.equals("CC")) {
                                //低风险
                                color = MethodUtils.getColor(R.color.main_green);
                                text1 = "低风险";
                                text2 = "1";
                            } else if (result.equals("CT")) {
                                //中风险
                                color = MethodUtils.getColor(R.color.main_yellow);
                                text1 = "中风险";
                                text2 = "1.46";
                            } else if (result.equals("TT")) {
                                //高风险
                                color = MethodUtils.getColor(R.color.main_red);
                                text1 = "高风险";
                                text2 = "2";
                            }
                            add21Result(content, result, text, "icg22102028", text1, text2, color);
                        }
                        break;
                    // Position 6 adds HAGLR and then SRD5A2. Both use "1.2" for medium and "1.4"
                    // for high, though their letters differ (GT/TT against GC/CC).
                    case 6:
                        //icg22102590
                        if (!StringUtils.isEmptyOrNull(model.getKang21Model().getIcg22102590())) {
                            String result = model.getKang21Model().getIcg22102590().toUpperCase();
                            text = "HAGLR";
                            color = MethodUtils.getColor(R.color.main_green);
                            text1 = "低风险";
                            text2 = "1";
                            if (result.equals("GG")) {
                                //低风险
                                color = MethodUtils.getColor(R.color.main_green);
                                text1 = "低风险";
                                text2 = "1";
                            } else if (result.equals("GT")) {
                                //中风险
                                color = MethodUtils.getColor(R.color.main_yellow);
                                text1 = "中风险";
                                text2 = "1.2";
                            } else if (result.equals("TT")) {
                                //高风险
                                color = MethodUtils.getColor(R.color.main_red);
                                text1 = "高风险";
                                text2 = "1.4";
                            }
                            add21Result(content, result, text, "icg22102590", text1, text2, color);
                        }

                        //icg22103349
                        if (!StringUtils.isEmptyOrNull(model.getKang21Model().getIcg22103349())) {
                            String result = model.getKang21Model().getIcg22103349().toUpperCase();
                            text = "SRD5A2";
                            color = MethodUtils.getColor(R.color.main_green);
                            text1 = "低风险";
                            text2 = "1";
                            if (result.equals("GG")) {
                                //低风险
                                color = MethodUtils.getColor(R.color.main_green);
                                text1 = "低风险";
                                text2 = "1";
                            } else if (result.equals("GC")) {
                                //中风险
                                color = MethodUtils.getColor(R.color.main_yellow);
                                text1 = "中风险";
                                text2 = "1.2";
                            } else if (result.equals("CC")) {
                                //高风险
                                color = MethodUtils.getColor(R.color.main_red);
                                text1 = "高风险";
                                text2 = "1.4";
                            }
                            add21Result(content, result, text, "icg22103349", text1, text2, color);
                        }
                        break;
                    // Position 7 has a single IRF4 row: AA low with "1", AG medium with "1.5", GG
                    // high with "2.5".
                    case 7:
                        //icg22102071
                        if (!StringUtils.isEmptyOrNull(model.getKang21Model().getIcg22102071())) {
                            String result = model.getKang21Model().getIcg22102071().toUpperCase();
                            text = "IRF4";
                            color = MethodUtils.getColor(R.color.main_green);
                            text1 = "低风险";
                            text2 = "1";
                            if (result.equals("AA")) {
                                //低风险
                                color = MethodUtils.getColor(R.color.main_green);
                                text1 = "低风险";
                                text2 = "1";
                            } else if (result.equals("AG")) {
                                //中风险
                                color = MethodUtils.getColor(R.color.main_yellow);
                                text1 = "中风险";
                                text2 = "1.5";
                            } else if (result.equals("GG")) {
                                //高风险
                                color = MethodUtils.getColor(R.color.main_red);
                                text1 = "高风险";
                                text2 = "2.5";
                            }
                            add21Result(content, result, text, "icg22102071", text1, text2, color);
                        }
                        break;
                    // Position 8 adds PIGU and then AFG3L1P. The first matches GG/GA/AA and the
                    // second CC/CA/AA.
                    case 8:
                        //icg22100873
                        if (!StringUtils.isEmptyOrNull(model.getKang21Model().getIcg22100873())) {
                            String result = model.getKang21Model().getIcg22100873().toUpperCase();
                            text = "PIGU";
                            color = MethodUtils.getColor(R.color.main_green);
                            text1 = "低风险";
                            text2 = "1";
                            if (result.equals("GG")) {
                                //低风险
                                color = MethodUtils.getColor(R.color.main_green);
                                text1 = "低风险";
                                text2 = "1";
                            } else if (result.equals("GA")) {
                                //中风险
                                color = MethodUtils.getColor(R.color.main_yellow);
                                text1 = "中风险";
                                text2 = "1.7";
                            } else if (result.equals("AA")) {
                                //高风险
                                color = MethodUtils.getColor(R.color.main_red);
                                text1 = "高风险";
                                text2 = "3";
                            }
                            add21Result(content, result, text, "icg22100873", text1, text2, color);
                        }

                        //icg22105763
                        if (!StringUtils.isEmptyOrNull(model.getKang21Model().getIcg22105763())) {
                            String result = model.getKang21Model().getIcg22105763().toUpperCase();
                            text = "AFG3L1P";
                            color = MethodUtils.getColor(R.color.main_green);
                            text1 = "低风险";
                            text2 = "1";
                            if (result.equals("CC")) {
                                //低风险
                                color = MethodUtils.getColor(R.color.main_green);
                                text1 = "低风险";
                                text2 = "1";
                            } else if (result.equals("CA")) {
                                //中风险
                                color = MethodUtils.getColor(R.color.main_yellow);
                                text1 = "中风险";
                                text2 = "1.5";
                            } else if (result.equals("AA")) {
                                //高风险
                                color = MethodUtils.getColor(R.color.main_red);
                                text1 = "高风险";
                                text2 = "2";
                            }
                            add21Result(content, result, text, "icg22105763", text1, text2, color);
                        }
                        break;
                    // Position 9 adds HECTD4 and then PLCE1. A stored "tt" for HECTD4 is shown as
                    // "TT", in red with "2.2".
                    case 9:
                        //icg22104356
                        if (!StringUtils.isEmptyOrNull(model.getKang21Model().getIcg22104356())) {
                            String result = model.getKang21Model().getIcg22104356().toUpperCase();
                            text = "HECTD4";
                            color = MethodUtils.getColor(R.color.main_green);
                            text1 = "低风险";
                            text2 = "1";
                            if (result.equals("CC")) {
                                //低风险
                                color = MethodUtils.getColor(R.color.main_green);
                                text1 = "低风险";
                                text2 = "1";
                            } else if (result.equals("CT")) {
                                //中风险
                                color = MethodUtils.getColor(R.color.main_yellow);
                                text1 = "中风险";
                                text2 = "1.5";
                            } else if (result.equals("TT")) {
                                //高风险
                                color = MethodUtils.getColor(R.color.main_red);
                                text1 = "高风险";
                                text2 = "2.2";
                            }
                            add21Result(content, result, text, "icg22104356", text1, text2, color);
                        }

                        //icg22104223
                        if (!StringUtils.isEmptyOrNull(model.getKang21Model().getIcg22104223())) {
                            String result = model.getKang21Model().getIcg22104223().toUpperCase();
                            text = "PLCE1";
                            color = MethodUtils.getColor(R.color.main_green);
                            text1 = "低风险";
                            text2 = "1";
                            if (result.equals("AA")) {
                                //低风险
                                color = MethodUtils.getColor(R.color.main_green);
                                text1 = "低风险";
                                text2 = "1";
                            } else if (result.equals("AG")) {
                                //中风险
                                color = MethodUtils.getColor(R.color.main_yellow);
                                text1 = "中风险";
                                text2 = "1.5";
                            } else if (result.equals("GG")) {
                                //高风险
                                color = MethodUtils.getColor(R.color.main_red);
                                text1 = "高风险";
                                text2 = "1.9";
                            }
                            add21Result(content, result, text, "icg22104223", text1, text2, color);
                        }
                        break;
                    // Position 10 has a single SOX17 row, with "1.37" for GA and "1.79" for AA.
                    case 10:
                        //icg22108409
                        if (!StringUtils.isEmptyOrNull(model.getKang21Model().getIcg22108409())) {
                            String result = model.getKang21Model().getIcg22108409().toUpperCase();
                            text = "SOX17";
                            color = MethodUtils.getColor(R.color.main_green);
                            text1 = "低风险";
                            text2 = "1";
                            if (result.equals("GG")) {
                                //低风险
                                color = MethodUtils.getColor(R.color.main_green);
                                text1 = "低风险";
                                text2 = "1";
                            } else if (result.equals("GA")) {
                                //中风险
                                color = MethodUtils.getColor(R.color.main_yellow);
                                text1 = "中风险";
                                text2 = "1.37";
                            } else if (result.equals("AA")) {
                                //高风险
                                color = MethodUtils.getColor(R.color.main_red);
                                text1 = "高风险";
                                text2 = "1.79";
                            }
                            add21Result(content, result, text, "icg22108409", text1, text2, color);
                        }
                        break;
                    // Position 11 has a single TNFRSF13B row, with "1.09" for AG and "3.57" for
                    // GG.
                    case 11:
                        //icg22103077
                        if (!StringUtils.isEmptyOrNull(model.getKang21Model().getIcg22103077())) {
                            String result = model.getKang21Model().getIcg22103077().toUpperCase();
                            text = "TNFRSF13B";
                            color = MethodUtils.getColor(R.color.main_green);
                            text1 = "低风险";
                            text2 = "1";
                            if (result.equals("AA")) {
                                //低风险
                                color = MethodUtils.getColor(R.color.main_green);
                                text1 = "低风险";
                                text2 = "1";
                            } else if (result.equals("AG")) {
                                //中风险
                                color = MethodUtils.getColor(R.color.main_yellow);
                                text1 = "中风险";
                                text2 = "1.09";
                            } else if (result.equals("GG")) {
                                //高风险
                                color = MethodUtils.getColor(R.color.main_red);
                                text1 = "高风险";
                                text2 = "3.57";
                            }
                            add21Result(content, result, text, "icg22103077", text1, text2, color);
                        }
                        break;
                    // Position 12 has a single EPAS1 row, with "1.15" for GA and "2.3" for AA.
                    case 12:
                        //icg22109899
                        if (!StringUtils.isEmptyOrNull(model.getKang21Model().getIcg22109899())) {
                            String result = model.getKang21Model().getIcg22109899().toUpperCase();
                            text = "EPAS1";
                            color = MethodUtils.getColor(R.color.main_green);
                            text1 = "低风险";
                            text2 = "1";
                            if (result.equals("GG")) {
                                //低风险
                                color = MethodUtils.getColor(R.color.main_green);
                                text1 = "低风险";
                                text2 = "1";
                            } else if (result.equals("GA")) {
                                //中风险
                                color = MethodUtils.getColor(R.color.main_yellow);
                                text1 = "中风险";
                                text2 = "1.15";
                            } else if (result.equals("AA")) {
                                //高风险
                                color = MethodUtils.getColor(R.color.main_red);
                                text1 = "高风险";
                                text2 = "2.3";
                            }
                            add21Result(content, result, text, "icg22109899", text1, text2, color);
                        }
                        break;
                    // TP63 has no red outcome: GG is low with "0.83", GA low with "1", AA medium
                    // with "1.4". An unmatched string falls back to green, 低风险 and "1", the same
                    // display as GA.
                    case 13:
                        //icg22100521
                        if (!StringUtils.isEmptyOrNull(model.getKang21Model().getIcg22100521())) {
                            String result = model.getKang21Model().getIcg22100521().toUpperCase();
                            text = "TP63";
                            color = MethodUtils.getColor(R.color.main_green);
                            text1 = "低风险";
                            text2 = "1";
                            if (result.equals("GG")) {
                                //低风险
                                color = MethodUtils.getColor(R.color.main_green);
                                text1 = "低风险";
                                text2 = "0.83";
                            } else if (result.equals("GA")) {
                                //低风险
                                color = MethodUtils.getColor(R.color.main_green);
                                text1 = "低风险";
                                text2 = "1";
                            } else if (result.equals("AA")) {
                                //中风险
                                color = MethodUtils.getColor(R.color.main_yellow);
                                text1 = "中风险";
                                text2 = "1.4";
                            }
                            add21Result(content, result, text, "icg22100521", text1, text2, color);
                        }
                        break;
                    // PADI6 follows the same three-way shape as TP63: GG low with "0.78", GA low
                    // with "1", AA medium with "1.28". No red outcome exists.
                    case 14:
                        //icg22108876
                        if (!StringUtils.isEmptyOrNull(model.getKang21Model().getIcg22108876())) {
                            String result = model.getKang21Model().getIcg22108876().toUpperCase();
                            text = "PADI6";
                            color = MethodUtils.getColor(R.color.main_green);
                            text1 = "低风险";
                            text2 = "1";
                            if (result.equals("GG")) {
                                //低风险
                                color = MethodUtils.getColor(R.color.main_green);
                                text1 = "低风险";
                                text2 = "0.78";
                            } else if (result.equals("GA")) {
                                //低风险
                                color = MethodUtils.getColor(R.color.main_green);
                                text1 = "低风险";
                                text2 = "1";
                            } else if (result.equals("AA")) {
                                //中风险
                                color = MethodUtils.getColor(R.color.main_yellow);
                                text1 = "中风险";
                                text2 = "1.28";
                            }
                            add21Result(content, result, text, "icg22108876", text1, text2, color);
                        }
                        break;
                    // Position 15 has a single MIR1915HG row, with "1.4" for GA and "2" for AA.
                    case 15:
                        //icg22100228
                        if (!StringUtils.isEmptyOrNull(model.getKang21Model().getIcg22100228())) {
                            String result = model.getKang21Model().getIcg22100228().toUpperCase();
                            text = "MIR1915HG";
                            color = MethodUtils.getColor(R.color.main_green);
                            text1 = "低风险";
                            text2 = "1";
                            if (result.equals("GG")) {
                                //低风险
                                color = MethodUtils.getColor(R.color.main_green);
                                text1 = "低风险";
                                text2 = "1";
                            } else if (result.equals("GA")) {
                                //中风险
                                color = MethodUtils.getColor(R.color.main_yellow);
                                text1 = "中风险";
                                text2 = "1.4";
                            } else if (result.equals("AA")) {
                                //高风险
                                color = MethodUtils.getColor(R.color.main_red);
                                text1 = "高风险";
                                text2 = "2";
                            }
                            add21Result(content, result, text, "icg22100228", text1, text2, color);
                        }
                        break;
                    // Position 16 has a single CASC15 row, with "1.42" for AG and "2" for GG.
                    case 16:
                        //icg22109340
                        if (!StringUtils.isEmptyOrNull(model.getKang21Model().getIcg22109340())) {
                            String result = model.getKang21Model().getIcg22109340().toUpperCase();
                            text = "CASC15";
                            color = MethodUtils.getColor(R.color.main_green);
                            text1 = "低风险";
                            text2 = "1";
                            if (result.equals("AA")) {
                                //低风险
                                color = MethodUtils.getColor(R.color.main_green);
                                text1 = "低风险";
                                text2 = "1";
                            } else if (result.equals("AG")) {
                                //中风险
                                color = MethodUtils.getColor(R.color.main_yellow);
                                text1 = "中风险";
                                text2 = "1.42";
                            } else if (result.equals("GG")) {
                                //高风险
                                color = MethodUtils.getColor(R.color.main_red);
                                text1 = "高风险";
                                text2 = "2";
                            }
                            add21Result(content, result, text, "icg22109340", text1, text2, color);
                        }
                        break;
                    // Both rows of position 17 carry the gene label JAK2 and the same letters and
                    // values (TT "1", TC "2", CC "4"). Only the field id string passed to
                    // add21Result tells them apart.
                    case 17:
                        //icg22105487
                        if (!StringUtils.isEmptyOrNull(model.getKang21Model().getIcg22105487())) {
                            String result = model.getKang21Model().getIcg22105487().toUpperCase();
                            text = "JAK2";
                            color = MethodUtils.getColor(R.color.main_green);
                            text1 = "低风险";
                            text2 = "1";
                            if (result.equals("TT")) {
                                //低风险
                                color = MethodUtils.getColor(R.color.main_green);
                                text1 = "低风险";
                                text2 = "1";
                            } else if (result.equals("TC")) {
                                //中风险
                                color = MethodUtils.getColor(R.color.main_yellow);
                                text1 = "中风险";
                                text2 = "2";
                            } else if (result.equals("CC")) {
                                //高风险
                                color = MethodUtils.getColor(R.color.main_red);
                                text1 = "高风险";
                                text2 = "4";
                            }
                            add21Result(content, result, text, "icg22105487", text1, text2, color);
                        }

                        //icg22103867
                        if (!StringUtils.isEmptyOrNull(model.getKang21Model().getIcg22103867())) {
                            String result = model.getKang21Model().getIcg22103867().toUpperCase();
                            text = "JAK2";
                            color = MethodUtils.getColor(R.color.main_green);
                            text1 = "低风险";
                            text2 = "1";
                            if (result.equals("TT")) {
                                //低风险
                                color = MethodUtils.getColor(R.color.main_green);
                                text1 = "低风险";
                                text2 = "1";
                            } else if (result.equals("TC")) {
                                //中风险
                                color = MethodUtils.getColor(R.color.main_yellow);
                                text1 = "中风险";
                                text2 = "2";
                            } else if (result.equals("CC")) {
                                //高风险
                                color = MethodUtils.getColor(R.color.main_red);
                                text1 = "高风险";
                                text2 = "4";
                            }
                            add21Result(content, result, text, "icg22103867", text1, text2, color);
                        }
                        break;
                    // Position 18 adds up to three rows in this order: CASC16, FGFR2, BRCA2. Each
                    // is skipped when its field is empty.
                    case 18:
                        //icg22103662
                        if (!StringUtils.isEmptyOrNull(model.getKang21Model().getIcg22103662())) {
                            String result = model.getKang21Model().getIcg22103662().toUpperCase();
                            text = "CASC16";
                            color = MethodUtils.getColor(R.color.main_green);
                            text1 = "低风险";
                            text2 = "1";
                            if (result.equals("CC")) {
                                //低风险
                                color = MethodUtils.getColor(R.color.main_green);
                                text1 = "低风险";
                                text2 = "1";
                            } else if (result.equals("CT")) {
                                //中风险
                                color = MethodUtils.getColor(R.color.main_yellow);
                                text1 = "中风险";
                                text2 = "1.32";
                            } else if (result.equals("TT")) {
                                //高风险
                                color = MethodUtils.getColor(R.color.main_red);
                                text1 = "高风险";
                                text2 = "1.64";
                            }
                            add21Result(content, result, text, "icg22103662", text1, text2, color);
                        }

                        //icg22109648
                        if (!StringUtils.isEmptyOrNull(model.getKang21Model().getIcg22109648())) {
                            String result = model.getKang21Model().getIcg22109648().toUpperCase();
                            text = "FGFR2";
                            color = MethodUtils.getColor(R.color.main_green);
                            text1 = "低风险";
                            text2 = "1";
                            if (result.equals("AA")) {
                                //低风险
                                color = MethodUtils.getColor(R.color.main_green);
                                text1 = "低风险";
                                text2 = "1";
                            } else if (result.equals("AG")) {
                                //中风险
                                color = MethodUtils.getColor(R.color.main_yellow);
                                text1 = "中风险";
                                text2 = "1.2";
                            } else if (result.equals("GG")) {
                                //高风险
                                color = MethodUtils.getColor(R.color.main_red);
                                text1 = "高风险";
                                text2 = "1.64";
                            }
                            add21Result(content, result, text, "icg22109648", text1, text2, color);
                        }

                        //icg22107756
                        if (!StringUtils.isEmptyOrNull(model.getKang21Model().getIcg22107756())) {
                            String result = model.getKang21Model().getIcg22107756().toUpperCase();
                            text = "BRCA2";
                            color = MethodUtils.getColor(R.color.main_green);
                            text1 = "低风险";
                            text2 = "1";
                            if (result.equals("GG")) {
                                //低风险
                                color = MethodUtils.getColor(R.color.main_green);
                                text1 = "低风险";
                                text2 = "1";
                            } else if (result.equals("GA")) {
                                //中风险
                                color = MethodUtils.getColor(R.color.main_yellow);
                                text1 = "中风险";
                                // BRCA2 uses "6" for both GA and AA, so the medium and high
                                // outcomes differ only in label and colour.
                                text2 = "6";
                            } else if (result.equals("AA")) {
                                //高风险
                                color = MethodUtils.getColor(R.color.main_red);
                                text1 = "高风险";
                                text2 = "6";
                            }
                            add21Result(content, result, text, "icg22107756", text1, text2, color);
                        }
                        break;
                    // Position 19 has a single DAB2IP row, and GA and AA both show "1.4".
                    case 19:
                        //icg22105486
                        if (!StringUtils.isEmptyOrNull(model.getKang21Model().getIcg22105486())) {
                            String result = model.getKang21Model().getIcg22105486().toUpperCase();
                            text = "DAB2IP";
                            color = MethodUtils.getColor(R.color.main_green);
                            text1 = "低风险";
                            text2 = "1";
                            if (result.equals("GG")) {
                                //低风险
                                color = MethodUtils.getColor(R.color.main_green);
                                text1 = "低风险";
                                text2 = "1";
                            } else if (result.equals("GA")) {
                                //中风险
                                color = MethodUtils.getColor(R.color.main_yellow);
                                text1 = "中风险";
                                text2 = "1.4";
                            } else if (result.equals("AA")) {
                                //高风险
                                color = MethodUtils.getColor(R.color.main_red);
                                text1 = "高风险";
                                text2 = "1.4";
                            }
                            add21Result(content, result, text, "icg22105486", text1, text2, color);
                        }
                        break;
                    // ADH1B has no red outcome: AA is low with "0.56", AG low with "1", GG medium
                    // with "1.1".
                    case 20:
                        //icg22109984
                        if (!StringUtils.isEmptyOrNull(model.getKang21Model().getIcg22109984())) {
                            String result = model.getKang21Model().getIcg22109984().toUpperCase();
                            text = "ADH1B";
                            color = MethodUtils.getColor(R.color.main_green);
                            text1 = "低风险";
                            text2 = "1";
                            if (result.equals("AA")) {
                                //低风险
                                color = MethodUtils.getColor(R.color.main_green);
                                text1 = "低风险";
                                text2 = "0.56";
                            } else if (result.equals("AG")) {
                                //低风险
                                color = MethodUtils.getColor(R.color.main_green);
                                text1 = "低风险";
                                text2 = "1";
                            } else if (result.equals("GG")) {
                                //中风险
                                color = MethodUtils.getColor(R.color.main_yellow);
                                text1 = "中风险";
                                text2 = "1.1";
                            }
                            add21Result(content, result, text, "icg22109984", text1, text2, color);
                        }
                        break;
                    // Position 21 adds up to three rows in this order: VDR, CCAT2, TIMM23B.
                    case 21:
                        //icg22107301
                        if (!StringUtils.isEmptyOrNull(model.getKang21Model().getIcg22107301())) {
                            String result = model.getKang21Model().getIcg22107301().toUpperCase();
                            text = "VDR";
                            color = MethodUtils.getColor(R.color.main_green);
                            text1 = "低风险";
                            text2 = "1";
                            if (result.equals("CC")) {
                                //低风险
                                color = MethodUtils.getColor(R.color.main_green);
                                text1 = "低风险";
                                text2 = "1";
                            } else if (result.equals("CT")) {
                                //中风险
                                color = MethodUtils.getColor(R.color.main_yellow);
                                text1 = "中风险";
                                text2 = "1.25";
                            } else if (result.equals("TT")) {
                                //高风险
                                color = MethodUtils.getColor(R.color.main_red);
                                text1 = "高风险";
                                text2 = "2.5";
                            }
                            add21Result(content, result, text, "icg22107301", text1, text2, color);
                        }

                        //icg22103267
                        if (!StringUtils.isEmptyOrNull(model.getKang21Model().getIcg22103267())) {
                            String result = model.getKang21Model().getIcg22103267().toUpperCase();
                            text = "CCAT2";
                            color = MethodUtils.getColor(R.color.main_green);
                            text1 = "低风险";
                            text2 = "1";
                            if (result.equals("TT")) {
                                //低风险
                                color = MethodUtils.getColor(R.color.main_green);
                                text1 = "低风险";
                                text2 = "1";
                            } else if (result.equals("TG")) {
                                //中风险
                                color = MethodUtils.getColor(R.color.main_yellow);
                                text1 = "中风险";
                                text2 = "1.3";
                            } else if (result.equals("GG")) {
                                //高风险
                                color = MethodUtils.getColor(R.color.main_red);
                                text1 = "高风险";
                                text2 = "1.6";
                            }
                            add21Result(content, result, text, "icg22103267", text1, text2, color);
                        }

                        //icg22103994
                        if (!StringUtils.isEmptyOrNull(model.getKang21Model().getIcg22103994())) {
                            String result = model.getKang21Model().getIcg22103994().toUpperCase();
                            text = "TIMM23B";
                            color = MethodUtils.getColor(R.color.main_green);
                            text1 = "低风险";
                            text2 = "1";
                            if (result.equals("CC")) {
                                //低风险
                                color = MethodUtils.getColor(R.color.main_green);
                                text1 = "低风险";
                                text2 = "1";
                            } else if (result.equals("CT")) {
                                //中风险
                                color = MethodUtils.getColor(R.color.main_yellow);
                                text1 = "中风险";
                                text2 = "1.2";
                            } else if (result.equals("TT")) {
                                //高风险
                                color = MethodUtils.getColor(R.color.main_red);
                                text1 = "高风险";
                                text2 = "1.6";
                            }
                            add21Result(content, result, text, "icg22103994", text1, text2, color);
                        }
                        break;
                    // Position 22 adds KITLG, where GA and AA both show "3", and then an
                    // intergenic row, where TC and CC both show "1.5".
                    case 22:
                        //icg22104514
                        if (!StringUtils.isEmptyOrNull(model.getKang21Model().getIcg22104514())) {
                            String result = model.getKang21Model().getIcg22104514().toUpperCase();
                            text = "KITLG";
                            color = MethodUtils.getColor(R.color.main_green);
                            text1 = "低风险";
                            text2 = "1";
                            if (result.equals("GG")) {
                                //低风险
                                color = MethodUtils.getColor(R.color.main_green);
                                text1 = "低风险";
                                text2 = "1";
                            } else if (result.equals("GA")) {
                                //中风险
                                color = MethodUtils.getColor(R.color.main_yellow);
                                text1 = "中风险";
                                text2 = "3";
                            } else if (result.equals("AA")) {
                                //高风险
                                color = MethodUtils.getColor(R.color.main_red);
                                text1 = "高风险";
                                text2 = "3";
                            }
                            add21Result(content, result, text, "icg22104514", text1, text2, color);
                        }

                        //icg22104715
                        if (!StringUtils.isEmptyOrNull(model.getKang21Model().getIcg22104715())) {
                            String result = model.getKang21Model().getIcg22104715().toUpperCase();
                            text = "基因间";
                            color = MethodUtils.getColor(R.color.main_green);
                            text1 = "低风险";
                            text2 = "1";
                            if (result.equals("TT")) {
                                //低风险
                                color = MethodUtils.getColor(R.color.main_green);
                                text1 = "低风险";
                                text2 = "1";
                            } else if (result.equals("TC")) {
                                //中风险
                                color = MethodUtils.getColor(R.color.main_yellow);
                                text1 = "中风险";
                                text2 = "1.5";
                            } else if (result.equals("CC")) {
                                //高风险
                                color = MethodUtils.getColor(R.color.main_red);
                                text1 = "高风险";
                                text2 = "1.5";
                            }
                            add21Result(content, result, text, "icg22104715", text1, text2, color);
                        }
                        break;
                }
            } else if (model.getKang06Model() != null && tipModel.getTitle().equals("检测结果")) {
                // The Kang06 table is one fixed item with five text views filled directly, not a
                // container of rows. Risk is shown by a background drawable on the result view
                // rather than by text colour.
                View item = inflater.inflate(R.layout.dialog_report06_item, null);
                layout_content.addView(item);

                TextView result = item.findViewById(R.id.result);
                TextView result1 = item.findViewById(R.id.result1);
                TextView result2 = item.findViewById(R.id.result2);
                TextView result3 = item.findViewById(R.id.result3);
                TextView result4 = item.findViewById(R.id.result4);

                // Here showPosition 0 to 6 selects one gene, in a different order from the Kang21
                // switch: position 0 is CDH1 here but the intergenic row there. Any other position
                // leaves all five views as the layout defines them.
                if (model.getShowPosition() == 0) {
                    //CDH1
                    result1.setText("CDH1");
                    // result2 gets the fixed field id string. result3 gets the stored genotype as
                    // given, without upper-casing; only the comparison below upper-cases it.
                    result2.setText("icg22104874");
                    result3.setText(model.getKang06Model().getCDH1());
                    // Each branch sets the label, background drawable and result4 text together. A
                    // value matching none of them leaves result and result4 as the layout has
                    // them, whereas the Kang21 path falls back to low risk. Example: "ct" is shown
                    // as "ct" in result3 but matches CT, giving 中风险, yellow and 杂合突变.
                    if (model.getKang06Model().getCDH1().toUpperCase().equals("CC")) {
                        //低风险
                        result.setText("低风险");
                        result.setBackgroundResource(R.drawable.btn_report_green);
                        result4.setText("正常");
                    } else if (model.getKang06Model().getCDH1().toUpperCase().equals("CT")) {
                        //中风险
                        result.setText("中风险");
                        result4.setText("杂合突变");
                        result.setBackgroundResource(R.drawable.btn_report_yellow);
                    } else if (model.getKang06Model().getCDH1().toUpperCase().equals("TT")) {
                        //高风险
                        result.setText("高风险");
                        result4.setText("纯合突变");
                        result.setBackgroundResource(R.drawable.btn_report_red);
                    }
                } else if (model.getShowPosition() == 1) {
                    //EGF
                    result1.setText("EGF");
                    // EGF uses AA, AG and GG for normal, heterozygous and homozygous, the same
                    // letters as the Kang21 EGF row.
                    result2.setText("icg22104903");
                    result3.setText(model.getKang06Model().getEGF());
                    if (model.getKang06Model().getEGF().toUpperCase().equals("AA")) {
                        //低风险
                        result.setText("低风险");
                        result.setBackgroundResource(R.drawable.btn_report_green);
                        result4.setText("正常");
                    } else if (model.getKang06Model().getEGF().toUpperCase().equals("AG")) {
                        //中风险
                        result.setText("中风险");
                        result4.setText("杂合突变");
                        result.setBackgroundResource(R.drawable.btn_report_yellow);
                    } else if (model.getKang06Model().getEGF().toUpperCase().equals("GG")) {
                        //高风险
                        result.setText("高风险");
                        result4.setText("纯合突变");
                        result.setBackgroundResource(R.drawable.btn_report_red);
                    }
                } else if (model.getShowPosition() == 2) {
                    //MTMR3
                    result1.setText("MTMR3");
                    // MTMR3 uses CC, CT and TT, with the same label and drawable pattern as the
                    // branches above.
                    result2.setText("icg22106600");
                    result3.setText(model.getKang06Model().getMTMR3());
                    if (model.getKang06Model().getMTMR3().toUpperCase().equals("CC")) {
                        //低风险
                        result.setText("低风险");
                        result.setBackgroundResource(R.drawable.btn_report_green);
                        result4.setText("正常");
                    } else if (model.getKang06Model().getMTMR3().toUpperCase().equals("CT")) {
                        //中风险
                        result.setText("中风险");
                        result4.setText("杂合突变");
                        result.setBackgroundResource(R.drawable.btn_report_yellow);
                    } else if (model.getKang06Model().getMTMR3().toUpperCase().equals("TT")) {
                        //高风险
                        result.setText("高风险");
                        result4.setText("纯合突变");
                        result.setBackgroundResource(R.drawable.btn_report_red);
                    }
                } else if (model.getShowPosition() == 3) {
                    //基因间
                    result1.setText("基因间");
                    result2.setText("icg22105418");
                    // Position 3 reads getConsequence() for the intergenic row and matches it
                    // against TT, TG and GG.
                    result3.setText(model.getKang06Model().getConsequence());
                    if (model.getKang06Model().getConsequence().toUpperCase().equals("TT")) {
                        //低风险
                        result.setText("低风险");
                        result.setBackgroundResource(R.drawable.btn_report_green);
                        result4.setText("正常");
                    } else if (model.getKang06Model().getConsequence().toUpperCase().equals("TG")) {
                        //中风险
                        result.setText("中风险");
                        result4.setText("杂合突变");
                        result.setBackgroundResource(R.drawable.btn_report_yellow);
                    } else if (model.getKang06Model().getConsequence().toUpperCase().equals("GG")) {
                        //高风险
                        result.setText("高风险");
                        result4.setText("纯合突变");
                        result.setBackgroundResource(R.drawable.btn_report_red);
                    }
                } else if (model.getShowPosition() == 4) {
                    //APC
                    result1.setText("APC");
                    // APC uses CC, CA and AA; note the CA order, so "AC" matches nothing.
                    result2.setText("icg22104197");
                    result3.setText(model.getKang06Model().getAPC());
                    if (model.getKang06Model().getAPC().toUpperCase().equals("CC")) {
                        //低风险
                        result.setText("低风险");
                        result.setBackgroundResource(R.drawable.btn_report_green);
                        result4.setText("正常");
                    } else if (model.getKang06Model().getAPC().toUpperCase().equals("CA")) {
                        //中风险
                        result.setText("中风险");
                        result4.setText("杂合突变");
                        result.setBackgroundResource(R.drawable.btn_report_yellow);
                    } else if (model.getKang06Model().getAPC().toUpperCase().equals("AA")) {
                        //高风险
                        result.setText("高风险");
                        result4.setText("纯合突变");
                        result.setBackgroundResource(R.drawable.btn_report_red);
                    }
                } else if (model.getShowPosition() == 5) {
                    //VDR
                    result1.setText("VDR");
                    // VDR uses CC, CT and TT, the same letters as its Kang21 row.
                    result2.setText("icg22107301");
                    result3.setText(model.getKang06Model().getVDR());
                    if (model.getKang06Model().getVDR().toUpperCase().equals("CC")) {
                        //低风险
                        result.setText("低风险");
                        result.setBackgroundResource(R.drawable.btn_report_green);
                        result4.setText("正常");
                    } else if (model.getKang06Model().getVDR().toUpperCase().equals("CT")) {
                        //中风险
                        result.setText("中风险");
                        result4.setText("杂合突变");
                        result.setBackgroundResource(R.drawable.btn_report_yellow);
                    } else if (model.getKang06Model().getVDR().toUpperCase().equals("TT")) {
                        //高风险
                        result.setText("高风险");
                        result4.setText("纯合突变");
                        result.setBackgroundResource(R.drawable.btn_report_red);
                    }
                } else if (model.getShowPosition() == 6) {
                    //HAGLR
                    result1.setText("HAGLR");
                    // HAGLR uses GG, GT and TT; a value outside these three leaves the result
                    // views unchanged.
                    result2.setText("icg22102590");
                    result3.setText(model.getKang06Model().getHAGLR());
                    if (model.getKang06Model().getHAGLR().toUpperCase().equals("GG")) {
                        //低风险
                        result.setText("低风险");
                        result.setBackgroundResource(R.drawable.btn_report_green);
                        result4.setText("正常");
                    } else if (model.getKang06Model().getHAGLR().toUpperCase().equals("GT")) {
                        //中风险
                        result.setText("中风险");
                        result4.setText("杂合突变");
                        result.setBackgroundResource(R.drawable.btn_report_yellow);
                    } else if (model.getKang06Model().getHAGLR().toUpperCase().equals("TT")) {
                        //高风险
                        result.setText("高风险");
                        result4.setText("纯合突变");
                        result.setBackgroundResource(R.drawable.btn_report_red);
                    }
                }

            } else {
                // Plain tip item: the title as given, an optional tip line, and the content text.
                View item = inflater.inflate(R.layout.dialog_report_item, null);
                layout_content.addView(item);

                TextView title = item.findViewById(R.id.title);
                TextView tip = item.findViewById(R.id.tip);
                TextView content = item.findViewById(R.id.content);

                // Set before the colour check, so every title shows; only its colour depends on
                // the text.
                title.setText(tipModel.getTitle());
                // A 危险因素 title is recoloured through context's resources. Other titles keep the
                // layout's colour.
                if (tipModel.getTitle().equals("危险因素")) {
                    title.setTextColor(context.getResources().getColor(R.color.main_yellow1));
                }

                // A null or empty tip hides the tip view, so no blank line is left.
                if (StringUtils.isEmptyOrNull(tipModel.getTip())) {
                    tip.setVisibility(View.GONE);
                } else {
                    tip.setText(tipModel.getTip());
                }
                // Content is set without an empty check, so an empty content still occupies the
                // view.
                content.setText(tipModel.getContent());
            }
        }
    }


    /**
     * Adds one row to the given container using the inflater field, so refreshView must have set
     * it first. Parameter names do not follow the view ids: the gene label text goes to
     * R.id.text4, the field id string text2 to R.id.text5, the genotype to R.id.text1, the risk
     * label text1 to R.id.text2 and the value text3 to R.id.text3.
     */
    private void add21Result(LinearLayout content, String result, String text, String text2, String text1, String text3, int color) {

        // Inflated without a parent and then appended, so rows stack in call order inside one
        // Kang21 item.
        View item = inflater.inflate(R.layout.dialog_report21_result, null);
        content.addView(item);

        TextView result_text = item.findViewById(R.id.text1);
        TextView result_text1 = item.findViewById(R.id.text2);
        TextView result_text2 = item.findViewById(R.id.text3);
        TextView result_text3 = item.findViewById(R.id.text4);
        TextView text4 = item.findViewById(R.id.text5);

        result_text3.setText(text);
        text4.setText(text2);
        result_text.setText(result);
        result_text1.setText(text1);
        result_text2.setText(text3);

        // Only the risk label and value views take the colour. Genotype, gene and id text keep the
        // layout's colour.
        result_text1.setTextColor(color);
        result_text2.setTextColor(color);

    }

    /**
     * Shows the sheet on the activity's fragment manager through the inherited two-argument show.
     * It needs context to be set, as the two-argument constructor does.
     */
    public void show() {
        // The tag is the current time in milliseconds as a string, so calls made in different
        // milliseconds register under different tags.
        show(context.getSupportFragmentManager(), "" + System.currentTimeMillis());
    }


    /**
     * Only forwards to the base class; all view setup happens in onCreateView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
}
