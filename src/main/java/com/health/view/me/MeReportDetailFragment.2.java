package com.health.view.me;
import butterknife.OnClick;
import com.health.base.fragment.BaseSupportFragment;
import com.health.manage.R;
import com.health.model.resp.ReportTipModel;
import com.health.view.dialog.ReportDialog;

/**
 * <p>描述：报告指导</p>
 */
public class MeReportDetailFragment extends BaseSupportFragment {

    @OnClick(R.id.img_r1)
    public void img_r1() {
        ReportTipModel m = new ReportTipModel();
        m.setIcon(R.drawable.report1_cir);
        m.setTitle("#肺癌");
        ReportTipModel.TipModel t1 = new ReportTipModel.TipModel();
        t1.setTitle("疾病知识早知道");
        t1.setContent("肺癌多数起源于支气管粘膜上皮，因此也称支气管肺癌，发病率和死亡率增长很快，是全球范围内最常见的恶性肿瘤之一。由于恶性程度高、治疗效果不理想，肺癌死亡率居恶性肿瘤第一位，以非小细胞肺癌为高发，约占肺癌总发病率的80％。肺癌常见的临床表现为：刺激性干咳、痰中带血或血痰、胸痛、发热、气促等。");
        // getTips() is appended to directly, so ReportTipModel must hand back a non-null,
        // modifiable list. The four sections are added in a fixed order: knowledge, risk factors,
        // advice, checkups.
        m.getTips().add(t1);

        ReportTipModel.TipModel t2 = new ReportTipModel.TipModel();
        t2.setTitle("危险因素");
        // Only the risk-factor section sets a tip line above its content; the other sections leave
        // it unset.
        t2.setTip("除了疾病易感基因之外，请重点关注以下影响肺癌的危险因素。");
        // Items are separated by "\n" and numbered with circled digits, so line breaks come from
        // the text itself.
        t2.setContent("① 肺癌家族史。 \n② 吸烟和被动吸烟。 \n③ 职业致癌因子：长期接触石棉、砷、铬、镍、镭等放射性物质。 \n④ 空气污染：室外空气污染物PM2.5、汽车尾气、烹调过程等均可产生致癌物。 \n⑤ 饮食与营养：较少食用含β胡萝卜素的蔬菜和水果，或体内微量元素缺乏。");
        m.getTips().add(t2);

        ReportTipModel.TipModel t3 = new ReportTipModel.TipModel();
        t3.setTitle("健康指导建议");
        t3.setContent("饮食建议：\n① 多食用润肺养肺食物：如银耳、百合、梨、枇杷等，并搭配含β胡萝卜素的新鲜蔬菜和水果。\n② 少盐辛辣，减少刺激性。\n生活建议：\n① 避免接触烟草，戒烟、远离二手烟环境，规避装修污染等。\n② 尽量远离空气污染、油烟、烧烤、电离辐射等环境。\n③ 适度增加健身运动、提高肺活量。\n④ 避免过度劳累、精神紧张、过度悲伤等不良情绪。");
        m.getTips().add(t3);

        ReportTipModel.TipModel t4 = new ReportTipModel.TipModel();
        t4.setTitle("体检建议");
        t4.setContent("① 注意肺癌早期临床表现，既往若有慢性支气管炎、肺气肿、慢阻肺、肺结核等肺部疾病，请到正规医院进行系统治疗。 \n② 建议加强健康查体，定期进行体检，关注以下体检项目指标：痰液脱落细胞学检查、胸部低剂量螺旋CT、肿瘤标志物，一旦出现异常指标，请及时到正规医院做详细的相关检查。");
        m.getTips().add(t4);

        // mActivity comes from the base fragment and is used as the dialog's context, so this
        // handler only works while the fragment is attached.
        new ReportDialog(mActivity, m).show();
    }

    @OnClick(R.id.img_r2)
    public void img_r2() {
        // Same four-section layout as img_r1, with stomach-cancer text and its own icon.
        ReportTipModel m = new ReportTipModel();
        m.setTitle("#胃癌");
        m.setIcon(R.drawable.report2_cir);
        ReportTipModel.TipModel t12 = new ReportTipModel.TipModel();
        t12.setTitle("疾病知识早知道");
        t12.setContent("胃癌是指源于胃黏膜上皮细胞的恶性肿瘤，主要是胃腺癌。胃癌占胃部恶性肿瘤的95%以上，是最常见的恶性肿瘤之一。近年来我国胃癌新增病例和死亡人数均居世界首位，全球接近50％的胃癌新发病例来自中国。胃癌常见的临床表现为：上腹部疼痛、呕血黑便、食欲减退、恶心、呕吐、消瘦、乏力等情况。");
        m.getTips().add(t12);

        ReportTipModel.TipModel t22 = new ReportTipModel.TipModel();
        t22.setTitle("危险因素");
        t22.setTip("除了疾病易感基因之外，请重点关注以下影响胃癌的危险因素。");
        t22.setContent("① 胃癌家族史。 \n② 环境因素：火山岩地带、高泥炭土壤、水土含硝酸盐过多、微量元素比例失调或化学污染等可直接或间接经饮食途径参与胃癌的发生。 \n③ 饮食因素：经常食用霉变、腌制、烟熏食品以及过多摄入食盐。 \n④ 感染因素：HP抗体阳性的人群发生胃癌的危险性高于阴性人群。此外，EB病毒和其他感染因素等。 \n⑤ 疾病：胃部的异型增生、慢性胃炎、胃息肉、胃溃疡、残胃炎等。");
        m.getTips().add(t22);

        ReportTipModel.TipModel t32 = new ReportTipModel.TipModel();
        t32.setTitle("健康指导建议");
        t32.setContent("饮食建议：\n① 养成良好饮食习惯，避免食用烧烤、腌制、霉变的食物，忌辛辣刺激性或不易消化的食物，三餐规律，低盐饮食。 \n② 多食用富含叶酸的食物：如绿色蔬菜。 \n③ 多吃碱性食物：如蔬菜、小苏打饼干、苏打水等。\n生活建议：\n① 戒除不良的生活习惯，戒烟忌酒。 \n② 适度增加健身运动，增加户外活动，增强体质。 \n③ 保持积极的心态，避免精神紧张、过度悲伤等不良情绪。");
        m.getTips().add(t32);

        ReportTipModel.TipModel t42 = new ReportTipModel.TipModel();
        t42.setTitle("体检建议");
        t42.setContent("① 注意胃癌早期临床表现，既往若有胃息肉、慢性萎缩性胃炎等胃部疾病，请到正规医院进行系统治疗。 \n② 建议加强健康查体，定期进行体检，关注以下体检项目指标：胃镜、幽门螺旋杆菌、肿瘤标志物。一旦出现异常指标，请及时到正规医院做详细的相关检查。");
        m.getTips().add(t42);

        new ReportDialog(mActivity, m).show();
    }
}
