package com.health.view.me;

import butterknife.OnClick;
import com.health.base.fragment.BaseSupportFragment;
import com.health.manage.R;
import com.health.model.resp.ReportTipModel;
import com.health.view.dialog.ReportDialog;

/**
 * 体检报告分布
 */

public class MeReportDetailFragment extends BaseSupportFragment {

    /**
     * ButterKnife binds this to taps on img_r7 once the views are bound, and the generated binding
     * can only call a non-private method. All three handlers share the same four-section layout,
     * so keep them in step when editing one.
     */
    @OnClick(R.id.img_r7)
    public void img_r7() {
        // A new model is built on every tap, so repeated taps never carry sections over from an
        // earlier dialog.
        ReportTipModel tipModel = new ReportTipModel();
        tipModel.setTitle("#前列腺癌");
        tipModel.setIcon(R.drawable.report7_cir);
        //疾病知识
        ReportTipModel.TipModel knowModel = new ReportTipModel.TipModel();
        knowModel.setTitle("疾病知识早知道");
        knowModel.setContent("前列腺癌是发生于男性前列腺上的恶性肿瘤，已成为泌尿系统第二位常见的恶性肿瘤。前列腺癌在欧美国家发病率极高，成为第一位危害男性健康的肿瘤。我国随着人均寿命的不断增长，近年来发病率呈上升趋势，且增长比欧美发达国家更为迅速。前列腺癌常见的临床表现为：尿频、尿急、尿流缓慢、排尿不尽、排尿困难、血尿等。");
        // Sections are appended in a fixed order: knowledge, risk factors, guidance, then checkup.
        // The tips list ends with four entries in that order.
        tipModel.getTips().add(knowModel);
        //危险因素
        ReportTipModel.TipModel riskModel = new ReportTipModel.TipModel();
        riskModel.setTitle("危险因素");
        // Only the risk-factor section sets a tip line as well as its content.
        riskModel.setTip("除了疾病易感基因之外，请重点关注以下影响前列腺癌的危险因素。");
        // Numbered items are split by "\n" inside one string rather than kept as separate entries.
        riskModel.setContent("① 前列腺癌家族史。 \n② 年龄：高龄男性中发病率高，高峰年龄为75-79岁。 \n③ 饮食：过多的脂肪摄入可增加前列腺癌的发病风险，其他还包括维生素E、硒等的摄入不足。");
        tipModel.getTips().add(riskModel);
        //健康指导建议
        ReportTipModel.TipModel guideModel = new ReportTipModel.TipModel();
        guideModel.setTitle("健康指导建议");
        // Diet and lifestyle advice share one content string, and each group starts with its own
        // heading line.
        String guideText = "饮食建议：\n" +
                "① 多食豆类食品，多补充维生素C及微量元素，少食红肉等动物性脂肪类食品。 \n" +
                "② 平时要多饮水，多排尿，排尿有冲洗尿道的作用，可预防前列腺感染。 \n" +
                "③ 提倡不吸烟，限量饮酒。" +
                "\n生活建议：\n" +
                "① 性伴侣固定、合理卫生的性生活，保证良好的生活环境卫生，不要过于频繁。 \n" +
                "② 远离烟酒，适度增加健身运动，增强体质。 \n" +
                "③ 不要长时间久坐不动，要适当休息并及时变换体位，避免前列腺的局部充血的现象。 \n" +
                "④ 避免服用激素类药物。";
        guideModel.setContent(guideText);
        tipModel.getTips().add(guideModel);
        //体检建议
        ReportTipModel.TipModel checkupModel = new ReportTipModel.TipModel();
        checkupModel.setTitle("体检建议");
        String checkupText = "① 注意前列腺癌早期临床表现，既往若有前列腺炎、前列腺增生等前列腺疾病，请及时到正规医院进行相关治疗。 \n" +
                "② 建议加强健康查体，定期进行体检，关注以下体检项目指标：血清PSA化验检查、前列腺彩超、前列腺磁共振、肿瘤标志物。一旦出现异常指标，请及时到正规医院做详细的相关检查。";
        checkupModel.setContent(checkupText);
        tipModel.getTips().add(checkupModel);

        // Fill in every section before this call, because the dialog is built and shown here with
        // the model as it stands.
        new ReportDialog(mActivity, tipModel).show();
    }

