package com.health.view.me;

import butterknife.OnClick;
import com.health.base.fragment.BaseSupportFragment;
import com.health.manage.R;
import com.health.model.MyReportModel;
import com.health.model.resp.ReportTipModel;
import com.health.view.dialog.ReportDialog;

/**
 * Click handlers that build a report tip dialog for the liver cancer and lung cancer
 * entries, filling in each tip section and then showing the dialog.
 */
public class MeReportDetailFragment extends BaseSupportFragment {

    /**
     * Passed unchanged into each tip model with no null check, so both dialogs get whatever value
     * it holds at click time.
     */
    MyReportModel.Kang06 kang06;

    @OnClick(R.id.llc_egf)
    public void click_egf() {
        ReportTipModel tipModel = new ReportTipModel();
        tipModel.setTitle("#肝癌");
        tipModel.setIcon(R.drawable.report4_cir);
        // This handler uses 1 and the lung handler uses 2. Apart from this value, the icon and the
        // text, both handlers build the same six-section model.
        tipModel.setShowPosition(1);
        tipModel.setKang06Model(kang06);

        ReportTipModel.TipModel tip1 = new ReportTipModel.TipModel();
        tip1.setTitle("肝癌（Liver Cancer）");
        tip1.setContent("肝癌可分为原发性和继发性两大类。原发性肝癌是我国高发的 危害极大的恶性肿瘤；继发性或称转移性肝癌系指全身多个器官起源的恶性肿瘤侵犯至肝脏。 胆道、胰腺、 结直肠， 卵巢、 子宫、 肺、 乳腺等器官恶性肿瘤的肝转移。");
        // getTips() is assumed to return a non-null, mutable list. Sections keep the order they
        // are added in, so the order of these blocks sets the section order.
        tipModel.getTips().add(tip1);

        ReportTipModel.TipModel tip2 = new ReportTipModel.TipModel();
        tip2.setTitle("检测结果");
        // This is the only section with empty content. The only other report data on the model is
        // kang06.
        tip2.setContent("");
        tipModel.getTips().add(tip2);

        ReportTipModel.TipModel tip3 = new ReportTipModel.TipModel();
        tip3.setTitle("基因详情");
        tip3.setContent("EGFicg22104903是一个SNP，也称为+61，位于表皮生长因子EGF基因的启动子区域，影响EGF的产生量。研究发现EGF基因中的icg22104903位点与肝癌有关，等位基因突变影响患肝癌风险。GG/AG肝硬化患者患肝癌的风险为3.5倍,；更高的神经胶质瘤风险；女性患胆囊癌的风险高出3倍。");
        tipModel.getTips().add(tip3);

        ReportTipModel.TipModel tip4 = new ReportTipModel.TipModel();
        tip4.setTitle("饮食指导");
        // Lines within a section are separated by "\n", and the sub-items under each numbered
        // heading carry a four-space indent.
        tip4.setContent("①多吃\n" +
                "    竹笋，甲鱼，香菇，豆制品，奶制品，茶。\n" +
                "②少吃\n" +
                "    韭菜，腊肉，咸鱼，酸菜，蚌，辣椒。");
        tipModel.getTips().add(tip4);

        ReportTipModel.TipModel tip5 = new ReportTipModel.TipModel();
        tip5.setTitle("生活指导");
        tip5.setContent("①提倡\n" +
                "    1、保持良好的心态，尽量减轻精神压力，也不要放纵自己，以舒适自然，保持平常心为宜。\n" +
                "    2、注意休息，控制生活节奏，可进行适度的体育锻炼，如太极拳。\n" +
                "    3、与医生保持良好的沟通，按时服药，定期复查。\n" +
                "②规避\n" +
                "    1、不吃发霉的、糊了的食物，这类食物中含有的黄曲霉素是致癌物。\n" +
                "    2、酒在人体内需经肝脏这个人体最大的化工厂来解毒。在这一代谢过程中产生的乙醛对人体的毒性极大，可导致细胞的损伤、肝细胞内脂肪沉积、肝细胞炎症坏死、纤维结缔组织增生，最终可导致肝硬化，一部分肝硬化会转变为肝癌。\n" +
                "    3、中医讲“肿瘤为阴寒之病”，所以肝癌患者不宜吃寒凉食物。\n" +
                "    4、避免有害的物理因子刺激，减少X线和放射性物质对肝脏的照射；减少和及早治疗各种感染；避免各种创伤和手术。");
        tipModel.getTips().add(tip5);

        ReportTipModel.TipModel tip6 = new ReportTipModel.TipModel();
        tip6.setTitle("如何预防");
        tip6.setContent("①定期体检\n" +
                "定期体检,每年一次 。\n" +
                "②咨询医生\n" +
                "高风险人群需及早就医，遵医嘱进行进一步检查CT、选 择性腹腔动脉或肝动脉造影检查等 。\n" +
                "③积极治疗相关疾病\n" +
                "日常预防肝癌需要做到这些，慢性肝炎，肝硬化都是肝癌的发病原因之一，因此，存在该疾病的患者应主动求医，力求治疗到最佳程度，并时常检查 。");
        tipModel.getTips().add(tip6);

        // The dialog is built only after all six tips are added, then shown at once. mActivity
        // comes from the base fragment.
        ReportDialog reportDialog = new ReportDialog(mActivity, tipModel);
        reportDialog.show();
    }


