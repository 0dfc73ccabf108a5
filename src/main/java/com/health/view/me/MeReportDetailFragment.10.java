package com.health.view.me;
import butterknife.OnClick;
import com.health.base.fragment.BaseSupportFragment;
import com.health.manage.R;
import com.health.model.MyReportModel;
import com.health.model.resp.ReportTipModel;
import com.health.view.dialog.ReportDialog;

/**
 * Click handlers that build the report tip pages for thyroid cancer and colorectal
 * cancer and then open them in a report dialog.
 */
public class MeReportDetailFragment extends BaseSupportFragment{
    MyReportModel.Kang06 kang06;

    /**
     * Bound to the R.id.consequence view. Builds the six thyroid cancer pages and opens them in
     * one dialog.
     */
    @OnClick(R.id.consequence)
    public void click_consequence(){
        // A new model is built on every click, so repeated taps never add pages to a list that was
        // shown before.
        ReportTipModel tips = new ReportTipModel();
        tips.setTitle("#甲状腺癌");
        tips.setIcon(R.drawable.report8_cir);
        // Thyroid uses 3 and colorectal uses 4. Keep each value paired with its own title and
        // icon.
        tips.setShowPosition(3);
        // kang06 is read when the button is clicked, not when the fragment is created.
        tips.setKang06Model(kang06);

        {
            // Pages go into the list in this order: overview, result, gene detail, diet,
            // lifestyle, prevention. click_apc keeps the same order.
            ReportTipModel.TipModel tipModel = new ReportTipModel.TipModel();
            tipModel.setTitle("甲状腺癌（Thyroid Carcinoma）");
            tipModel.setContent("甲状腺癌，整体治疗效果非常好，十年存活率在90%以上。我国女性甲状腺癌的发病率已升至女性易发肿瘤的第5位，是近20多年发病率增长最快的实体恶性肿瘤。从甲状腺癌流行趋势来看，女性尤其是中青年女性是该病的好发人群，女性患者为男性患者的2～5倍，平均发病年龄为40岁。且以沿海地区居民居多。体内雌激素水平越高，越能加剧甲状腺癌的发生。");
            tips.getTips().add(tipModel);
        }
        //检测结果
        {
            ReportTipModel.TipModel tipModel = new ReportTipModel.TipModel();
            tipModel.setTitle("检测结果");
            // Only the title of the result page is set here. Its content is left empty.
            tipModel.setContent("");
            tips.getTips().add(tipModel);
        }
        //基因详情
        {
            ReportTipModel.TipModel tipModel = new ReportTipModel.TipModel();
            tipModel.setTitle("基因详情");
            // The genotype risk figures are fixed text here, whatever kang06 holds.
            tipModel.setContent("该位点位于第1号染色体上，调节甲状腺特异基因的表达。该基因突变后患甲状腺癌的风险升高。其中纯合突变GG甲状腺癌风险增加9.2倍,杂合突变TG甲状腺癌风险增加5.0倍,野生型TT正常。");
            tips.getTips().add(tipModel);
        }
        {
            ReportTipModel.TipModel tipModel = new ReportTipModel.TipModel();
            tipModel.setTitle("饮食指导");
            // The line breaks and four-space indents are part of the string, so the text itself
            // lays out the sub-headings and items.
            tipModel.setContent("①多吃\n" +
                    "    甜杏仁，柿子，蘑菇，薏米，甲鱼，奶制品。\n" +
                    "②少吃\n" +
                    "    肥猪肉，烧烤，辣椒，生蒜，腌菜。");
            tips.getTips().add(tipModel);
        }
        {
            ReportTipModel.TipModel tipModel = new ReportTipModel.TipModel();
            tipModel.setTitle("生活指导");
            tipModel.setContent("①提倡\n" +
                    "    1、食物建议\n" +
                    "·减少高脂肪和高蛋白饮食，多吃多纤维、多蔬菜饮食。偏爱海产品易引起甲状腺相关疾病。沿海居民，不用额外补碘，尤其是年轻女性。避免食用富含激素的食物。\n" +
                    "    2、饮品建议\n" +
                    "避免过量饮用咖啡。\n" +
                    "    3、精神健康\n" +
                    "日常生活保持精神愉快，减少焦虑。\n" +
                    "②规避\n" +
                    "    1、环境接触\n" +
                    "·远离医疗电离辐射。避免儿童期放射线损伤。婴幼儿期头颈部受到放射线外照射，是甲状腺癌发病的重要因素，被照射的小儿年龄愈小，发生癌变的危险性愈高，女性一般较男性为高。\n" +
                    "    2、用药禁忌\n" +
                    "控制激素类药物摄入量，雌激素对甲状腺癌的发生起到促进作用。\n" +
                    "    3、现代化生活方式：\n" +
                    "·伏案工作。\n" +
                    "·精神压力。\n" +
                    "    4、吸烟与饮酒。\n");
            tips.getTips().add(tipModel);
        }
        //如何预防
        {
            ReportTipModel.TipModel tipModel = new ReportTipModel.TipModel();
            tipModel.setTitle("如何预防");
            tipModel.setContent("①定期体检\n" +
                    "检查项目：颈部超声检查 。\n" +
                    "②咨询医生\n" +
                    "高风险人群应及早就医，主动做甲状腺癌筛查，遵医嘱进行定期检查\n" +
                    "③积极治疗相关疾病\n" +
                    "对甲状腺增生性疾病及良性肿瘤应到医院进行积极、正规的治疗 。");
            tips.getTips().add(tipModel);
        }
        // Show the dialog only after all six pages are added, since it is built from this model.
        ReportDialog dialog = new ReportDialog(mActivity,tips);
        dialog.show();
    }