    /**
     * This has the same structure as img_r7, for the img_r8 view.
     */
    @OnClick(R.id.img_r8)
    public void img_r8() {
        ReportTipModel tipModel = new ReportTipModel();
        tipModel.setTitle("#甲状腺癌");
        tipModel.setIcon(R.drawable.report8_cir);
        //疾病知识
        ReportTipModel.TipModel knowModel = new ReportTipModel.TipModel();
        knowModel.setTitle("疾病知识早知道");
        knowModel.setContent("甲状腺癌是发生在甲状腺的恶性肿瘤，占所有恶性肿瘤的1%。甲状腺癌常见的临床表现为：甲状腺肿大、声音嘶哑、呼吸受压迫、吞咽困难等。");
        tipModel.getTips().add(knowModel);
        //危险因素
        ReportTipModel.TipModel riskModel = new ReportTipModel.TipModel();
        riskModel.setTitle("危险因素");
        riskModel.setTip("除了疾病易感基因之外，请重点关注以下影响甲状腺癌的危险因素。");
        riskModel.setContent("① 甲状腺癌家族史。\n" +
                "② 病史：甲状腺结节生长迅速，伴颈部淋巴结肿大。\n" +
                "③ 放射性物质接触史：童年期头颈部放射线照射史或放射性尘埃接触史，全身放射治疗史或放射性暴露。\n" +
                "④ 年龄和性别：任何年龄均可发病，40岁以上女性发病数多于男性。\n" +
                "⑤ 饮食因素：碘摄入异常。\n" +
                "⑥ 体重因素：高体脂或高BMI值可增加患甲状腺癌的风险，尤其是女性。");
        tipModel.getTips().add(riskModel);
        //健康指导建议
        ReportTipModel.TipModel guideModel = new ReportTipModel.TipModel();
        guideModel.setTitle("健康指导建议");
        String guideText = "饮食建议：\n" +
                "① 养成良好的饮食习惯，低碘、低脂、低糖饮食，避免腌、烤、熏制食品，不宜食用辛辣刺激性食品。 \n" +
                "② 多吃具有一定抗甲状腺癌功能的食物：如山药、香菇、萝卜、海带、魔芋等食物。\n" +
                "生活建议：\n" +
                "① 避免过度进行头颈部、全身放射线照射或接触放射性尘埃。 \n" +
                "② 避免应用雌激素类药物或保健品。 \n" +
                "③ 避免过度劳累、精神紧张、悲伤等不良情绪。";
        guideModel.setContent(guideText);
        tipModel.getTips().add(guideModel);
        //体检建议
        ReportTipModel.TipModel checkupModel = new ReportTipModel.TipModel();
        checkupModel.setTitle("体检建议");
        String checkupText = "① 注意甲状腺癌早期临床表现，既往若有甲状腺肥大、甲状腺亢进等疾病，请到正规医院进行系统治疗。 \n" +
                "② 建议加强健康查体，定期进行体检，关注以下体检项目指标：甲状腺超声、触诊检查、甲状腺功能、甲状腺CT扫描。一旦出现异常指标，请及时到正规医院做详细的相关检查。";
        checkupModel.setContent(checkupText);
        tipModel.getTips().add(checkupModel);

        new ReportDialog(mActivity, tipModel).show();

    }

    /**
     * This has the same structure as img_r7, for the img_r9 view.
     */
    @OnClick(R.id.img_r9)
    public void img_r9() {
        ReportTipModel tipModel = new ReportTipModel();
        tipModel.setTitle("#鼻咽癌");
        tipModel.setIcon(R.drawable.report9_cir);
        //疾病知识
        ReportTipModel.TipModel knowModel = new ReportTipModel.TipModel();
        knowModel.setTitle("疾病知识早知道");
        knowModel.setContent("鼻咽癌是指发生于鼻咽腔咽隐窝和顶前壁的恶性肿瘤，是我国高发恶性肿瘤之一，发病率为耳鼻咽喉恶性肿瘤之首。鼻咽癌常见的临床表现为：鼻塞、涕中带血、耳闷堵感、听力下降、耳内闭塞感、复视、头痛、面麻、单侧耳鸣等。");
        tipModel.getTips().add(knowModel);
        //危险因素
        ReportTipModel.TipModel riskModel = new ReportTipModel.TipModel();
        riskModel.setTitle("危险因素");
        riskModel.setTip("除了疾病易感基因之外，请重点关注以下影响鼻咽癌的危险因素。");
        riskModel.setContent("① 鼻咽癌家族史。\n" +
                "② 病毒感染：人类疱疹病毒（EB病毒）、冠状病毒等。 \n" +
                "③ 环境因素：咸鱼、鱼干等腌制品，含有亚硝胺前体物亚硝酸盐，可在胃中转化合成亚硝胺类化合物，这些物质有较强的致癌作用；某些微量元素，如镍等在环境中含量超标，也有可能诱发鼻咽癌。");
        tipModel.getTips().add(riskModel);
        //健康指导建议
        ReportTipModel.TipModel guideModel = new ReportTipModel.TipModel();
        guideModel.setTitle("健康指导建议");
        String guideText = "饮食建议：\n" +
                "① 养成良好的饮食习惯，避免腌、熏、烤食品，及含有亚硝胺的食物，不宜食用辛辣刺激性食品。 \n" +
                "② 保证营养均衡，多吃蔬菜、水果。\n" +
                "生活建议：\n" +
                "① 注意气候变化，预防感冒，注意保持鼻及咽喉卫生，建议多漱口，保持口腔清洁，必要时进行鼻咽腔冲洗，避免病毒感染。 " +
                "② 尽量避免有害烟雾吸入，如煤油灯气、杀虫气雾剂等。 \n" +
                "③ 不吸烟，不酗酒，适度增加健身运动。";
        guideModel.setContent(guideText);
        tipModel.getTips().add(guideModel);
        //体检建议
        ReportTipModel.TipModel checkupModel = new ReportTipModel.TipModel();
        checkupModel.setTitle("体检建议");
        String checkupText = "① 注意鼻咽癌早期临床表现，既往若有鼻咽疾病，请到正规医院进行系统治疗。 \n" +
                "② 建议加强健康查体，定期进行体检，关注以下体检项目指标：EB病毒血清学、鼻孔鼻咽镜检查、 B超检查、核磁共振成像检查。一旦出现异常指标，请及时到正规医院做详细的相关检查。";
        checkupModel.setContent(checkupText);
        tipModel.getTips().add(checkupModel);

        new ReportDialog(mActivity, tipModel).show();

    }


}
