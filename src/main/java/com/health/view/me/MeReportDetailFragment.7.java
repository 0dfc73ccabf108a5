package com.health.view.me;

import butterknife.OnClick;
import com.health.base.fragment.BaseSupportFragment;
import com.health.manage.R;
import com.health.model.resp.ReportTipModel;
import com.health.view.dialog.ReportDialog;

/**
 * Shows the report detail screen; each tapped image opens a ReportDialog. Two handlers build their
 * content here, and the rest delegate.
 */
public class MeReportDetailFragment extends BaseSupportFragment {

    /**
     * The id suffix does not follow the delegate number (r102→r1, r105→r2, r103→r3, r107→r4,
     * r108→r5, r104→r8). This pairing is the mapping itself, so renumbering either side changes
     * which content a tap shows.
     */
    @OnClick(R.id.img_r102)
    public void img_r102(){img_r1();}

    @OnClick(R.id.img_r105)
    public void img_r105(){img_r2();}

    @OnClick(R.id.img_r103)
    public void img_r103(){img_r3();}

    @OnClick(R.id.img_r107)
    public void img_r107(){img_r4();}

    @OnClick(R.id.img_r108)
    public void img_r108(){img_r5();}

    @OnClick(R.id.img_r104)
    public void img_r104(){img_r8();}

