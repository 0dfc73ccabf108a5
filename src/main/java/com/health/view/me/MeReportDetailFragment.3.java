package com.health.view.me;
import butterknife.OnClick;
import com.health.base.fragment.BaseSupportFragment;
import com.health.manage.R;
import com.health.model.resp.ReportTipModel;
import com.health.view.dialog.ReportDialog;

/**
 * Fragment whose click handlers each build one complete report tip model and open it in a
 * ReportDialog. All titles, icons and text are fixed in code.
 */
public class MeReportDetailFragment
        extends BaseSupportFragment{

    @OnClick(R.id.img_r3)
    public void img_r3() {
        // A new model is built on every click, so nothing is shared between dialogs, and clicking
        // twice adds no duplicate tips.
        ReportTipModel tipModel = new ReportTipModel();
        tipModel.setTitle("#结直肠癌");
        tipModel.setIcon(R.drawable.report3_cir);
        ReportTipModel.TipModel t1 = new ReportTipModel.TipModel();
        t1.setTitle("疾病知识早知道");
        t1.setContent("结直肠癌是消化道最常见的恶性肿瘤。近年来我国结直肠癌的发病率明显上升。从病因看多数来自腺瘤癌病变，从形态学上可见到增生、腺瘤及癌变各阶段及相应的染色体改变。结直肠癌常见的临床表现为：不明原因的便血、腹 痛、腹泻、贫血、体重下降等情况。");
        // The model is never given a list here, so getTips() must already return a non-null list
        // that accepts add.
        tipModel.getTips().add(t1);
        ReportTipModel.TipModel t2 = new ReportTipModel.TipModel();
        t2.setTitle("危险因素");
        // Only the second tip sets a tip line; the other three leave it unset.
        t2.setTip("除了疾病易感基因之外，请重点关注以下影响结直肠癌的危险因素。");
        // Each numbered point ends with "\n" so the next one starts on its own line. Some lines
        // keep a trailing space before it.
        t2.setContent("① 结直肠癌家族史。 \n" +
                "② 疾病史：肠道腺瘤或息肉史、结直肠腺瘤、炎症性肠病、慢性腹泻、慢性便秘、慢性阑尾炎者，结直肠癌的发生风险增加。 \n" +
                "③ 饮食因素：过多的动物脂肪及动物蛋白摄入，如经常食用红肉和加工肉，过量饮酒，缺乏新鲜蔬菜及纤维素食品。 \n" +
                "④ 生活方式：超重、肥胖、缺乏适度的体力劳动、生活作息不规律、吸烟者，特别是年龄＞50岁的人群。 \n" +
                "⑤ 精神因素：精神焦虑或长期精神紧张、压抑者。");
        tipModel.getTips().add(t2);
        ReportTipModel.TipModel t3 = new ReportTipModel.TipModel();
        t3.setTitle("健康指导建议");
        t3.setContent("饮食建议：\n" +
                "① 避免食用油炸、烧烤、腌制、辛辣刺激性食物，减少红肉和加工肉类的摄入，养成低脂、高纤维素的良好饮食习惯。 \n" +
                "② 多补充益生菌。  \n" +
                "③建议补充叶酸、维生素A、C、E及其他微量元素。\n" +
                "生活建议：\n" +
                "① 避免长时间静坐不动，多做腹部按摩。 \n" +
                "② 保证规律的排便，并注意是否出现排便习惯与粪便形状改变的情况。 \n" +
                "③ 养成良好的生活习惯，不吸烟，不酗酒，适度增加健身运动，增强体质，避免超重或肥胖。");
        tipModel.getTips().add(t3);
        ReportTipModel.TipModel t4 = new ReportTipModel.TipModel();
        t4.setTitle("体检建议");
        t4.setContent("① 注意结直肠癌早期临床表现，既往若有溃疡性结肠炎、克隆氏病等肠部疾病，请到正规医院进行系统治疗。 \n" +
                "② 建议加强健康查体，定期进行体检，关注以下体检项目指标：大便常规及便潜血检查、直肠指诊、内镜检查、肿瘤标志物。一旦出现异常指标，请及时到正规医院做详细的相关检查。");
        tipModel.getTips().add(t4);
        new ReportDialog(mActivity, tipModel).show();
    }

    @OnClick(R.id.img_r4)
    public void img_r4() {
        // This follows the same four-part layout as img_r3 and differs only in title, icon and
        // text. Keep both in step when changing the structure.
        ReportTipModel tipModel = new ReportTipModel();
        tipModel.setTitle("#肝癌");
        tipModel.setIcon(R.drawable.report4_cir);
        ReportTipModel.TipModel t1 = new ReportTipModel.TipModel();
        t1.setTitle("疾病知识早知道");
        t1.setContent("原发性肝癌简称肝癌，指由肝细胞或肝内胆管上皮细胞发生的恶性肿瘤。我国肝癌发病率高，并且治疗难度大、疗效差，人称“癌中之王”。肝癌在我国肿瘤相关死亡中仅次于肺癌，位居第二。肝癌常见的临床表现为：皮肤或巩膜黄染、腹痛、腹胀、恶心、呕吐、食欲减退等情况。");
        tipModel.getTips().add(t1);
        ReportTipModel.TipModel t2 = new ReportTipModel.TipModel();
        t2.setTitle("危险因素");
        t2.setTip("除了疾病易感基因之外，请重点关注以下影响肝癌的危险因素。");
        t2.setContent("① 肝癌家族史。\n" +
                "② 饮酒：长期大量饮酒可导致酒精性肝病，在此基础上的肝纤维化和肝硬化都可引发肝癌。\n" +
                "③ 食物和饮水：长期进食霉变食物或含亚硝胺食物、缺乏微量元素食物及饮用藻类毒素污染的水等都与肝癌发生密切相关。\n" +
                "④ 毒物与寄生虫：亚硝胺类、有机氯农药等化学物质是肝癌的致癌物质；血吸虫及华支睾吸虫感染等均易导致肝癌发生。\n" +
                "⑤ 病毒性感染：如乙型肝炎病毒感染。");
        tipModel.getTips().add(t2);
        ReportTipModel.TipModel t3 = new ReportTipModel.TipModel();
        t3.setTitle("健康指导建议");
        t3.setContent("饮食建议：\n" +
                "① 限制饮酒量，戒除过量饮酒嗜好。\n" +
                "② 养成低脂、清淡的饮食习惯：食用新鲜多样的食物，少食熏腌食物，避免进食霉变食物。\n" +
                "③ 食用多硒食物：如鱼、虾、豌豆等。\n" +
                "生活建议：\n" +
                "① 适度增加健身运动，增强体质。\n" +
                "② 保持乐观的精神状态，应尽量避免或减少引起情绪波动的各种刺激活动。\n" +
                "③ 避免过度劳累，过度的脑力或体力劳动可使机体的抵抗力降低，增加肝功能损害。\n" +
                "④ 避免感染乙肝和丙肝等病毒性肝炎疾病，积极预防肝炎的发生，接种乙肝疫苗。");
        tipModel.getTips().add(t3);
        ReportTipModel.TipModel t4 = new ReportTipModel.TipModel();
        t4.setTitle("体检建议");
        t4.setContent(
                "① 注意肝癌早期临床表现，既往若有酒精性或非酒精性肝炎、乙型病毒性肝炎、丙型病毒性肝炎等肝脏疾病，请到正规医院进行系统治疗。 \n" +
                "② 建议加强健康查体，定期进行体检，关注以下体检项目指标：HBV血清学检查（乙肝五项）、HCV血清学检查（丙肝抗体）、肝功能、腹部超声、肿瘤标志物。一旦出现异常指标，请及时到正规医院做详细的相关检查。");
        tipModel.getTips().add(t4);
        new ReportDialog(mActivity, tipModel).show();
    }
}
