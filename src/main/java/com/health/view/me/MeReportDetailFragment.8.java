package com.health.view.me;

import butterknife.OnClick;
import com.health.base.fragment.BaseSupportFragment;
import com.health.manage.R;
import com.health.model.MyReportModel;
import com.health.model.resp.ReportTipModel;
import com.health.view.dialog.ReportDialog;

/**
 * Each click handler builds a fresh ReportTipModel and shows it in a new ReportDialog. Tips are
 * appended in the order they are built, so moving a block changes their order in the list.
 */
public class MeReportDetailFragment extends BaseSupportFragment {
    /**
     * Only the cdh1_r1 handler reads this field, and it does so at click time. It must be assigned
     * before that click, or the dialog receives null.
     */
    MyReportModel.Kang06 kang06;

    @OnClick(R.id.img_r109)
    public void img_r109() {
        ReportTipModel reportTipModel = new ReportTipModel();
        reportTipModel.setTitle("#子宫内膜癌");
        reportTipModel.setIcon(R.drawable.report14_cir);

        ReportTipModel.TipModel tipModel1 = new ReportTipModel.TipModel();
        tipModel1.setTitle("疾病知识早知道");
        tipModel1.setContent("子宫内膜癌是发生于子宫内膜的一组上皮性恶性肿瘤，以来源于子宫内膜腺体的腺癌最常见，为女性生殖道常见三大恶性肿瘤之一，近年发病率有上升趋势，与宫颈癌比较，己趋于接近甚至超过。子宫内膜癌常见的临床表现为：不规则阴道流血、阴道排液、腰骶疼痛、贫血、消瘦等。");
        reportTipModel.getTips().add(tipModel1);

        ReportTipModel.TipModel tipModel2 = new ReportTipModel.TipModel();
        tipModel2.setTitle("危险因素");
        // Only the risk-factor sections set a tip line in addition to their content.
        tipModel2.setTip("除了疾病易感基因之外，请重点关注以下影响子宫内膜癌的危险因素。");
        tipModel2.setContent("① 子宫内膜癌家族史。 \n② 长期持续的雌激素刺激：如无排卵性疾病、分泌雌激素的卵巢肿瘤、长期服用雌激素药物等。 \n③ 肥胖：肥胖者体内雌酮生成增多，长期刺激可导致癌变。 \n④ 高血糖、高血压。");
        reportTipModel.getTips().add(tipModel2);

        ReportTipModel.TipModel tipModel3 = new ReportTipModel.TipModel();
        tipModel3.setTitle("健康指导建议");
        tipModel3.setContent("饮食建议：\n① 多选择一些碱性的食物，如豆腐、牛奶、芹菜、土豆、竹笋、香菇、绿 豆、橘子、香蕉等。 \n② 食物尽量多样化，每天都要选择一些新鲜的蔬菜、水果、豆类、谷类等。 ③ 避免食用烧烤类、油炸等食物。\n生活建议：\n① 不要吸毒、吸烟、酗酒。 \n② 穿着透气、宽松的纯棉内裤。 \n③ 保持无菌的生活环境，有性生活的女性应该保持干净清爽的床单。 \n④ 注意性卫生：平时应注意外阴及内裤的清洁，注意经期卫生。 \n⑤ 增强运动，控制好体重。");
        reportTipModel.getTips().add(tipModel3);

        ReportTipModel.TipModel tipModel4 = new ReportTipModel.TipModel();
        tipModel4.setTitle("体检建议");
        tipModel4.setContent("① 注意子宫内膜癌早期临床表现，既往若有月经不正常、白带不正常、下腹疼痛等疾病，请及时到正规医院进行相关治疗。 \n② 建议加强健康查体，定期进行体检，关注以下体检项目指标：腹部超声、妇科检查、肿瘤标志物。一旦出现异常指标，请及时到正规医院做详细的相关检查。");
        reportTipModel.getTips().add(tipModel4);
        // A new dialog is created on every tap, so repeated taps each build their own model.
        ReportDialog reportDialog = new ReportDialog(mActivity, reportTipModel);
        reportDialog.show();
    }

    @OnClick(R.id.img_r110)
    public void img_r110() {
        ReportTipModel reportTipModel = new ReportTipModel();
        reportTipModel.setTitle("#卵巢癌");
        reportTipModel.setIcon(R.drawable.report15_cir);

        ReportTipModel.TipModel tipModel1 = new ReportTipModel.TipModel();
        tipModel1.setTitle("疾病知识早知道");
        tipModel1.setContent("卵巢恶性肿瘤是女性生殖器官三大恶性肿瘤之一，发病率仅次于宫颈癌和子宫体癌而列居第三位。但卵巢上皮癌死亡率却占各类妇科肿瘤的首位，对妇女生命造成严重威胁。卵巢恶性肿瘤中以上皮癌最多见，其次是恶性生殖细胞肿瘤。卵巢癌常见的临床表现为：腹胀、腹部肿块、腹水、腹痛、消瘦、贫血等。");
        reportTipModel.getTips().add(tipModel1);

        ReportTipModel.TipModel tipModel2 = new ReportTipModel.TipModel();
        tipModel2.setTitle("危险因素");
        tipModel2.setTip("除了疾病易感基因之外，请重点关注以下影响卵巢癌的危险因素。");
        tipModel2.setContent("① 卵巢癌家族史。 \n② 其他：化学、物理、生物等致癌因子，癌症发病内部因素（包括免疫功能、内分泌、遗传、精神因素等），以及环境、饮食营养失调和不良生活习惯等。");
        reportTipModel.getTips().add(tipModel2);

        ReportTipModel.TipModel tipModel3 = new ReportTipModel.TipModel();
        tipModel3.setTitle("健康指导建议");
        tipModel3.setContent("饮食建议：\n① 控制食物热量，低糖低脂饮食，多选择新鲜的水果蔬菜。 \n② 增加富含叶酸的食物，如绿色蔬菜。 \n③ 多吃大豆、含高钙的食物，保证人体内营养均衡。\n生活建议：\n① 不吸烟限量饮酒。 \n② 生活规律，提倡妊娠和哺乳。 \n③ 避免长期使用促排卵药物。");
        reportTipModel.getTips().add(tipModel3);

        ReportTipModel.TipModel tipModel4 = new ReportTipModel.TipModel();
        tipModel4.setTitle("体检建议");
        tipModel4.setContent("① 注意卵巢癌早期临床表现，既往若有腹盆腔肿块、绝经期阴道流血、生育期闭经或子宫不规则出血等疾病，请及时到正规医院进行相关治疗。 \n② 建议加强健康查体，定期进行体检，关注以下体检项目指标：盆腔超声、妇科检查、肿瘤标志物。一旦出现异常指标，请及时到正规医院做详细的相关检查。");
        reportTipModel.getTips().add(tipModel4);
        ReportDialog reportDialog = new ReportDialog(mActivity, reportTipModel);
        reportDialog.show();
    }

