package com.health.view.me;

import butterknife.OnClick;
import com.health.base.fragment.BaseSupportFragment;
import com.health.manage.R;
import com.health.model.MyReportModel;
import com.health.model.resp.ReportTipModel;
import com.health.view.dialog.ReportDialog;

/**
 * Builds the gene-report tip dialogs for two report rows. Each click handler fills one
 * ReportTipModel and shows it in a ReportDialog.
 */
public class MeReportDetailFragment extends BaseSupportFragment {
    MyReportModel.Kang06 kang06;

    /**
     * Handler for the llVdr row. A new model is built on every click, so repeated taps never add
     * tips to the list of an earlier dialog.
     */
    @OnClick(R.id.llVdr)
    public void click_vdr() {
        ReportTipModel reportTipModel = new ReportTipModel();
        reportTipModel.setTitle("#前列腺癌");
        reportTipModel.setIcon(R.drawable.report7_cir);
        reportTipModel.setShowPosition(5);
        // kang06 is passed as the field holds it at click time, which is null if nothing has set
        // it.
        reportTipModel.setKang06Model(kang06);

        ReportTipModel.TipModel tipModel = new ReportTipModel.TipModel();
        tipModel.setTitle("前列腺癌（Prostatic cancer）");
        tipModel.setContent("前列腺癌是指发生在前列腺的上皮性恶性肿瘤。通常我们所说的前列腺癌就是指前列腺腺癌。据报道仅次于肺癌，在男性是癌症死亡的第二位。我国以前发病率较低，但由于人口老龄化，近年来发病率有所增加。前列腺癌早期常无症状，随着肿瘤的发展，前列腺癌引起的症状可概括为压迫症状和转移症状。");
        reportTipModel.getTips().add(tipModel);

        // Each section needs its own TipModel. Calling the setters again on the previous object
        // would change the section already added to the list.
        tipModel = new ReportTipModel.TipModel();
        tipModel.setTitle("检测结果");
        // The result section gets a fixed title and no text from this handler.
        tipModel.setContent("");
        reportTipModel.getTips().add(tipModel);

        tipModel = new ReportTipModel.TipModel();
        tipModel.setTitle("基因详情");
        tipModel.setContent("该基因位于第12号染色体上，编码维生素D3的核激素受体。其在肠，骨，肾和甲状腺的激活可以维持血液和骨骼中钙和无机磷的代谢。同时影响免疫力系统，参与细胞增生，器官维持。最近研究表明，该位点与前列腺癌的发生密切相关，纯合突变TT患前列腺癌的风险2.5倍,杂合突变CT患前列腺癌的风险1.25倍，CC正常。");
        reportTipModel.getTips().add(tipModel);

        tipModel = new ReportTipModel.TipModel();
        tipModel.setTitle("饮食指导");
        tipModel.setContent("①多吃\n" +
                "    大豆，白菜，西兰花，亚麻籽，西红柿。\n" +
                "②少吃\n" +
                "    狗肉，羊肉，咖啡，辣椒，桂皮，动物肾。");
        reportTipModel.getTips().add(tipModel);

        tipModel = new ReportTipModel.TipModel();
        tipModel.setTitle("生活指导");
        tipModel.setContent("①提倡\n" +
                "    1、改变不良生活习惯，避免长期久坐，活动少等，多晒太阳。\n" +
                "    2、注意性生活卫生。\n" +
                "    3、定期检查，一般年龄在50岁以上的男性，每年应做一次经直肠指检、血清前列腺特异抗原(PSA)测定。\n" +
                "②规避\n" +
                "    1、吸烟烟草中含有金属镉，研究显示吸烟与前列腺癌存在相关性。另外吸烟可增加对细胞的氧化损伤，因此吸烟可能是前列腺癌形成的危险诱因之一。\n" +
                "    2、炎症、感染有性病或前列腺炎病史的患者患前列腺癌的风险明显增高。\n" +
                "    3、酒精摄入长时间大量饮用烈性酒可增加患前列癌的风险。少量饮酒并不增加前列腺癌的风险。葡萄酒及 啤酒与前列腺癌无相关性，每周少量饮用（1~3杯）葡萄酒有一定保护作用。\n" +
                "    4、性活动首次遗精年龄越小，患病的可能性越大；有手淫习惯者、再婚者危险性高；性传播疾病尤其是淋病，可增加危险2~3倍；性行为活跃者体内有较高的睾酮水平，或可促进前列腺癌的发展。\n");
        reportTipModel.getTips().add(tipModel);

        tipModel = new ReportTipModel.TipModel();
        tipModel.setTitle("如何预防");
        tipModel.setContent("①定期体检\n" +
                "对于一般健康人群，应从50岁开始进行筛查。而对于家族内有其他成员患有前列腺癌的人群，应将筛查年龄提前至45岁。若多个家族成员都患有前列腺癌，应从40岁就开始筛查。\n" +
                "②积极治疗\n" +
                "高风险人群，需及早就医，遵医嘱进行定期检查。\n");
        reportTipModel.getTips().add(tipModel);
        // At this point the tips list holds six sections in the order they were added: overview,
        // result, gene details, diet, lifestyle, prevention.
        new ReportDialog(mActivity, reportTipModel).show();
    }

