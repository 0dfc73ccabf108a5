package com.health.view.me;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.health.base.fragment.BaseSupportFragment;
import com.health.manage.R;
import com.health.model.MyReportModel;
import com.utils.MethodUtils;
import com.utils.StringUtils;

/**
 * Shows the detail of one report, and builds one row per disease group in the Kang21 section from
 * the genotype strings in MyReportModel.Kang21.
 */
public class MeReportDetailFragment extends BaseSupportFragment {
    /**
     * Rows are appended here in the order handleKan21 calls initKang21View. That order is also the
     * order of the position values passed to the click handler.
     */
    @BindView(R.id.layout_kang21_data)
    LinearLayout layout_kang21_data;

    /**
     * Must be assigned before handleKan21 runs, because initKang21View inflates every row through
     * it.
     */
    private LayoutInflater inflater;

    /**
     * Each block adds a row only when at least one of its genotype fields is non-empty. A report
     * with every field null or empty adds no rows at all. Nothing removes earlier rows, so running
     * this twice on the same container lists every group twice. The model itself must be non-null,
     * since its getters are called directly.
     */
    private void handleKan21(MyReportModel.Kang21 model) {
        // These two are shared by all the multi-locus blocks, so each of those blocks resets them
        // to 0 before counting.
        int isAbnormal;
        int chackCount;
        String title = "";
        String textLeft = "";
        // Every block that adds a row sets both the colour and the title first, so no value
        // carries over into the next row.
        int textColor = MethodUtils.getColor(R.color.main_green);

        if (!StringUtils.isEmptyOrNull(model.getIcg22105418())) { // 甲状腺癌
            // Uppercasing first means a lowercase "tt" counts the same as "TT". Any other value
            // marks the row as a suspected variant, including malformed strings such as "T" or
            // "--".
            if (model.getIcg22105418().toUpperCase().equals("TT")) {
                textColor = MethodUtils.getColor(R.color.main_green);
                title = "未检测到致病性变异";
            } else {
                textColor = MethodUtils.getColor(R.color.main_yellow);
                title = "检测到疑似致病性变异";
            }

            // The position argument runs from 0 to 22 in call order, one per disease group.
            // Reordering, adding or removing a block shifts which position a row reports when
            // clicked.
            initKang21View("甲状腺癌", "检测1个相关位点", title, textColor, 0);
        }

        // A multi-locus group gets a row if any one of its loci has a value. The loci that have
        // values are the only ones counted and checked.
        if (!StringUtils.isEmptyOrNull(model.getIcg22104903()) || !StringUtils.isEmptyOrNull(model.getIcg22104865())) { // 肝细胞癌
            isAbnormal = 0;
            chackCount = 0;
            // A locus that is null or empty is skipped completely: it is not counted and cannot
            // flag the row.
            if (!StringUtils.isEmptyOrNull(model.getIcg22104903())) {
                chackCount += 1;
                // The whole group is flagged as soon as any counted locus differs from its own
                // reference genotype. One locus in the group can never clear a flag set by
                // another.
                if (!model.getIcg22104903().toUpperCase().equals("AA")) {
                    isAbnormal = 1;
                }
            }

            if (!StringUtils.isEmptyOrNull(model.getIcg22104865())) {
                chackCount += 1;
                if (!model.getIcg22104865().toUpperCase().equals("GG")) {
                    isAbnormal = 1;
                }
            }

            // The count reflects only the loci that are present. For example, if Icg22104903 holds
            // "AA" and Icg22104865 is empty, the row reads "检测1个相关位点" in green.
            textLeft = "检测" + chackCount + "个相关位点";

            // This resets the colour to green explicitly, so a yellow value left by the block
            // above cannot leak into this row.
            textColor = MethodUtils.getColor(R.color.main_green);
            if (isAbnormal == 1) {
                textColor = MethodUtils.getColor(R.color.main_yellow);
                title = "检测到疑似致病性变异";
            } else {
                title = "未检测到致病性变异";
            }

            initKang21View("肝细胞癌", textLeft, title, textColor, 1);
        }

        if (!StringUtils.isEmptyOrNull(model.getIcg22103325())) { // 胰腺癌
            if (model.getIcg22103325().toUpperCase().equals("TT")) {
                textColor = MethodUtils.getColor(R.color.main_green);
                title = "未检测到致病性变异";
            } else {
                textColor = MethodUtils.getColor(R.color.main_yellow);
                title = "检测到疑似致病性变异";
            }

            initKang21View("胰腺癌", "检测1个相关位点", title, textColor, 2);
        }

        if (!StringUtils.isEmptyOrNull(model.getIcg22104197()) || !StringUtils.isEmptyOrNull(model.getIcg22102842())) { // 结直肠癌
            isAbnormal = 0;
            chackCount = 0;
            if (!StringUtils.isEmptyOrNull(model.getIcg22104197())) {
                chackCount += 1;
                if (!model.getIcg22104197().toUpperCase().equals("CC")) {
                    isAbnormal = 1;
                }
            }

            if (!StringUtils.isEmptyOrNull(model.getIcg22102842())) {
                chackCount += 1;
                if (!model.getIcg22102842().toUpperCase().equals("AA")) {
                    isAbnormal = 1;
                }
            }

            textLeft = "检测" + chackCount + "个相关位点";

            textColor = MethodUtils.getColor(R.color.main_green);
            if (isAbnormal == 1) {
                textColor = MethodUtils.getColor(R.color.main_yellow);
                title = "检测到疑似致病性变异";
            } else {
                title = "未检测到致病性变异";
            }

            initKang21View("结直肠癌", textLeft, title, textColor, 3);
        }

        if (!StringUtils.isEmptyOrNull(model.getIcg22104874()) || !StringUtils.isEmptyOrNull(model.getIcg22105913())) { // 胃癌
            isAbnormal = 0;
            chackCount = 0;
            if (!StringUtils.isEmptyOrNull(model.getIcg22104874())) {
                chackCount += 1;
                if (!model.getIcg22104874().toUpperCase().equals("CC")) {
                    isAbnormal = 1;
                }
            }

            if (!StringUtils.isEmptyOrNull(model.getIcg22105913())) {
                chackCount += 1;
                if (!model.getIcg22105913().toUpperCase().equals("GG")) {
                    isAbnormal = 1;
                }
            }

            textLeft = "检测" + chackCount + "个相关位点";

            textColor = MethodUtils.getColor(R.color.main_green);
            if (isAbnormal == 1) {
                textColor = MethodUtils.getColor(R.color.main_yellow);
                title = "检测到疑似致病性变异";
            } else {
                title = "未检测到致病性变异";
            }

            initKang21View("胃癌", textLeft, title, textColor, 4);
        }

        if (!StringUtils.isEmptyOrNull(model.getIcg22106600()) || !StringUtils.isEmptyOrNull(model.getIcg22102028())) { // 肺癌
            isAbnormal = 0;
            chackCount = 0;
            if (!StringUtils.isEmptyOrNull(model.getIcg22106600())) {
                chackCount += 1;
                if (!model.getIcg22106600().toUpperCase().equals("CC")) {
                    isAbnormal = 1;
                }
            }

            if (!StringUtils.isEmptyOrNull(model.getIcg22102028())) {
                chackCount += 1;
                if (!model.getIcg22102028().toUpperCase().equals("CC")) {
                    isAbnormal = 1;
                }
            }

            textLeft = "检测" + chackCount + "个相关位点";

            textColor = MethodUtils.getColor(R.color.main_green);
            if (isAbnormal == 1) {
                textColor = MethodUtils.getColor(R.color.main_yellow);
                title = "检测到疑似致病性变异";
            } else {
                title = "未检测到致病性变异";
            }

            initKang21View("肺癌", textLeft, title, textColor, 5);
        }

        if (!StringUtils.isEmptyOrNull(model.getIcg22102590()) || !StringUtils.isEmptyOrNull(model.getIcg22103349())) { // 卵巢癌
            isAbnormal = 0;
            chackCount = 0;
            if (!StringUtils.isEmptyOrNull(model.getIcg22102590())) {
                chackCount += 1;
                if (!model.getIcg22102590().toUpperCase().equals("GG")) {
                    isAbnormal = 1;
                }
            }

            if (!StringUtils.isEmptyOrNull(model.getIcg22103349())) {
                chackCount += 1;
                if (!model.getIcg22103349().toUpperCase().equals("GG")) {
                    isAbnormal = 1;
                }
            }

            textLeft = "检测" + chackCount + "个相关位点";

            textColor = MethodUtils.getColor(R.color.main_green);
            if (isAbnormal == 1) {
                textColor = MethodUtils.getColor(R.color.main_yellow);
                title = "检测到疑似致病性变异";
            } else {
                title = "未检测到致病性变异";
            }

            initKang21View("卵巢癌", textLeft, title, textColor, 6);
        }

        // The single-locus blocks have a fixed label of one locus. They compare against one
        // reference genotype, or two in a few cases.
        if (!StringUtils.isEmptyOrNull(model.getIcg22102071())) { // 慢性淋巴细胞白血病
            if (model.getIcg22102071().toUpperCase().equals("AA")) {
                textColor = MethodUtils.getColor(R.color.main_green);
                title = "未检测到致病性变异";
            } else {
                textColor = MethodUtils.getColor(R.color.main_yellow);
                title = "检测到疑似致病性变异";
            }

            initKang21View("慢性淋巴细胞白血病", "检测1个相关位点", title, textColor, 7);
        }

        if (!StringUtils.isEmptyOrNull(model.getIcg22100873()) || !StringUtils.isEmptyOrNull(model.getIcg22105763())) { // 黑色素瘤
            isAbnormal = 0;
            chackCount = 0;
            if (!StringUtils.isEmptyOrNull(model.getIcg22100873())) {
                chackCount += 1;
                if (!model.getIcg22100873().toUpperCase().equals("GG")) {
                    isAbnormal = 1;
                }
            }

            if (!StringUtils.isEmptyOrNull(model.getIcg22105763())) {
                chackCount += 1;
                if (!model.getIcg22105763().toUpperCase().equals("CC")) {
                    isAbnormal = 1;
                }
            }

            textLeft = "检测" + chackCount + "个相关位点";

            textColor = MethodUtils.getColor(R.color.main_green);
            if (isAbnormal == 1) {
                textColor = MethodUtils.getColor(R.color.main_yellow);
                title = "检测到疑似致病性变异";
            } else {
                title = "未检测到致病性变异";
            }

            initKang21View("黑色素瘤", textLeft, title, textColor, 8);
        }

        if (!StringUtils.isEmptyOrNull(model.getIcg22104356()) || !StringUtils.isEmptyOrNull(model.getIcg22104223())) { // 食管癌
            isAbnormal = 0;
            chackCount = 0;
            if (!StringUtils.isEmptyOrNull(model.getIcg22104356())) {
                chackCount += 1;
                if (!model.getIcg22104356().toUpperCase().equals("CC")) {
                    isAbnormal = 1;
                }
            }

            if (!StringUtils.isEmptyOrNull(model.getIcg22104223())) {
                chackCount += 1;
                if (!model.getIcg22104223().toUpperCase().equals("AA")) {
                    isAbnormal = 1;
                }
            }

            textLeft = "检测" + chackCount + "个相关位点";

            textColor = MethodUtils.getColor(R.color.main_green);
            if (isAbnormal == 1) {
                textColor = MethodUtils.getColor(R.color.main_yellow);
                title = "检测到疑似致病性变异";
            } else {
                title = "未检测到致病性变异";
            }

            initKang21View("食管癌", textLeft, title, textColor, 9);
        }

        if (!StringUtils.isEmptyOrNull(model.getIcg22108409())) { // 大脑动脉瘤
            if (model.getIcg22108409().toUpperCase().equals("GG")) {
                textColor = MethodUtils.getColor(R.color.main_green);
                title = "未检测到致病性变异";
            } else {
                textColor = MethodUtils.getColor(R.color.main_yellow);
                title = "检测到疑似致病性变异";
            }

            initKang21View("大脑动脉瘤", "检测1个相关位点", title, textColor, 10);
        }

        if (!StringUtils.isEmptyOrNull(model.getIcg22103077())) { // 多发性骨髓瘤
            if (model.getIcg22103077().toUpperCase().equals("AA")) {
                textColor = MethodUtils.getColor(R.color.main_green);
                title = "未检测到致病性变异";
            } else {
                textColor = MethodUtils.getColor(R.color.main_yellow);
                title = "检测到疑似致病性变异";
            }

            initKang21View("多发性骨髓瘤", "检测1个相关位点", title, textColor, 11);
        }

        if (!StringUtils.isEmptyOrNull(model.getIcg22109899())) { // 肾癌
            if (model.getIcg22109899().toUpperCase().equals("GG")) {
                textColor = MethodUtils.getColor(R.color.main_green);
                title = "未检测到致病性变异";
            } else {
                textColor = MethodUtils.getColor(R.color.main_yellow);
                title = "检测到疑似致病性变异";
            }

            initKang21View("肾癌", "检测1个相关位点", title, textColor, 12);
        }

        if (!StringUtils.isEmptyOrNull(model.getIcg22100521())) { // 膀胱癌
            // Both "GG" and "GA" count as no variant here. The match is on the exact letter order,
            // so "AG" falls through to the variant branch.
            if (model.getIcg22100521().toUpperCase().equals("GG") || model.getIcg22100521().toUpperCase().equals("GA")) {
                textColor = MethodUtils.getColor(R.color.main_green);
                title = "未检测到致病性变异";
            } else {
                textColor = MethodUtils.getColor(R.color.main_yellow);
                title = "检测到疑似致病性变异";
            }

            initKang21View("膀胱癌", "检测1个相关位点", title, textColor, 13);
        }

        if (!StringUtils.isEmptyOrNull(model.getIcg22108876())) { // 基底细胞癌
            // This block uses the same rule as the bladder-cancer block: "GG" or "GA" in that
            // exact order, and any other value is a suspected variant.
            if (model.getIcg22108876().toUpperCase().equals("GG") || model.getIcg22108876().toUpperCase().equals("GA")) {
                textColor = MethodUtils.getColor(R.color.main_green);
                title = "未检测到致病性变异";
            } else {
                textColor = MethodUtils.getColor(R.color.main_yellow);
                title = "检测到疑似致病性变异";
            }

            initKang21View("基底细胞癌", "检测1个相关位点", title, textColor, 14);
        }

        if (!StringUtils.isEmptyOrNull(model.getIcg22100228())) { // 脑膜瘤
            if (model.getIcg22100228().toUpperCase().equals("GG")) {
                textColor = MethodUtils.getColor(R.color.main_green);
                title = "未检测到致病性变异";
            } else {
                textColor = MethodUtils.getColor(R.color.main_yellow);
                title = "检测到疑似致病性变异";
            }

            initKang21View("脑膜瘤", "检测1个相关位点", title, textColor, 15);
        }

        if (!StringUtils.isEmptyOrNull(model.getIcg22109340())) { // 成神经细胞瘤
            if (model.getIcg22109340().toUpperCase().equals("AA")) {
                textColor = MethodUtils.getColor(R.color.main_green);
                title = "未检测到致病性变异";
            } else {
                textColor = MethodUtils.getColor(R.color.main_yellow);
                title = "检测到疑似致病性变异";
            }

            initKang21View("成神经细胞瘤", "检测1个相关位点", title, textColor, 16);
        }

        if (!StringUtils.isEmptyOrNull(model.getIcg22105487()) || !StringUtils.isEmptyOrNull(model.getIcg22103867())) { // 骨髓增生性肿瘤
            isAbnormal = 0;
            chackCount = 0;
            if (!StringUtils.isEmptyOrNull(model.getIcg22105487())) {
                chackCount += 1;
                if (!model.getIcg22105487().toUpperCase().equals("TT")) {
                    isAbnormal = 1;
                }
            }

            if (!StringUtils.isEmptyOrNull(model.getIcg22103867())) {
                chackCount += 1;
                if (!model.getIcg22103867().toUpperCase().equals("TT")) {
                    isAbnormal = 1;
                }
            }

            textLeft = "检测" + chackCount + "个相关位点";

            textColor = MethodUtils.getColor(R.color.main_green);
            if (isAbnormal == 1) {
                textColor = MethodUtils.getColor(R.color.main_yellow);
                title = "检测到疑似致病性变异";
            } else {
                title = "未检测到致病性变异";
            }

            initKang21View("骨髓增生性肿瘤", textLeft, title, textColor, 17);
        }

        // This group has three loci, so its label can read 1, 2 or 3 loci depending on how many
        // are non-empty.
        if (!StringUtils.isEmptyOrNull(model.getIcg22103662()) || !StringUtils.isEmptyOrNull(model.getIcg22109648()) || !StringUtils.isEmptyOrNull(model.getIcg22107756())) { // 乳腺癌
            isAbnormal = 0;
            chackCount = 0;
            if (!StringUtils.isEmptyOrNull(model.getIcg22103662())) {
                chackCount += 1;
                if (!model.getIcg22103662().toUpperCase().equals("CC")) {
                    isAbnormal = 1;
                }
            }

            if (!StringUtils.isEmptyOrNull(model.getIcg22109648())) {
                chackCount += 1;
                if (!model.getIcg22109648().toUpperCase().equals("AA")) {
                    isAbnormal = 1;
                }
            }

            if (!StringUtils.isEmptyOrNull(model.getIcg22107756())) {
                chackCount += 1;
                if (!model.getIcg22107756().toUpperCase().equals("GG")) {
                    isAbnormal = 1;
                }
            }

            textLeft = "检测" + chackCount + "个相关位点";

            textColor = MethodUtils.getColor(R.color.main_green);
            if (isAbnormal == 1) {
                textColor = MethodUtils.getColor(R.color.main_yellow);
                title = "检测到疑似致病性变异";
            } else {
                title = "未检测到致病性变异";
            }

            initKang21View("乳腺癌", textLeft, title, textColor, 18);
        }

        if (!StringUtils.isEmptyOrNull(model.getIcg22105486())) { // 腹主动脉瘤
            if (model.getIcg22105486().toUpperCase().equals("GG")) {
                textColor = MethodUtils.getColor(R.color.main_green);
                title = "未检测到致病性变异";
            } else {
                textColor = MethodUtils.getColor(R.color.main_yellow);
                title = "检测到疑似致病性变异";
            }

            initKang21View("腹主动脉瘤", "检测1个相关位点", title, textColor, 19);
        }

        if (!StringUtils.isEmptyOrNull(model.getIcg22109984())) { // 口腔和咽喉癌
            // This block accepts "AA" or "AG" as no variant, also in exact letter order, so "GA"
            // is reported as a suspected variant.
            if (model.getIcg22109984().toUpperCase().equals("AA") || model.getIcg22109984().toUpperCase().equals("AG")) {
                textColor = MethodUtils.getColor(R.color.main_green);
                title = "未检测到致病性变异";
            } else {
                textColor = MethodUtils.getColor(R.color.main_yellow);
                title = "检测到疑似致病性变异";
            }

            initKang21View("口腔和咽喉癌", "检测1个相关位点", title, textColor, 20);
        }

        // This group also has three loci. A flag on any one of them turns the whole row yellow.
        if (!StringUtils.isEmptyOrNull(model.getIcg22107301()) || !StringUtils.isEmptyOrNull(model.getIcg22103267()) || !StringUtils.isEmptyOrNull(model.getIcg22103994())) { // 前列腺癌
            isAbnormal = 0;
            chackCount = 0;
            if (!StringUtils.isEmptyOrNull(model.getIcg22107301())) {
                chackCount += 1;
                if (!model.getIcg22107301().toUpperCase().equals("CC")) {
                    isAbnormal = 1;
                }
            }

            if (!StringUtils.isEmptyOrNull(model.getIcg22103267())) {
                chackCount += 1;
                if (!model.getIcg22103267().toUpperCase().equals("TT")) {
                    isAbnormal = 1;
                }
            }

            if (!StringUtils.isEmptyOrNull(model.getIcg22103994())) {
                chackCount += 1;
                if (!model.getIcg22103994().toUpperCase().equals("CC")) {
                    isAbnormal = 1;
                }
            }

            textLeft = "检测" + chackCount + "个相关位点";

            textColor = MethodUtils.getColor(R.color.main_green);
            if (isAbnormal == 1) {
                textColor = MethodUtils.getColor(R.color.main_yellow);
                title = "检测到疑似致病性变异";
            } else {
                title = "未检测到致病性变异";
            }

            initKang21View("前列腺癌", textLeft, title, textColor, 21);
        }

        if (!StringUtils.isEmptyOrNull(model.getIcg22104514()) || !StringUtils.isEmptyOrNull(model.getIcg22104715())) { // 睾丸癌
            isAbnormal = 0;
            chackCount = 0;
            if (!StringUtils.isEmptyOrNull(model.getIcg22104514())) {
                chackCount += 1;
                if (!model.getIcg22104514().toUpperCase().equals("GG")) {
                    isAbnormal = 1;
                }
            }

            if (!StringUtils.isEmptyOrNull(model.getIcg22104715())) {
                chackCount += 1;
                if (!model.getIcg22104715().toUpperCase().equals("TT")) {
                    isAbnormal = 1;
                }
            }

            textLeft = "检测" + chackCount + "个相关位点";

            textColor = MethodUtils.getColor(R.color.main_green);
            if (isAbnormal == 1) {
                textColor = MethodUtils.getColor(R.color.main_yellow);
                title = "检测到疑似致病性变异";
            } else {
                title = "未检测到致病性变异";
            }

            initKang21View("睾丸癌", textLeft, title, textColor, 22);
        }
    }

    /**
     * Adds one row to layout_kang21_data and wires its click to clickKang21View with the given
     * position. text3Color must already be a colour value and not a resource id, because it goes
     * straight to setTextColor.
     */
    private void initKang21View(String text1, String text2, String text3, int text3Color, final int position) {
        // A new view is inflated on every call, so each row has its own text views and its own
        // listener.
        View itemView = inflater.inflate(R.layout.item_kang21, null);
        // The row is attached before its text is filled in. Because the views are looked up on
        // itemView itself, this order makes no difference to which views are found.
        layout_kang21_data.addView(itemView);

        // The lookups assume item_kang21 contains TextViews with ids text1, text2 and text3. If
        // any id is missing, the matching setText call below throws.
        TextView text1_view = (TextView) itemView.findViewById(R.id.text1);
        TextView text2_view = (TextView) itemView.findViewById(R.id.text2);
        TextView text3_view = (TextView) itemView.findViewById(R.id.text3);

        text1_view.setText(text1);
        text2_view.setText(text2);
        text3_view.setText(text3);
        text3_view.setTextColor(text3Color);

        // position is declared final so the anonymous listener can capture it. Each row keeps the
        // index it was created with, whatever the index of its view in the container.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickKang21View(position);
            }
        });
    }
}