    /**
     * Bound to the R.id.apc view. Builds the colorectal cancer pages with the same six-page layout
     * as click_consequence.
     */
    @OnClick(R.id.apc)
    public void click_apc(){
        ReportTipModel tips = new ReportTipModel();
        tips.setTitle("#结直肠癌");
        tips.setIcon(R.drawable.report3_cir);
        tips.setShowPosition(4);
        tips.setKang06Model(kang06);
        {
            ReportTipModel.TipModel tipModel = new ReportTipModel.TipModel();
            tipModel.setTitle("结直肠癌（Colorecta Cancer）");
            tipModel.setContent("结直肠癌是指发生于大肠或结肠部位的恶性肿瘤。早期症状不明显，往往因为排便习惯改变、便血等症状出现而被发现。治疗的关键在于早发现、早诊治。结直肠癌是第四大最常见的癌症，多发生在中年以上的男性，以40～70岁最为多见。男女发病比例约为2:1。结直肠癌的发生与基因、饮食、家族病史、吸烟、喝酒等因素有关，现代人饮食有许多偏向低纤高脂的精致饮食。结直肠癌属于遗传性疾病，在家族之间世代相传。");
            tips.getTips().add(tipModel);
        }
        //检测结果
        {
            ReportTipModel.TipModel tipModel = new ReportTipModel.TipModel();
            tipModel.setTitle("检测结果");
            // As in the thyroid dialog, only the title of this page is set and its content is
            // empty.
            tipModel.setContent("");
            tips.getTips().add(tipModel);
        }
        //基因详情
        {
            ReportTipModel.TipModel tipModel = new ReportTipModel.TipModel();
            tipModel.setTitle("基因详情");
            tipModel.setContent("APC基因是一个很大的管家基因（housekeepinggene）,全长含有一个8538bp的开放式可读框架，共15个外显子，6个可变地表达.其中第15外显子独自含有6571个bp，组成77%的编码区，是人类已知最大的外显子，它共编码2843个氨基酸。icg22104197该位点突变会增加结直肠癌患病风险，其中纯合突变AA结直肠癌风险增加2倍，杂合突变CA结直肠癌风险增加1倍，CC正常。");
            tips.getTips().add(tipModel);
        }
        {
            ReportTipModel.TipModel tipModel = new ReportTipModel.TipModel();
            tipModel.setTitle("饮食指导");
            tipModel.setContent("①多吃\n" +
                    "    苹果，蓝莓，西兰花，樱桃，蔓越莓，西柚。\n" +
                    "②少吃\n" +
                    "    冬笋，紫菜，丝瓜，腌菜，柠檬，荔枝。");
            tips.getTips().add(tipModel);
        }
        {
            ReportTipModel.TipModel tipModel = new ReportTipModel.TipModel();
            tipModel.setTitle("生活指导");
            tipModel.setContent("①提倡\n" +
                    "    1、体育锻炼,可有效减少肿瘤发生，坚持体育锻炼，避免肥胖。\n" +
                    "    2、避免过于辛辣、寒凉、刺激性强的食物。\n" +
                    "    3、避免高脂、高蛋白饮食，多吃蔬菜水果。\n" +
                    "②规避\n" +
                    "    1、改善饮食习惯：改变以肉类及高蛋白食物为主食的习惯。少吃高脂肪性食物，特别是要控制动物性脂肪 的摄入。合理安排每日饮食，多吃新鲜水果、蔬菜等 含有丰富的碳水化合物及粗纤维的食物，适当增加主食中粗粮、杂粮的比例，不宜过细过精。\n" +
                    "    2、防治肠道疾病：积极预防各种息肉、慢性肠炎（包括溃疡性结肠炎）、血吸虫病、慢性痢疾等，对于肠道息肉更应及早处理。大肠息肉分为五大类，即腺瘤 性息肉、炎症性息肉、错构瘤性息肉、生化性息肉及黏膜肥大赘生物等，其中腺瘤性息肉是真性肿瘤性息 肉，是结肠癌的癌前病变，所以当发现结肠腺瘤时，应在良性腺瘤阶段予以摘除，并进行病理学检查。如 果不早期治疗，绝大多数会变成大肠癌。另外，应积极治疗习惯性便秘，注意保持大便通畅。\n" +
                    "    3、吸烟与饮酒。\n");
            tips.getTips().add(tipModel);
        }
        //如何预防
        {
            ReportTipModel.TipModel tipModel = new ReportTipModel.TipModel();
            tipModel.setTitle("如何预防");
            tipModel.setContent("①定期体检\n" +
                    "对结直肠癌的高危人群，如40岁以上男性，家族性多发性肠息肉患者，溃疡性结肠炎患者，慢性血吸虫病患者及有大肠癌家族史的人应定期检查，基因检测能够预测 结直肠癌的患病风险，可与体检的结果相互结合，预测风险。还要警惕大肠癌的信号及早期症状，如大便习惯改变，腹泻、便秘交替，大便带血或黑便，大便形状变 扁变细等 。\n" +
                    "②咨询医生\n" +
                    "咨询医生：高风险人群需及早就医，遵医嘱进一步检 查，以期早发现、早治疗\n" +
                    "③积极锻炼\n" +
                    "寻找适合自己的锻炼方式，增强体质，提高免疫力，自我放松，缓解压力，保持良好的心态 。");
            tips.getTips().add(tipModel);
        }
        // mActivity comes from BaseSupportFragment. The dialog is opened only after the last page
        // is added.
        ReportDialog dialog = new ReportDialog(mActivity,tips);
        dialog.show();
    }

}