    @OnClick(R.id.llHglLr)
    public void click_haglr() {
        ReportTipModel reportTipModel = new ReportTipModel();
        reportTipModel.setTitle("#卵巢癌");
        reportTipModel.setIcon(R.drawable.report15_cir);
        // This builds the same six sections as click_vdr, with a different title, icon and show
        // position. Keep the section order of both handlers in step when changing either one.
        reportTipModel.setShowPosition(6);
        reportTipModel.setKang06Model(kang06);

        ReportTipModel.TipModel tipModel = new ReportTipModel.TipModel();
        tipModel.setTitle("卵巢癌（Oophoroma）");
        tipModel.setContent("卵巢癌是女性生殖器官常见的恶性肿瘤之一，发病率仅次于子宫颈癌和子宫体癌，但卵巢上皮癌死亡率却占各类妇科肿瘤的首位。由于卵巢癌早期缺少症状，即使有症状也不特异，筛查作用又有限，因此早期诊断比较困难，就诊时60%～70%已为晚期，而晚期病例又疗效不佳，国内外临床资料统计，其五年生存率仅25%～30%。40～69岁是卵巢癌的高发年龄阶段。");
        reportTipModel.getTips().add(tipModel);

        tipModel = new ReportTipModel.TipModel();
        tipModel.setTitle("检测结果");
        tipModel.setContent("");
        reportTipModel.getTips().add(tipModel);

        tipModel = new ReportTipModel.TipModel();
        tipModel.setTitle("基因详情");
        tipModel.setContent("该基因位于第2号染色体上，在胚胎发育和器官形成的过程中发挥重要的作用，突变后会造成多种肿瘤的发生，该位点主要与上皮卵巢癌密切相关，突变后患卵巢癌的风险增大。纯合突变TT卵巢癌风险增加1.4倍;杂合突变GT卵巢癌风险增加1.2倍,GG正常。");
        reportTipModel.getTips().add(tipModel);

        tipModel = new ReportTipModel.TipModel();
        tipModel.setTitle("饮食指导");
        tipModel.setContent("①多吃\n" +
                "    海带，紫菜，芦荟，猕猴桃，白木耳，红枣。\n" +
                "②少吃\n" +
                "    猪肉，油炸，醇酒，酸菜。");
        reportTipModel.getTips().add(tipModel);

        tipModel = new ReportTipModel.TipModel();
        tipModel.setTitle("生活指导");
        tipModel.setContent("①提倡\n" +
                "    1、建立良好的生活方式，调整好生活节奏，保持心情舒畅。\n" +
                "    2、坚持体育锻炼，积极参加社交活动，避免和减少精神、心理紧张因素，保持心态平和。\n" +
                "    3、养成良好的饮食习惯。婴幼儿时期注意营养均衡，提倡母乳喂养；儿童发育期减少摄入过量的高蛋白和低纤维饮食；青春期不要大量摄入脂肪和动物蛋白，加强身体锻炼；绝经后控制总热量的摄入，避免肥胖。\n" +
                "②规避\n" +
                "    1、平时养成不过量摄入肉类、煎蛋、黄油、奶酪、甜食等饮食习惯，少食腌、熏、炸、烤食品，增加食用新鲜蔬菜、水果、维生素、胡萝卜素、橄榄油、鱼、豆类制品等。\n" +
                "    2、不乱用外源性雌激素。\n" +
                "    3、避免射线：减少不必要的放射线照射，加强放射线防护工作。\n" +
                "    4、吸烟与饮酒。\n");
        reportTipModel.getTips().add(tipModel);

        tipModel = new ReportTipModel.TipModel();
        tipModel.setTitle("如何预防");
        tipModel.setContent("①定期体检\n" +
                "定期体检，每年一次。\n\n" +
                "卵巢癌其实就是卵巢恶性肿瘤，是女性生殖器官常见的 恶性肿瘤之一，发病率仅次于子宫颈癌和子宫体癌而列居第三位。但卵巢上皮癌死亡率却占各类妇科肿瘤的首 位，对妇女生命造成严重威胁。卵巢癌早发现是救命的关键，已知晚期卵巢癌患者的5年生存率仅为20%~30%，而早期患者却可以达到70%~90%。卵巢癌的治疗，早发现是关键！\n" +
                "②积极治疗\n" +
                "寻找适合自己的锻炼方式，增强体质，提高免疫力，自 我放松，缓解压力，保持良好的心态。\n");
        reportTipModel.getTips().add(tipModel);
        new ReportDialog(mActivity, reportTipModel).show();
    }
}