    @OnClick(R.id.llc_mtmr3)
    public void click_mtmr3() {
        ReportTipModel tipModel = new ReportTipModel();
        tipModel.setIcon(R.drawable.report1_cir);
        tipModel.setTitle("#肺癌");
        // Position 2, against 1 for the liver entry.
        tipModel.setShowPosition(2);
        tipModel.setKang06Model(kang06);

        ReportTipModel.TipModel tip1 = new ReportTipModel.TipModel();
        tip1.setTitle("肺癌（Lung Cancer）");
        tip1.setContent("肺癌是发病率和死亡率增长最快，对人群健康和生命威胁最大的恶性肿瘤之一。近年来肺癌的发病率和死亡率均有明显的增高，男性肺癌发病率和死亡率均占所有恶性肿瘤的第一位，女性发病率和死亡率占第二位。长期大量吸烟与肺癌的发生有非常密切的关系。长期大量吸烟者患肺癌的概率是不吸烟者的10～20倍，开始吸烟的年龄越小，患肺癌的几率越高。被动吸烟者肺癌患病率也明显增加。城市居民肺癌的发病率比农村高，可能与城市大气污染和烟尘中含有致癌物质有关。");
        tipModel.getTips().add(tip1);

        ReportTipModel.TipModel tip2 = new ReportTipModel.TipModel();
        tip2.setTitle("检测结果");
        // Left empty, matching the liver handler's result section.
        tip2.setContent("");
        tipModel.getTips().add(tip2);

        ReportTipModel.TipModel tip3 = new ReportTipModel.TipModel();
        tip3.setTitle("基因详情");
        tip3.setContent("该基因位于22号染色体上，该位点的突变属于错义突变，突变后氨基酸序列同时发生变化，最终导致蛋白功能改变，编码肌微管素相关蛋白3，通过影响磷脂代谢，参与细胞增殖和凋亡，突变后增加肺癌发病风险。纯合突变TT患肺癌风险增加3倍，杂合突变CT患患肺癌风险增加1.1倍，CC正常。");
        tipModel.getTips().add(tip3);

        ReportTipModel.TipModel tip4 = new ReportTipModel.TipModel();
        tip4.setTitle("饮食指导");
        tip4.setContent("①多吃\n" +
                "    西红柿，柑橘，丝瓜，葡萄，黑木耳，奶制品。\n" +
                "②少吃\n" +
                "    辣椒，生蒜，腊肉，海鲜，韭菜，泡菜。");
        tipModel.getTips().add(tip4);

        ReportTipModel.TipModel tip5 = new ReportTipModel.TipModel();
        tip5.setTitle("生活指导");
        // Unlike the liver text, this content ends with a trailing "\n".
        tip5.setContent("①提倡\n" +
                "    1、控制和禁止吸烟，吸烟致肺癌的机理现在已经研究的比较清楚，流行病学资料和大量的动物实验已证明吸烟是致肺癌的头号杀手。因此，应该养成良好的生活习惯，尽量不吸烟以及减少被动吸烟的机会。\n" +
                "    2、改善工作场所的通风环境，减少空气中的有害物质浓度，改造生产的工艺流程，减少有害物质的产生，在粉尘污染的环境中工作者，应带好口罩或其它防护面具以减少有害物质的吸入。\n" +
                "    3、无论是对肺癌还是其它种类的癌症，或者其它的病症，最好的预防方法是有积极向上的生活态度和生活方式，定期参加适量的运动，增强体魄，并且定期进行身体检查，及时了解我们的身体状况。\n" +
                "②规避\n" +
                "    1、吃一些高蛋白、营养全面、高维生素、低脂低盐的饮食。\n" +
                "    2、减少摄入辛辣刺激性食物；少吃一些油煎、烧烤等热性食物。\n" +
                "    3、吸烟与饮酒。\n");
        tipModel.getTips().add(tip5);

        ReportTipModel.TipModel tip6 = new ReportTipModel.TipModel();
        tip6.setTitle("如何预防");
        tip6.setContent("①定期体检\n" +
                "有肺癌家族史的人群需重视健康体检和防癌体检，每年定期体检中可加做防癌检查项目，如进行胸部CT扫描检查等 。\n" +
                "在主要重工业地区、煤矿和金属矿区、石油和石化地区、核工业基地等地区，每年需进行一次体检或肺癌筛查\n" +
                "②咨询医生\n" +
                "对于刺激性咳嗽、痰中带血或咳血、胸痛、胸闷气急、声音嘶哑等症状及早就医。\n" +
                "高风险人群需及早就医，遵医嘱进行定期检查\n" +
                "③重视癌前病变的治疗\n" +
                "既往有肺结核、 肺部炎症病史者要定期到专科医院就诊和规范治疗 。");
        tipModel.getTips().add(tip6);

        ReportDialog reportDialog = new ReportDialog(mActivity, tipModel);
        reportDialog.show();
    }


}