    @OnClick(R.id.img_r111)
    public void img_r111() {
        // These four buttons reuse the handlers of other report items, so editing those handlers
        // changes what these buttons show too.
        img_r6();
    }

    @OnClick(R.id.img_r112)
    public void img_r112() {
        img_r9();
    }

    @OnClick(R.id.img_r113)
    public void img_r113() {
        img_r10();
    }

    @OnClick(R.id.img_r114)
    public void img_r114() {
        img_r11();
    }

    // 胃癌
    @OnClick(R.id.cdh1_r1)
    public void click_cdh1() {
        ReportTipModel reportTipModel = new ReportTipModel();
        reportTipModel.setTitle("#胃癌");
        reportTipModel.setIcon(R.drawable.report2_cir);
        // This is the only dialog here that carries kang06 and a show position. The two dialogs
        // above are built from fixed text alone.
        reportTipModel.setKang06Model(kang06);
        reportTipModel.setShowPosition(0);
        ReportTipModel.TipModel tipModel1 = new ReportTipModel.TipModel();
        tipModel1.setTitle("胃癌（Gastric Cancer）");
        tipModel1.setContent("胃癌是消化系统的恶性肿瘤，在我国非常常见，尤其是我国农村地区，居我国各种恶性肿瘤发病率首位，但由于其早期检出率低，缺乏特异性的分子生物学指标诊断肿瘤，当发现胃癌时一般已是中晚期胃癌，早期胃癌是指胃癌病变位于黏膜或黏膜下层，而无论病灶大小和是否有淋巴结转移。");
        reportTipModel.getTips().add(tipModel1);

        ReportTipModel.TipModel tipModel2 = new ReportTipModel.TipModel();
        tipModel2.setTitle("检测结果");
        // The result section has no fixed text. The only per-user data attached to this dialog is
        // the kang06 model set above.
        tipModel2.setContent("");
        reportTipModel.getTips().add(tipModel2);

        ReportTipModel.TipModel tipModel3 = new ReportTipModel.TipModel();
        tipModel3.setTitle("基因详情");
        // The two literals are joined, with the line break kept at the end of the first one.
        tipModel3.setContent("该基因位于16号染色体，研究发现CDH1基因中icg22104874位点与胃癌有关，\n" +
                "等位基因突变影响患胃癌风险。其中纯合突变TT患胃癌风险10倍，杂合突变CT患胃癌风险6.7倍，CC正常。");
        reportTipModel.getTips().add(tipModel3);

        ReportTipModel.TipModel tipModel4 = new ReportTipModel.TipModel();
        tipModel4.setTitle("饮食指导");
        tipModel4.setContent("①多吃\n    山药，豆腐，芦笋，香蕉，栗子，卷心菜\n②少吃\n    狗肉，油炸，豆腐，肥肉，香菜，孜然，芥末");
        reportTipModel.getTips().add(tipModel4);

        ReportTipModel.TipModel tipModel5 = new ReportTipModel.TipModel();
        tipModel5.setTitle("生活指导");
        tipModel5.setContent("①提倡\n    1、少饮烈性酒不吸烟\n    2、做好粮食的防霉去霉工作保护食用水的卫生\n    3、积极治疗胃溃疡、慢性胃炎治疗胃内幽门螺杆菌感染预防癌变\n②规避\n    1、大量吸烟、酗酒常喝浓茶、咖啡等\n    2、长期熬夜、日夜颠倒过度疲劳\n    3、三餐不定时者胃癌发生率高出常人13倍饮食无规律饥一顿饱一顿大吃大喝狼吞虎咽经常夜宵\n    4、嗜好熏烤、油炸、洋快餐食品；高盐、高糖、高脂、腌制食物；偏食、挑食只吃肉类不吃或少吃新鲜蔬菜水果；喝污染水、吃发霉食物");
        reportTipModel.getTips().add(tipModel5);


        ReportTipModel.TipModel tipModel6 = new ReportTipModel.TipModel();
        tipModel6.setTitle("如何预防");
        tipModel6.setContent("①定期体检\n定期体检,每年一次 。\n②咨询医生\n高风险人群需及早就医，遵医嘱进行进 步纤维胃镜检 查 螺旋 CT 与正电子发射成像检查等 。\n③积极治疗相关疾病\n尤其患相关慢性疾病的疾病高风险者必须定期到医院检 查治疗，及时治疗幽门螺杆菌感染 。");
        reportTipModel.getTips().add(tipModel6);

        ReportDialog reportDialog = new ReportDialog(mActivity, reportTipModel);
        reportDialog.show();
    }
}