    //乳腺癌
    @OnClick(R.id.img_r101)
    public void img_r101(){

        // A new model is built on every click, so repeated taps never add the same tips to one
        // list twice.
        ReportTipModel model = new ReportTipModel();
        model.setTitle("#乳腺癌");
        model.setIcon(R.drawable.report12_cir);

        ReportTipModel.TipModel model1 = new ReportTipModel.TipModel();
        model1.setTitle("疾病知识早知道");
        model1.setContent("乳腺癌是发生在乳房腺上皮组织的恶性肿瘤，是女性最常见的恶性肿瘤之一，在我国占全身各种恶性肿瘤的7%-10%，发病率有逐年上升的趋势。乳腺癌常见的临床表现为：乳房肿块、增大，皮肤有溃疡、橘皮样改变，腋下或锁骨上下淋巴结肿大等。");
        // getTips() is only ever added to and never set here, so ReportTipModel must start with a
        // non-null list.
        model.getTips().add(model1);

        ReportTipModel.TipModel model2 = new ReportTipModel.TipModel();
        model2.setTitle("危险因素");
        // Only the risk-factor entry sets a tip line; the other three entries leave it unset.
        model2.setTip("除了疾病易感基因之外，请重点关注以下影响乳腺癌的危险因素。");
        model2.setContent("① 乳腺癌家族史。 \n" +
                "② 用药因素：大量使用含有雌激素的药物，如激素替代治疗等。 \n" +
                "③ 年龄、体重因素：20岁前少见，45-50岁为患乳腺癌高峰。BMI指数较高的妇女。 \n" +
                "④ 生育情况：月经初潮年龄早、绝经年龄晚、不孕及初次足月产的年龄晚等因素。 \n" +
                "⑤ 饮食：高脂肪饮食、营养过剩、肥胖，可增强或延长雌激素对乳腺上皮细胞的刺激，增加发病机会。");
        model.getTips().add(model2);

        ReportTipModel.TipModel model3 = new ReportTipModel.TipModel();
        model3.setTitle("健康指导建议");
        model3.setContent("饮食建议：\n" +
                "① 补充叶酸，多摄入胡萝卜和新鲜蔬菜水果，五谷杂粮。 \n" +
                "② 不吃霉变食物，不吃腌、熏、烤制品，低脂、低盐、低热量饮食。 \n" +
                "③ 多吃黄豆及豆制品，豆制品主要包括有豆腐、豆浆、豆干，蔬菜类的芹菜、花椰菜等食物。\n" +
                "生活建议：\n" +
                "① 超重、肥胖的女性应将体重控制在标准范围内。 \n" +
                "② 建议母乳喂养，尽量不服用口服避孕药、激素类药物和某些保健品。 \n" +
                "③ 避免辐射，定期自检。 \n" +
                "④ 保持积极乐观的心态，避免精神紧张、过度悲伤等不良情绪。");
        model.getTips().add(model3);

        ReportTipModel.TipModel model4 = new ReportTipModel.TipModel();
        model4.setTitle("体检建议");
        model4.setContent("① 注意乳腺癌早期临床表现，既往若有乳腺纤维瘤、家族性乳腺肿瘤等乳腺疾病，或已发现乳腺囊性增生、乳腺纤维瘤的女性，请到正规医院进行系统的诊断及治疗。\n" +
                " ② 建议加强健康查体，定期进行体检，关注以下体检项目指标：视诊触诊、乳腺超声、乳腺钼靶X 线、肿瘤标志物。一旦出现异常指标，请及时到正规医院做详细的相关检查。");
        model.getTips().add(model4);

        new ReportDialog(mActivity,model).show();
    }
    //宫颈癌
    @OnClick(R.id.img_r106)
    public void img_r106(){

        // Same four sections in the same order as img_r101. Keep the two handlers parallel when
        // editing either one.
        ReportTipModel model = new ReportTipModel();
        model.setTitle("#宫颈癌");
        model.setIcon(R.drawable.report13_cir);

        ReportTipModel.TipModel model1 = new ReportTipModel.TipModel();
        model1.setTitle("疾病知识早知道");
        model1.setContent("宫颈癌是最常见的妇科恶性肿瘤之一，主要组织学类型是鳞癌，腺癌次之，其发病机理为人乳头状瘤病毒（HPV）感染。HPV是一种很常见的感染，高达75%的女性在其一生中可能感染HPV。宫颈癌常见的临床表现为：白带较多、不规则阴道流血、阴道排液等。");
        model.getTips().add(model1);

        ReportTipModel.TipModel model2 = new ReportTipModel.TipModel();
        model2.setTitle("危险因素");
        model2.setTip("除了疾病易感基因之外，请重点关注以下影响宫颈癌的危险因素。");
        model2.setContent("① 宫颈癌家族史。 \n" +
                "② 年龄因素：常发生于25-35岁女性。 \n" +
                "③ 性行为及分娩次数：多个性伴侣、初次性生活＜16岁、早年分娩、多产等。 \n" +
                "④ 病毒感染：人乳头瘤病毒（HPV）感染。 \n" +
                "⑤ 吸烟：吸烟可增加感染HPV效应。 \n" +
                "⑥ 生活方式：生活环境或个人卫生习惯不洁。");
        model.getTips().add(model2);

        ReportTipModel.TipModel model3 = new ReportTipModel.TipModel();
        model3.setTitle("健康指导建议");
        model3.setContent("饮食建议：\n" +
                "① 合理卫生的性生活，注意经期卫生。 \n" +
                "② 不吸烟，不酗酒。 \n" +
                "③ 多摄入新鲜蔬菜、水果，保证足够的维生素与微量元素摄入，减少高脂食物的摄入。 ④ 多吃黄豆及豆制品，豆制品主要包括有豆腐、豆浆、豆干，蔬菜类的芹菜、花椰菜等食物。\n" +
                "生活建议：\n" +
                "① 婚育：提倡适龄婚育，合理卫生的性生活。 \n" +
                "② 适度增加健身运动。 \n" +
                "③ 保持积极乐观的心态，避免精神紧张、过度悲伤等不良情绪。");
        model.getTips().add(model3);

        ReportTipModel.TipModel model4 = new ReportTipModel.TipModel();
        model4.setTitle("体检建议");
        model4.setContent("① 注意宫颈癌早期临床表现，既往若有白带较多、不规则阴道流血等疾病，请到正规医院进行系统治疗。 \n" +
                "② 建议加强健康查体，定期进行体检，关注以下体检项目指标：妇科检查、子宫及附件彩超检查、人乳头瘤 HPV检测、宫颈液基薄层细胞学检查（TCT）、宫颈鳞状细胞抗原（SCC）、肿瘤标志物，必要时进行阴道镜检查。一旦出现异常指标，请及时到正规医院做详细的相关检查。");
        model.getTips().add(model4);

        new ReportDialog(mActivity,model).show();
    }


}
