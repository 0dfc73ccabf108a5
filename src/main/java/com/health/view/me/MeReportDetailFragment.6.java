package com.health.view.me;

import butterknife.OnClick;
import com.health.base.fragment.BaseSupportFragment;
import com.health.manage.R;
import com.health.model.resp.ReportTipModel;
import com.health.view.dialog.ReportDialog;

/**
 * Report detail screen; the click handlers build a report tip model and display it in a report dialog.
 */
public class MeReportDetailFragment extends BaseSupportFragment {
    /**
     * Shows the skin cancer tip sheet, built as four sections in a fixed order.
     */
    @OnClick(R.id.img_r10)
    public void img_r10() {
        ReportTipModel model = new ReportTipModel();
        model.setTitle("#皮肤癌");
        model.setIcon(R.drawable.report10_cir);
        ReportTipModel.TipModel earlyIden = new ReportTipModel.TipModel();
        earlyIden.setTitle("疾病知识早知道");
        earlyIden.setContent("皮肤癌是指皮肤组织在各种致病因素下形成的恶性肿瘤，我国的发病率较低，但在白色人种中却是常见的恶性肿瘤之一。在皮肤癌中以基底细胞癌最多见。皮肤癌常见的临床表现为：皮肤颜色改变、结节、丘疹、溃疡等。");
        // The list from getTips() on a fresh model is added to directly, so the model must create
        // it non-null. The order of these add calls is the order of the four sections.
        model.getTips().add(earlyIden);

        ReportTipModel.TipModel riskFactors = new ReportTipModel.TipModel();
        riskFactors.setTitle("危险因素");
        // Only the risk-factor section sets a tip line in addition to its title and content.
        riskFactors.setTip("除了疾病易感基因之外，请重点关注以下影响皮肤癌的危险因素。");
        // Items in each content string are separated by explicit "\n" line breaks, each item
        // starting with a circled numeral.
        riskFactors.setContent("① 皮肤癌家族史。 \n" +
                "② 日常曝晒与紫外线照射：日光中也存在紫外线，过度照射紫外线毁损伤皮肤。 \n" +
                "③ 慢性刺激与炎症：造成对皮肤的慢性理化刺激，可致局限性或弥漫性上皮增生，进而发生癌变。 \n" +
                "④ 其他：如化学致癌物质、电离辐射、免疫抑制阶段、病毒致癌物质等。");
        model.getTips().add(riskFactors);

        ReportTipModel.TipModel adviceFood = new ReportTipModel.TipModel();
        adviceFood.setTitle("健康指导建议");
        adviceFood.setContent("饮食建议：\n" +
                "① 多吃富含维生素A及维生素C的食物，如动物肝脏、胡萝卜、西红柿、猕猴桃等。 \n" +
                "② 不吃或少吃酸渍(不包括糖醋味)、盐腌、霉变、烟熏、色素、香精、烈性酒。 \n" +
                "③ 不吃过热、过冷、过期及变质的食物，不要过多地吃咸而辣的食物。\n" +
                "生活建议：\n" +
                "① 防晒，防止长时间的皮肤暴晒，涂防晒霜，衣服遮挡。 \n" +
                "② 不要过频洗澡。 \n" +
                "③ 多锻炼、增强身体抵抗能力。 \n" +
                "④ 避免接触有害的化学物品。");
        model.getTips().add(adviceFood);

        ReportTipModel.TipModel body = new ReportTipModel.TipModel();
        body.setTitle("体检建议");
        body.setContent("① 注意皮肤癌早期临床表现，既往若有皮肤表面呈鳞状并有分泌物或表面硬结或破溃不愈、皮肤出血、黑瘤等疾病，请及时到正规医院进行相关治疗。 \n" +
                "② 建议加强健康查体，定期进行体检，关注以下体检项目指标：皮肤检查。一旦出现异常指标，请及时到正规医院做详细的相关检查。");
        model.getTips().add(body);

        // Each click builds a new model and a new dialog. Nothing is cached or reused between
        // clicks.
        new ReportDialog(mActivity, model).show();
    }

    /**
     * Shows the lymphoma tip sheet, using the same four-section layout and order as img_r10.
     */
    @OnClick(R.id.img_r11)
    public void img_r11() {
        ReportTipModel model = new ReportTipModel();
        model.setTitle("#淋巴癌");
        model.setIcon(R.drawable.report11_cir);
        ReportTipModel.TipModel earlyIden = new ReportTipModel.TipModel();
        earlyIden.setTitle("疾病知识早知道");
        earlyIden.setContent("淋巴癌是起源于淋巴造血系统的恶性肿瘤，根据瘤细胞分为非霍奇金淋巴瘤（NHL）和霍奇金淋巴瘤（HL）两类，90%的患者患非霍奇金淋巴瘤。淋巴癌常见的临床表现为：无痛性淋巴结肿大，肝脾肿大，全身各组织器官均可受累，伴发热、盗汗、消瘦、瘙痒等全身症状。");
        model.getTips().add(earlyIden);

        ReportTipModel.TipModel riskFactors = new ReportTipModel.TipModel();
        riskFactors.setTitle("危险因素");
        riskFactors.setTip("除了疾病易感基因之外，请重点关注以下影响淋巴癌的危险因素。");
        riskFactors.setContent("① 淋巴瘤家族史。 \n" +
                "② 免疫缺陷：遗传或获得性免疫缺陷患者，如X连锁淋巴增殖性疾病、类风湿关节炎、桥本甲状腺炎、自身免疫性疾病应用甲氨蝶呤治疗。 \n" +
                "③ 感染：HIV感染者发生非霍奇金淋巴瘤的风险增加100倍；EB病毒、幽门螺旋杆菌等感染。");
        model.getTips().add(riskFactors);

        ReportTipModel.TipModel adviceFood = new ReportTipModel.TipModel();
        adviceFood.setTitle("健康指导建议");
        adviceFood.setContent("饮食建议：\n" +
                "① 饮食宜清淡，多食蔬菜；忌辛燥刺激之品，如姜、蒜、花椒、辣椒等；忌烟酒。 \n" +
                "② 多吃富含维生素A、C的蔬菜和水果。常吃含有抑制癌细胞的食物，如卷心菜、荠菜、蘑菇等。 \n" +
                "③ 低脂肪饮食：常吃瘦肉、鸡蛋、酸奶。少吃盐腌、烟熏、火烤、变质食物。\n" +
                "生活建议：\n" +
                "① 戒烟限酒。 \n" +
                "② 避免工作压力巨大、生活作息不规律，用积极的心态应对压力，劳逸结合。 \n" +
                "③ 加强体育锻炼，增强体质，多在阳光下运动。");
        model.getTips().add(adviceFood);

        ReportTipModel.TipModel body = new ReportTipModel.TipModel();
        body.setTitle("体检建议");
        body.setContent("① 注意淋巴癌早期临床表现，既往若有进行性淋巴结肿大、淋巴结结核和慢性淋巴结炎等疾病，请及时到正规医院进行相关治疗。 \n" +
                "② 建议加强健康查体，定期进行体检，关注以下体检项目指标：血常规及血涂片。一旦出现异常指标，请及时到正规医院做详细的相关检查。");
        model.getTips().add(body);

        new ReportDialog(mActivity, model).show();
    }
}
