package com.health.view.me;

import com.health.base.fragment.BaseSupportFragment;
import com.health.manage.R;
import com.health.model.MyReportModel;
import com.health.model.resp.ReportTipModel;
import com.health.view.dialog.ReportDialog;

/**
 * Fragment for a report detail page. Its one piece of logic, clickKang21View, turns a tapped
 * position from 0 to 22 into a ReportDialog filled with fixed Chinese text for that position. All
 * of that text is held in string literals in this file, so changing the wording means editing them
 * here.
 */
public class MeReportDetailFragment extends BaseSupportFragment {

    /**
     * This value is passed unchanged to every ReportTipModel built below, through setKang21Model.
     * Nothing in this file assigns it, so the dialog gets whatever it holds at click time,
     * including null. No null check is made before the hand-off.
     */
    MyReportModel.Kang21 kang21;

    /**
     * Builds the tip model for the Kang21 item at the given position and shows it in a dialog.
     */
    private void clickKang21View(int position) {
        // Only the case label decides which content appears. The cases are not in numeric order:
        // 21 comes right after 0, and 3 comes before 1. Look up a position by its label, not by
        // where it sits in the file. Each position from 0 to 22 has exactly one case. Any other
        // value, negative or above 22, matches nothing. There is no default, so the call returns
        // without building or showing anything.
        switch (position) {
            // tipModel and subModel are declared inside case 0. Java scopes a declaration inside a
            // switch to the whole switch block, so every later case reuses these two variables by
            // plain assignment. If case 0 were wrapped in braces, or its declarations moved, the
            // other cases would refer to undeclared names and the file would not compile. Each
            // case assigns both variables before reading them. That keeps definite assignment
            // satisfied when control jumps straight to a later label.
            case 0:
                //甲状腺癌
                ReportTipModel tipModel = new ReportTipModel();
                // Stores the same value that selected this case, so the model carries its own
                // position. Every case passes position here, never a literal number.
                tipModel.setShowPosition(position);
                // The top-level title has a leading "#". The first TipModel below repeats the same
                // name without it. In every case both strings are kept matching by hand.
                tipModel.setTitle("#甲状腺癌（Thyroid Carcinoma）");
                // Icons follow two naming styles. Some are shared drawables such as report8_cir.
                // Others are per-position and named report21_<position>_cir, for example
                // report21_1_cir in case 1 and report21_22_cir in case 22.
                tipModel.setIcon(R.drawable.report8_cir);
                tipModel.setKang21Model(kang21);
                // This is the first of the tip entries. Every case adds them in the same order:
                // overview, 高危人群, 检测结果, then 遗传因素, 环境因素 and 预防措施 where present. Most cases add six
                // entries. Case 1 has no 环境因素 entry and case 14 has no 遗传因素 entry, so those two
                // lists have five.
                ReportTipModel.TipModel subModel = new ReportTipModel.TipModel();
                subModel.setTitle("甲状腺癌（Thyroid Carcinoma）");
                // The + joins add nothing between the pieces. Only the \n sequences inside the
                // literals produce line breaks, so a piece without a trailing \n runs straight on
                // into the next one.
                subModel.setContent("甲状腺癌发病虽只占甲状腺结节的5%，全身肿瘤的1%，却是内分泌系统最常见的恶性肿瘤。\n" +
                        "甲状腺癌起源于甲状腺滤泡上皮细胞，主要包括甲状腺乳头状癌(PTC)和甲状腺滤泡状癌\n" +
                        "(FTC)。女性患病率比男性高，但男性患者的死亡率更高。甲状腺癌最常见的特点是具有较高的存活率。甲状腺癌发展缓慢，治疗后患者8 年生存率达90％以上，即使转移仍能治愈。");
                // getTips() must return a list that accepts add, because entries go straight into
                // it. No list is created or assigned in this method.
                tipModel.getTips().add(subModel);
                // A fresh TipModel is needed before each new entry. The previous object is already
                // in the list. Calling setTitle and setContent on it again would overwrite that
                // entry and add the same object a second time.
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("高危人群");
                subModel.setContent("（1）甲状腺疾病及甲状腺癌家族史者；\n" +
                        "（2）碘摄入量过多人群；\n" +
                        "（3）经常暴露在高辐射工作环境中的人；\n" +
                        "（4）长期吸烟、饮酒者；\n" +
                        "（5）长期情绪失常，内分泌和免疫系统功能紊乱的中年女性。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                // In every case the 検測結果 entry is third in the list, at index 2, whatever follows
                // it. Its content here is the empty string.
                subModel.setTitle("检测结果");
                subModel.setContent("");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("遗传因素");
                subModel.setContent("约7%的甲状腺髓样癌有明显的家族史，而且往往合并有嗜铬细胞瘤等，这类癌的发生可能与染色体遗传因素有关。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("环境因素");
                subModel.setContent("碘超量与甲状腺癌成正相关关系；放射性损伤；\n" +
                        "其他甲状腺病变；女性雌激素水平等。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("预防措施");
                subModel.setContent("（1）饮食均衡，平时要多吃富含硒的食物，如鱼、\n" +
                        "虾、蟹、芝麻、大蒜等。\n" +
                        "（2）尽量不要接触放射性源。\n" +
                        "（3）建议有家族史的人群定期进行筛查。\n");
                tipModel.getTips().add(subModel);
                // The dialog is built only after the last add, so the list it receives already
                // holds every entry. Each call creates a new ReportDialog, and this fragment keeps
                // no reference to it.
                new ReportDialog(mActivity, tipModel).show();
                break;
            // Case 21 sits straight after case 0 in the source, but only a position of 21 reaches
            // it. It reassigns tipModel without a type because the declaration in case 0 covers
            // the whole switch block.
            case 21:
                //前列腺癌
                tipModel = new ReportTipModel();
                tipModel.setShowPosition(position);
                tipModel.setTitle("#前列腺癌（Prostatic Cancer）");
                tipModel.setIcon(R.drawable.report7_cir);
                tipModel.setKang21Model(kang21);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("前列腺癌（Prostatic Cancer）");
                subModel.setContent("前列腺癌是指发生在前列腺的上皮性恶性肿瘤。病理类型上包括腺癌（腺泡腺癌）、导管腺癌、\n" +
                        "尿路上皮癌、鳞状细胞癌、腺鳞癌。发病年龄在55 岁前处于较低水平，55 岁后逐渐升高，发病率随着年龄的增长而增长，高峰年龄是70～80 岁。家族遗传型前列腺癌患者发病年龄稍早，年龄≤55 岁的患者占43%。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("高危人群");
                subModel.setContent("（1）有前列腺癌家族史的人；\n" +
                        "（2）50 岁以上的男性；\n" +
                        "（3）肥胖男性；\n" +
                        "（4）性生活不节制。\n" +
                        "（5）种族差异。黑人、白人发病率明显高于黄种人。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("检测结果");
                subModel.setContent("");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("遗传因素");
                subModel.setContent("家族中无前列腺癌者的相对危险度为1，\n" +
                        "绝对危险度为8；遗传型前列腺癌家族成员的相对危险度为5，绝对危险度为35～\n" +
                        "45。百分之九的前列腺癌患者有家族病史。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("环境因素");
                subModel.setContent("长期、慢性的细菌或病毒的感染；镉污染，会加大前列腺癌的发生几率；荷尔蒙因素：男性荷尔蒙分泌多的人，手淫过多；饮食因素：经常摄入大量含有饱合性脂肪酸的食物。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("预防措施");
                subModel.setContent("（1）多吃番茄和其他含番茄红素的食物；\n" +
                        "（2）多喝绿茶，多吃富含蛋白质的豆类制品。\n" +
                        "（3）不要长时间久坐不动，适当休息并及时变换体位。\n" +
                        "（4）注意个人卫生，保持充足的睡眠，有节制的性生活和乐观向上的心态。\n");
                tipModel.getTips().add(subModel);
                new ReportDialog(mActivity, tipModel).show();
                break;
            // Here setKang21Model runs before setIcon. The order of these setter calls varies from
            // case to case, and all of them run before the dialog is created.
            case 3:
                //结直肠癌
                tipModel = new ReportTipModel();
                tipModel.setShowPosition(position);
                tipModel.setTitle("#结直肠癌（Colorectal  Carcinoma）");
                tipModel.setKang21Model(kang21);
                tipModel.setIcon(R.drawable.report3_cir);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("结直肠癌（Colorectal  Carcinoma）");
                subModel.setContent("结肠直肠癌是胃肠道中常见的恶性肿瘤，早期症状不明显，随着癌肿的增大而表现排便习惯改变、便血、腹泻、腹泻与便秘交替、局部腹痛等症状，晚期则表现贫血、体重减轻等全身症状。\n" +
                        "结直肠癌的发病与社会环境、生活方式（尤其是饮食习惯、缺乏体力活动）、遗传因素相关。\n" +
                        "年龄、大肠息肉史、溃疡性结肠炎及胆囊切除史也是结直肠癌的高危因素。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("高危人群");
                subModel.setContent("（1）有家族肠癌遗传病史的人群，家族中有肿瘤遗传基因的人群；\n" +
                        "（2）结肠息肉患者，及慢性溃疡性结肠炎患者；\n" +
                        "（3）高龄人群：50 岁以上；\n" +
                        "（4）饮食过精细，红肉和加工肉类摄入过多、大量饮酒等。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("检测结果");
                subModel.setContent("");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("遗传因素");
                subModel.setContent("家族遗传因素引发的大肠癌约占10%~20%，一级亲属患结直肠癌的人患该病的危险性比一般人群高2 倍，而且患病年龄明显提前。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("环境因素");
                subModel.setContent("长期高脂肪和低纤维的摄入；各种急慢性肠炎、溃疡和息肉；从事与石棉暴露相关职业；长年久坐办公室而很少从事体力活动；大量吸烟及饮酒。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("预防措施");
                subModel.setContent("（1）结直肠癌家族史的人群及家族性多发性肠息肉患者，溃疡性结肠炎患者应定期检查，警惕癌症早期信号及症状。\n" +
                        "（2）改善饮食习惯：控制动物性脂肪的摄入，适当增加主食中粗粮、杂粮的比例。\n" +
                        "尽量不要接触放射性源。\n" +
                        "（3）积极锻炼，增强体质。\n");
                tipModel.getTips().add(subModel);
                new ReportDialog(mActivity, tipModel).show();
                break;
            // Case 1 builds five entries. After 遗传因素 it goes straight to 预防措施, with no 环境因素 entry.
            case 1:
                //肝细胞癌
                tipModel = new ReportTipModel();
                tipModel.setTitle("#肝细胞癌（Hepatocellular Carcinoma）");
                tipModel.setIcon(R.drawable.report21_1_cir);
                tipModel.setShowPosition(position);
                tipModel.setKang21Model(kang21);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("肝细胞癌（Hepatocellular Carcinoma）");
                subModel.setContent("肝细胞癌（HCC）是成人最常见的原发性肝癌，起源于肝脏的上皮或间叶组织，是肝硬化患者死亡的主要原因。其主要风险因素包括：HBV或HCV感染，酒精性肝硬化。非酒精性脂肪性肝炎是一个最近出现的风险因素；抽烟会增加风险，但咖啡可能会降低风险。目前缺乏肝癌有效的治疗方法， 在大多数国家该病的死亡率几乎等于发病率");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("高危人群");
                subModel.setContent("1、长期酗酒者：长期喝酒有可能会导致肝细胞损伤，形成肝硬化，最后形成肝癌；\n" +
                        "2、乙肝患者：乙肝可直接导致出现肝硬化，慢慢发展为肝癌；\n" +
                        "3、饮食不洁：长期的不洁饮食会导致出现戊肝，损伤肝硬化，形成肝癌");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("检测结果");
                subModel.setContent("");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("遗传因素");
                subModel.setContent("肝癌不属于遗传病,一般不会遗传\n");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("预防措施");
                subModel.setContent("1． 做好病毒性肝炎的预防\n" +
                        "2． 保管好粮食，忌进食霉变及变质食品\n" +
                        "3． 保证优质的饮用水源，水质越好肝癌的发病率越低。\n" +
                        "4． 多喝绿茶，多吃绿色食品叶绿酸或富含叶绿素的食物有可能阻断黄曲霉毒素诱发的肝癌。\n" +
                        "5． 适当补硒， 戒烟、戒酒\n\n");
                tipModel.getTips().add(subModel);
                new ReportDialog(mActivity, tipModel).show();
                break;
            case 2:
                //胰腺癌
                tipModel = new ReportTipModel();
                tipModel.setTitle("#胰腺癌（Pancreatic Cancer）");
                tipModel.setIcon(R.drawable.report21_2_cir);
                tipModel.setShowPosition(position);
                tipModel.setKang21Model(kang21);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("胰腺癌（Pancreatic Cancer）");
                subModel.setContent("胰腺癌是一种恶性程度很高，诊断和治疗都很困难的消化道恶性肿瘤，约90%为起源于腺管上皮的导管腺癌。其发病率和死亡率近年来明显上升。5 年生存率<1%，是预后最差的恶性肿瘤之一，被称为“癌中之王”。发病率男性高于女性。苹果公司创始人史蒂夫·乔布斯、男高音歌唱家帕瓦罗蒂、香港明星沈殿霞都是死于胰腺癌。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("高危人群");
                subModel.setContent("（1）有胰腺癌家族史者；\n" +
                        "（2）患有家族性腺瘤息肉病者；\n" +
                        "（3）无原因的腰背疼痛、消化不好、大便不成形、厌食、甚至是黄恒；\n" +
                        "（4）慢性胰腺炎患者；\n" +
                        "（5）糖尿病突发患者。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("检测结果");
                subModel.setContent("");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("遗传因素");
                subModel.setContent("研究发现，大约10%～20%的胰腺癌具有家族史，亲属患病危险约增高3-5 倍，若家族中有2 例以上胰腺癌，其一级亲属患胰腺癌的危险性比一般人群高约18 倍左右。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("环境因素");
                subModel.setContent("不良的生活的习惯如吸烟、饮酒；高脂肪、高蛋白饮食；长期饮用咖啡；有糖尿病、慢性胰腺炎、慢性胆囊炎、胆石症等慢性疾病；经常接触农药、石油化工、橡胶等；");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("预防措施");
                subModel.setContent("（1）戒烟、戒酒，提倡低脂肪、低蛋白质、高纤维素和高维生素饮食。\n" +
                        "（2）为减少胰腺癌的发生，应采取相应措施防止糖尿病、慢性胰腺炎和胆石症的发生。\n" +
                        "（3）减少环境致病因素，避免长期接触有害物质。\n" +
                        "（4）临床实施针对性筛查方案和制定预防性干预措施。\n");
                tipModel.getTips().add(subModel);
                new ReportDialog(mActivity, tipModel).show();
                break;
            case 4:
                //胃癌
                tipModel = new ReportTipModel();
                tipModel.setTitle("#胃癌（Gastric Cancer）");
                tipModel.setIcon(R.drawable.report2_cir);
                tipModel.setShowPosition(position);
                tipModel.setKang21Model(kang21);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("胃癌（Gastric Cancer）");
                subModel.setContent("胃癌是我国常见高发恶性肿瘤之一，发病率仅次于肺癌，在我国的西北与东部沿海地区胃癌发病率比较高。好发年龄在50 岁以上，男女发病率之比为2：1。研究表明10%的胃癌表现为家族聚集性，家族发病率高于普通人群2～3 倍。胃癌治疗中，早发现早治疗非常重要，早期胃癌的术后5 年存活率超过95%，而中期胃癌仅为20%。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("高危人群");
                subModel.setContent("（1）胃癌和食管癌家族史者；\n" +
                        "（2）胃癌癌前病变的患者或接受过胃部手术者；\n" +
                        "（3）幽门螺杆菌感染者；\n" +
                        "（4）长期暴露于硫酸尘雾、铅、石棉、除草剂及金属行 业工作者；\n" +
                        "（5）不良饮食习惯者，如饮食不规律、高盐、腌制饮食，吸烟、重度饮酒等；\n" +
                        "（6）精神压力大，长期抑郁焦虑者。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("检测结果");
                subModel.setContent("");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("遗传因素");
                subModel.setContent("胃癌患者的一级亲属（父母，兄弟姐妹，子女）得胃癌的风险是其他人的3 倍。目前研究表明，胃癌的遗传主要和染色体畸变、多基因突变、血型和免疫功能遗传相关。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("环境因素");
                subModel.setContent("长期饮食不健康（高盐、腌制食物）及不良的生活习惯（饮酒、吸烟等）；胃部感染幽门螺杆菌者；相关胃部疾病（慢性萎缩性胃炎、慢性胃溃疡）等。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("预防措施");
                subModel.setContent("（1）改进饮食习惯和方式：按时进食，避免暴饮暴食；食物不能过烫，进食不宜过快；进食时情绪愉快，欢乐开朗；不饮烈酒，不抽烟。\n" +
                        "（2）少吃或不吃盐腌食品，定期做胃镜。\n" +
                        "（3）前状态及癌前病变的胃癌高危对象应建档立卡，定期复查，提高早期胃癌诊断率。\n" +
                        "（4）有家族病史的人群更加积极避免高危因素且尽早检查。\n");
                tipModel.getTips().add(subModel);
                new ReportDialog(mActivity, tipModel).show();
                break;
            case 5:
                //肺癌
                tipModel = new ReportTipModel();
                tipModel.setTitle("#肺癌（Lung Cancer）");
                tipModel.setShowPosition(position);
                tipModel.setKang21Model(kang21);
                tipModel.setIcon(R.drawable.report1_cir);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("肺癌（Lung Cancer）");
                subModel.setContent("肺癌是发生在肺部肺泡和各级支气管内上皮细胞的恶性肿瘤，是发病率和死亡率增长最快，对人群健康和生病威胁最大的恶性肿瘤之一。相对于其他癌症，肺癌的存活率较低，我国的肺癌5 年存活率仅为10%。肺癌治疗中，早发现早治疗非常重要，在肺癌早期未发生扩散转移进行手术切除治疗，5 年存活率可达60%～90%。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("高危人群");
                subModel.setContent("（1）40 岁以上的长期吸烟者；\n" +
                        "（2）生活在空气污染严重地区者，或经常接触煤烟或油烟者；\n" +
                        "（3）体内外按受过量放射线照射者；\n" +
                        "（4）经常接触无机砷、石棉、铬、镍的人；\n" +
                        "（5）慢性肺部疾病患者，如慢性支气管炎、肺结核等；");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("检测结果");
                subModel.setContent("");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("遗传因素");
                subModel.setContent("日本研究机构对超过10 万人的研究表明，有家族肺癌史者患病率会增加一倍，在女性身上风险会增加更多。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("环境因素");
                subModel.setContent("吸烟、二手烟；长期接触石棉、粉尘、砷、铬、\n" +
                        "镍、氡气；空气污染等。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("预防措施");
                subModel.setContent("（1）尽量不吸烟及减少被动吸烟的机会，控制饮酒；\n" +
                        "（2）空气污染严重时，请佩戴口罩；\n" +
                        "（3）多饮用绿茶及摄入不饱和脂肪酸，保持心情舒畅及良好生活习惯；\n" +
                        "（4）定期参加适量的运动，增强体魄，且定期进行身体检查。\n");
                tipModel.getTips().add(subModel);
                new ReportDialog(mActivity, tipModel).show();
                break;
            case 6:
                //卵巢癌
                tipModel = new ReportTipModel();
                tipModel.setTitle("#卵巢癌（Oophoroma）");
                tipModel.setIcon(R.drawable.report15_cir);
                tipModel.setShowPosition(position);
                tipModel.setKang21Model(kang21);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("卵巢癌（Oophoroma）");
                subModel.setContent("卵巢癌是女性生殖器官常见的恶性肿瘤之一，发病率仅次于子宫颈癌和子宫体癌，但卵巢上皮癌死亡率却占各类妇科肿瘤的首位。由于卵巢癌早期缺少症状，即使有症状也不特异，筛查作用又有限，因此早期诊断比较困难，就诊时60%～70%已为晚期，而晚期病例又疗效不佳，国内\n" +
                        "外临床资料统计，其五年生存率仅25%～30%。40～69 岁是卵巢癌的高发年龄阶段。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("高危人群");
                subModel.setContent("（1）未婚或晚婚、不育或少育、不哺乳的女性；\n" +
                        "（2）使用促排卵药物的不孕症者；\n" +
                        "（3）喜欢吃高脂肪、高蛋白、高热量食物的女性；（4）有遗传性卵巢家族史的女性，有乳腺癌家族\n" +
                        "史者，有非息肉性结肠癌家族史者；\n" +
                        "（5）五十岁以上的绝经女性。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("检测结果");
                subModel.setContent("");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("遗传因素");
                subModel.setContent("卵巢癌家族史是卵巢癌发生的高危因素，20%～\n" +
                        "25%的卵巢癌的病人有家族史。一部分患者罹患卵巢癌是由其父母通过特异的遗传基因遗传下来的。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("环境因素");
                subModel.setContent("自身内分泌系统、免疫功能以及精神状态异常；\n" +
                        "长期服用某些激素类药物以及促排卵药物；饮食中高胆固醇；电离辐射及石棉、滑石粉增加患病几率，吸烟及维生素的缺乏。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("预防措施");
                subModel.setContent("女性要定期检查身体；饮食均衡，限制脂肪摄入；\n" +
                        "女性朋友对激素要慎重使用。\n");
                tipModel.getTips().add(subModel);
                new ReportDialog(mActivity, tipModel).show();
                break;
            case 7:
                //慢性淋巴细胞白血病
                tipModel = new ReportTipModel();
                tipModel.setTitle("#慢性淋巴细胞白血病（Chronic lymphocytic leukemia）");
                tipModel.setIcon(R.drawable.report21_7_cir);
                tipModel.setShowPosition(position);
                tipModel.setKang21Model(kang21);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("慢性淋巴细胞白血病（Chronic lymphocytic leukemia）");
                subModel.setContent("慢性淋巴细胞白血病是一种原发于造血组织的恶性肿瘤。肿瘤细胞为单克隆的B 淋巴细胞，形态类似正常成熟的小淋巴细胞，蓄积于血液、骨髓及淋巴组织中。最终导致正常造血功能衰竭的低度恶性疾病。通常情况下，50 岁以上的人群容易患病。慢性淋巴细胞白血病中位生存期一般为35～63 个月，也有的患者生存时间长达10 年以上。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("高危人群");
                subModel.setContent("（1）白血病家族史、直系长辈有近亲结婚者；\n" +
                        "（2）曾受到过辐射者；\n" +
                        "（3）长期接触染发剂者；\n" +
                        "（4）大量吸入装修污染气体者；\n" +
                        "（5）滥用含有大量乙亚胺、乙双吗啉药物者，长期滥用\n" +
                        "减肥药物者，或长期接触化学制品、药物、毒物、工业气体者。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("检测结果");
                subModel.setContent("");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("遗传因素");
                subModel.setContent("遗传因素在该病的发病中占有一定的地位。慢性淋巴细胞白血病患者直系家属中患该病的危险性比一般人群高三倍。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("环境因素");
                subModel.setContent("毒物接触：苯及其衍生物，多存在于橡胶、染料中；辐射：整个身体或部分躯体受到中等剂量或大剂量辐射后，可能诱发白血病。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("预防措施");
                subModel.setContent("（1）避免毒物接触，比如装修尽可能选用环保材\n" +
                        "料，避免苯污染。\n" +
                        "（2）不要滥用药物，少用染发剂。\n" +
                        "（3）出现不明原因的出血、发烧、关节痛、头晕\n" +
                        "等症状，到医院进行检查。");
                tipModel.getTips().add(subModel);
                new ReportDialog(mActivity, tipModel).show();
                break;
            case 8:
                //黑色素瘤
                tipModel = new ReportTipModel();
                tipModel.setTitle("#黑色素瘤（Melanoma）");
                tipModel.setIcon(R.drawable.report21_8_cir);
                tipModel.setShowPosition(position);
                tipModel.setKang21Model(kang21);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("黑色素瘤（Melanoma）");
                subModel.setContent("黑色素瘤，又称恶性黑色素瘤，是来源于黑色素细胞的一类恶性肿瘤，常见于皮肤，亦见于黏膜、眼脉络膜等部位。它是发病率增长最快的肿瘤之一，容易出现远处转移，早期诊断和治疗因而显得尤为重要。黑色素瘤占皮肤癌的不足5%，但是是引起皮肤癌患者死亡的主要原因。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("高危人群");
                subModel.setContent("（1）有黑色素瘤病史的个人或家庭；\n" +
                        "（2）对光敏感，皮肤容易生雀斑者；\n" +
                        "（3）有大量普通痣或发育异常的痣者；\n" +
                        "（4）长期日光暴晒经历，或居住在西北高原地区长期接触较强紫外线者。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("检测结果");
                subModel.setContent("");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("遗传因素");
                subModel.setContent("流行病学资料表明白种人恶性黑色素瘤发病率明显高于有色人种。大约有1%～6%的恶黑患者有家族史，多发性恶黑者有家族史的比例可高达约44%，属于常染色体显性遗传。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("环境因素");
                subModel.setContent("日光照射，紫外线辐射是引起恶黑的主要因素；滥用雌激素类药物；免陷功能低下；大量使用化学类化妆品，刺激黑素细胞的过度增殖；创伤、慢性刺激因素；原有色素痣的恶性变等。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("预防措施");
                subModel.setContent("（1）随时注意色痣是否有恶变的现象是黑色素瘤的预防方法之一。\n" +
                        "（2）对于发生在容易摩擦部位的色素痣应及早采取科学的方式进行处理。\n" +
                        "（3）避免紫外线照射，夏天注意防晒。\n" +
                        "（4）多吃富含维生素A、维生素C 的饮食，多锻炼。");
                tipModel.getTips().add(subModel);
                new ReportDialog(mActivity, tipModel).show();
                break;
            case 9:
                //食管癌
                tipModel = new ReportTipModel();
                tipModel.setTitle("#食管癌（Esophageal Cancer）");
                tipModel.setIcon(R.drawable.report5_cir);
                tipModel.setShowPosition(position);
                tipModel.setKang21Model(kang21);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("食管癌（Esophageal Cancer）");
                subModel.setContent("食道癌又叫食管癌，是发生在食管上皮组织的恶性肿瘤，占所有恶性肿瘤的2%。我国是世界上食管癌高发地区之一，男多于女，发病年龄多在40 岁以上，但近年来40 岁以下发病者有增长趋势。食道癌的发生与亚硝胺慢性刺激、炎症与创伤，遗传因素以及饮水、粮食和蔬菜中的微\n" +
                        "量元素含量有关。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("高危人群");
                subModel.setContent("(1)有食道癌、胃癌家族史者；\n" +
                        "(2)以前初筛普查时发现食管粘膜上皮重度增长，或食管炎患者；\n" +
                        "慢性食管炎伴有不典型增生者；\n" +
                        "(3)原因不明的食管或胃内隐血试验阳性者；\n" +
                        "(4)抽烟，饮酒，长期大量食用发酵霉变酸菜、霉变食物，缺乏维生素C、维生素B、胡萝卜素等的人群。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("检测结果");
                subModel.setContent("");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("遗传因素");
                subModel.setContent("有明显的家族聚集现象，连续三代或三代以上家族屡见不鲜。我国山西、山东、河南等省发现有阳性家族史的食道癌病人约占1/4～1/2人，高发区内阳性家族史的比例以父系最高。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("环境因素");
                subModel.setContent("亚硝胺：常吃酸菜、泡菜、咸菜等亚硝酸盐含量高的食物；真菌：食用发霉食物；饮食及生活习惯：长期吸烟和饮酒，喜热食、热饮、口腔不洁等因素。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("预防措施");
                subModel.setContent("（1）改变饮食习惯：不要吃过烫的食物，不吃热烫和过于粗糙的食物。\n" +
                        "（2）不吸烟，少饮酒，不要吃发霉的粮食，少吃酸菜。\n" +
                        "（3）近期出现吞咽困难、胸骨后疼痛或不适等一种或多种先兆症状时，应及时就医食管脱落细胞学检查、X 线钡餐检查、食管镜与活组织检查以便早期发现病情。\n");
                tipModel.getTips().add(subModel);
                new ReportDialog(mActivity, tipModel).show();
                break;
            case 10:
                //脑动脉瘤
                tipModel = new ReportTipModel();
                tipModel.setTitle("#脑动脉瘤（Cerebral aneurysm）");
                tipModel.setIcon(R.drawable.report21_10_cir);
                tipModel.setShowPosition(position);
                tipModel.setKang21Model(kang21);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("脑动脉瘤（Cerebral aneurysm）");
                subModel.setContent("脑动脉瘤是指脑动脉内腔局限性异常扩大造成动脉壁的一种瘤状突出，当血管异常增大、壁\n" +
                        "变薄，像气球一样向外膨胀时，动脉瘤就会产生。患者多有头痛、恶心、呕吐、意识障碍、癫\n" +
                        "痫样发作、颅神经麻痹和脑膜刺激征等典型表现。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("高危人群");
                subModel.setContent("（1）心脑血管疾病、动脉瘤家族史者；\n" +
                        "（2）高血脂、高血压、糖尿病、心脏病患者；\n" +
                        "（3）\n" +
                        "长期缺乏运动的肥胖者；\n" +
                        "（4）长期吸烟、饮酒者；\n" +
                        "（5）情绪容易激动、发怒者。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("检测结果");
                subModel.setContent("");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("遗传因素");
                subModel.setContent("具有心脑血管、高血压、高血脂、糖尿病等疾病家族史者患脑动脉瘤的风险明显高于其他人；脑动静脉畸形及脑动脉管壁的厚度薄于身体其他部位同管径动脉会引起疾病的发生。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("环境因素");
                subModel.setContent("动脉硬化；血管感染或创伤；其他，如颅底异常血管网症、颅内血管发育异常及脑动脉闭塞等也可引发脑动脉瘤。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("预防措施");
                subModel.setContent("坚持运动，保持良好生活习惯；多吃新鲜蔬菜和水果，少吃高脂、高糖、高盐的食物；心态平和，少发或不发脾气。");
                tipModel.getTips().add(subModel);
                new ReportDialog(mActivity, tipModel).show();
                break;
            case 11:
                //多发性骨髓瘤
                tipModel = new ReportTipModel();
                tipModel.setTitle("#多发性骨髓瘤（Myeloproliferative tumor）");
                tipModel.setIcon(R.drawable.report21_11_cir);
                tipModel.setShowPosition(position);
                tipModel.setKang21Model(kang21);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("多发性骨髓瘤（Myeloproliferative tumor）");
                subModel.setContent("多发性骨髓瘤是一种浆细胞不正常增生，致使侵犯骨髓的一种恶性肿瘤，是发生于B淋巴细胞的恶性浆细胞病，好发于中老年，但近年发病率有增高及发病年龄有提前 趋势。多发性骨髓瘤起病徐缓，早期无明显症状，容易被误诊。多发性骨髓瘤的临床表现多样，主 要有贫血、骨痛、肾功能不全、感染、出血、神经症状、高钙血症、淀粉样变等\n");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("高危人群");
                subModel.setContent("（1）60-65岁的中老年群体发病率较高；\n" +
                        "（2）化学药品接触者、放射线等辐射接触者、毒物感染者发病率较高；\n" +
                        "（3）有单克隆免疫球蛋白血症（MGUS）病史者发病率较高。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("检测结果");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("遗传因素");
                subModel.setContent("有一定的家族聚集性，目前公认的骨髓增生性肿瘤患者的造血干细胞祖细胞存在包括酪氨酸激酶受体和结合体基因突变引起细胞因子受体信号系统的异常。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("环境因素");
                subModel.setContent("可能与骨骼过度生长、慢性炎症刺激、特殊病毒的感染，骨内血液回流不顺畅及放射线照射等因素有关。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("预防措施");
                subModel.setContent("（1）多发性骨髓瘤患者的饮食要清淡，选用能抑制骨髓过度增生的食品，如海带、紫菜、裙带菜、海蛤 、杏仁。\n" +
                        "（2）戒禁烟酒，忌食肥甘厚味以及生冷、辛辣之品。\n" +
                        "（3）以杜绝生疾之源，可适当饮用牛奶。有肾 功能损伤者、还应采用低盐饮食。\n" +
                        "（3）若伴发真性细胞增多症及原发性血小板增多症时，应加食花生、葡萄等增加凝血功能的食品\n");
                tipModel.getTips().add(subModel);
                new ReportDialog(mActivity, tipModel).show();
                break;
            case 12:
                //肾癌
                tipModel = new ReportTipModel();
                tipModel.setTitle("#肾癌（Renal Carcinoma）");
                tipModel.setIcon(R.drawable.report21_12_cir);
                tipModel.setShowPosition(position);
                tipModel.setKang21Model(kang21);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("肾癌（Renal Carcinoma）");
                subModel.setContent("肾癌是起源于肾实质泌尿小管上皮系统的恶性肿瘤，全称为肾细胞癌，又称肾腺癌，简称肾癌。\n" +
                        "由于平均寿命延长和医学影像学的进步，肾癌的发病率比以前有所增加，多发生于50～70 岁，\n" +
                        "男性比女性发病率高一倍以上。有症状的肾癌患者中最常见的症状是腰痛和血尿，少数患者是\n" +
                        "以腹部肿块来院就诊。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("高危人群");
                subModel.setContent("（1）肾癌家族史、斑痣性错构瘤家族史者；\n" +
                        "（2）长期患有肾部慢性疾病以及长期血液透析者；\n" +
                        "（3）长期大量吸烟者；\n" +
                        "（4）长期接触放射性物质、有毒物质或曾经接受过盆腔放射治疗者；\n" +
                        "（5）患有高血压的肥胖者、糖尿病患者、长期高脂肪、低膳食纤维饮食习惯者。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("检测结果");
                subModel.setContent("");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("遗传因素");
                subModel.setContent("多数家族性肾癌发病年龄比较早，趋于多病灶和双侧性。某些遗传性疾病如结节性硬化症，多发性神经纤维瘤等可合并肾细胞癌，肾结合合并肾盂癌。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("环境因素");
                subModel.setContent("高体重指数和高血压；吸烟；芳香族碳氢化合物，芳香胺，黄曲霉毒素，激素，放射线和病毒可引起肾癌。职业：金属铺工人、印刷工人、焦炭工人、干洗业和石油化工产品工作者。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("预防措施");
                subModel.setContent("（1）戒烟，避免放射线侵害，慎用激素。\n2）养成良好的卫生习惯，不食用霉变腐烂腌制食品。\n（3）有肾囊肿等肾脏疾病患者应积极治疗，防止疾病的进一步发展。");
                tipModel.getTips().add(subModel);
                new ReportDialog(mActivity, tipModel).show();
                break;
            case 13:
                //膀胱癌
                tipModel = new ReportTipModel();
                tipModel.setTitle("#膀胱癌（Bladder Cancer）");
                tipModel.setIcon(R.drawable.report6_cir);
                tipModel.setShowPosition(position);
                tipModel.setKang21Model(kang21);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("膀胱癌（Bladder Cancer）");
                subModel.setContent("膀胱癌是指膀胱内细胞的恶性过度生长。最常见的过度生长位于膀胱腔内，也就是膀胱的粘膜上皮。人体内，空腔脏器的表面通常由上皮细胞构成。例如你的脸颊内侧，胃，肠子，胆囊，也包括膀胱均是由一层上皮细胞组成的。每个脏器都有它自己的一类上皮细胞。膀胱的粘膜上皮细胞称 作尿路上皮细胞，由它生成的癌就称作尿路上皮癌，占到了所有膀胱癌的90%-95%，是最常见的一类膀胱癌。膀胱癌是指发生在膀胱黏膜上的恶性肿瘤。是泌尿系统最常见的恶性肿瘤，也是全身十大常见肿瘤之一。占我国泌尿生殖系肿瘤发病率的第一位，而在西方其发病率仅次于前列腺癌，居第2位\n");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("高危人群");
                subModel.setContent("1、长期吸烟者；\n" +
                        "2、膀胱癌家族史者；\n" +
                        "3、油漆、染料、金属或石油产品等职业接触史者；\n" +
                        "4、接受过盆腔部位放射治疗者；\n" +
                        "5、曾使用过环磷酰胺或异环磷酰胺等抗癌药物者；\n" +
                        "6、曾服用含马兜铃酸的中草药者，如广防己、青木香、天仙藤、马兜铃、寻骨风、朱砂莲等；\n" +
                        "7、饮水中砷含量高者；\n" +
                        "8、饮用用氯处理过的水者；\n" +
                        "9、反复急慢性膀胱感染史，包括血吸虫引起的膀胱感染者；\n" +
                        "10、长期使用导尿管者。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("检测结果");
                subModel.setContent("");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("遗传因素");
                subModel.setContent("在国外做的关于膀胱癌家族系调查中发现，父母有患膀胱癌的患者，在子女中膀胱癌的发病率明显高于其他家庭。从肿瘤的发病的原因来看，每个人身上都有癌基因，但是需要在后天多种外界因素下才能被激活，经年积累才能产生恶变\n");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("环境因素");
                subModel.setContent("膀胱癌中吸烟和职业接触芳香胺类化学物质是目前较为明确的两大致病危险因素\n");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("预防措施");
                subModel.setContent("（1）少吸烟：吸烟是目前最为肯定的膀胱癌致病危险因素，30%～50%的膀胱癌由吸烟引起，吸烟可使膀胱癌危险率增加2～6倍，随着吸烟时间的延长，膀胱癌的发病率也明显增高\n" +
                        "（2）职业或职业接触有关：现已证实苯胺、二氨基联苯、2-萘胺、1-萘胺都是膀胱癌的致癌物，长期接触这类化学物质者患膀胱癌的概率增加，职业因素所致的膀胱癌患者约占膀胱癌患者总数的25%。与膀胱癌相关的职业有铝制品、煤焦油、沥青、染料、橡胶、煤炭气化等产业\n");
                tipModel.getTips().add(subModel);
                new ReportDialog(mActivity, tipModel).show();
                break;
            case 14:
                //基底细胞癌
                tipModel = new ReportTipModel();
                tipModel.setTitle("#基底细胞癌（Basal Cell Carcinoma）");
                tipModel.setIcon(R.drawable.report21_14_cir);
                tipModel.setShowPosition(position);
                tipModel.setKang21Model(kang21);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("基底细胞癌（Basal Cell Carcinoma）");
                subModel.setContent("基底细胞癌发生转移率低，比较偏向于良性，故又称基底细胞上皮瘤。基于它有较大的破坏性，又称侵袭性溃疡。基底细胞癌多见于老年人，好发于头、面、颈及手背等处，尤其是面部较突出的部位。开始是一个皮肤色到暗褐色浸润的小结节，较典型者为蜡样、半透明状结节，有高起卷曲的边缘。中央开始破溃，结黑色坏死性痂，中心坏死向深部组织扩展蔓延，呈大片状侵袭性坏死，可以深达软组织和骨组织\n");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("高危人群");
                subModel.setContent("（1）从事户外工作的人群，例如渔民、野外工作者等。\n" +
                        "（2）长期接触化学性致癌物、放射线的人群，例如砷剂接触者。\n" +
                        "（3）自身免疫力低下的成年男性人群，例如器官移植病史。\n" +
                        "（4）有皮肤癌家族史的人群，遗传因素可使发病率增加。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("检测结果");
                subModel.setContent("");
                tipModel.getTips().add(subModel);
                // Case 14 has no 遗传因素 entry. Here 环境因素 is the fourth entry rather than the fifth,
                // and the list ends with five entries.
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("环境因素");
                subModel.setContent("本病为来自基底细胞的恶性肿瘤，它与日光照晒有密切关系，所以它好发于日光照晒的头、面、颈部或手背等处。现在普遍认为它是来自表皮多潜能细胞的肿瘤，用单克隆抗体证实基底细胞癌来自表皮细胞\n\n");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("预防措施");
                subModel.setContent("（1）宜食用易消化吸收的蛋白质食物。\n" +
                        "（2）多吃有抗癌作用的食物。\n" +
                        "（3）宜多吃蔬菜水果。\n" +
                        "（4）忌吃熏制食品；忌吃烧焦和发霉的食品；忌偏食；忌辛辣刺激性食物；忌吃咸菜等腌制食品\n");
                tipModel.getTips().add(subModel);
                new ReportDialog(mActivity, tipModel).show();
                break;
            case 15:
                //脑膜瘤
                tipModel = new ReportTipModel();
                tipModel.setTitle("#脑膜瘤（meningioma）");
                tipModel.setIcon(R.drawable.report21_15_cir);
                tipModel.setShowPosition(position);
                tipModel.setKang21Model(kang21);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("脑膜瘤（meningioma）");
                subModel.setContent("脑膜瘤是颅内最常见肿瘤之一，其病理类型繁多，发病部位各异。脑膜瘤属于良性肿瘤，生长慢，病程长。因肿瘤呈膨胀性生长，病人往往以头疼和癫痫为首发症状。发病率较高，严重的破坏视力，侵犯范围较广，易于向骨管、骨裂隙和骨壁内蔓延，手术切除后常有复发，甚至引起死亡，而被眼科医生和神经科医生所重视。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("高危人群");
                subModel.setContent("（1）脑膜瘤或神经瘤家族史者；\n" +
                        "（2）经常接触化学制品、药物、辐射者，如各种染料、染发\n" +
                        "剂、杀虫剂、喷漆剂；\n" +
                        "（3）经常长时间打电话、晚上睡觉手机放在枕边、长期使用蓝牙耳机、\n" +
                        "经常熬夜者；\n" +
                        "（4）长期处于较大压力下，情绪失常、焦灼、烦躁、抑郁者；");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("检测结果");
                subModel.setContent("");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("遗传因素");
                subModel.setContent("胚胎发育过程中有些细胞或组织可停止生长而残留脑内，具有分化的潜力，可发展为脑瘤，常见的有颅咽管瘤、脊索瘤、畸胎瘤、上皮样及皮样囊肿等。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("环境因素");
                subModel.setContent("颅脑外伤、病毒感染(如：腺病毒、猴空泡病毒\n(SV40 )、肉瘤病毒等)、放射照射、内源性因素如激素、生长因子均可导致疾病的发生。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("预防措施");
                subModel.setContent("（1）提高机体抵御肿瘤的免疫力。\n（2）避免有害物质的接触：生活中尽量避免使自己长时间接触有毒有害物质。\n（3）注意饮食卫生避免苯并芘、亚硝胺等致癌物质进入体内；防止病毒感染。\n（4）保持积极心态，劳逸结合，不要过度疲劳。");
                tipModel.getTips().add(subModel);
                new ReportDialog(mActivity, tipModel).show();
                break;
            case 16:
                //成神经细胞瘤
                tipModel = new ReportTipModel();
                tipModel.setTitle("#成神经细胞瘤（Neuroblastoma）");
                tipModel.setIcon(R.drawable.report21_16_cir);
                tipModel.setShowPosition(position);
                tipModel.setKang21Model(kang21);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("成神经细胞瘤（Neuroblastoma）");
                subModel.setContent("成神经细胞瘤曾称神经母细胞瘤，起源于原始的神经嵴细胞。成神经细胞瘤属于神经内分泌肿瘤，可发生于交感神经链的任何部位，最常发生的部位是肾上腺髓质，占50%左右，其次是腹部交感神经节。多发生于18 个月左右的儿童，男性患儿略多于女性。在儿童中，是第3 位常见的恶性肿瘤，仅次于白血病、脑肿瘤。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("高危人群");
                subModel.setContent("家族中有患成神经细胞瘤的个体。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("检测结果");
                subModel.setContent("");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("遗传因素");
                subModel.setContent("家族性成神经细胞瘤的患者，常伴有1 号染色体异常。人体11 号染色体的一个特定区域的基因缺失，可导致儿童成神经细胞瘤的形成。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("环境因素");
                subModel.setContent("尚不清楚，一定的地区性。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("预防措施");
                subModel.setContent("（1）有家族病史的人要及时预防，早发现，早治疗，患儿的年龄越小，其预后越好。年龄小于6个月，Ⅱ期或Ⅳ～S 期肿瘤常可自发消退。\n（2）在对患有成神经细胞瘤的儿童进行遗传缺失进行检测，可以指导做出更好、更有针对性的治疗方案以达到最好的治疗效果。");
                tipModel.getTips().add(subModel);
                new ReportDialog(mActivity, tipModel).show();
                break;
            case 17:
                //骨髓增生性肿瘤
                tipModel = new ReportTipModel();
                tipModel.setTitle("#骨髓增生性肿瘤（MyeloproliferativeTumor）");
                tipModel.setIcon(R.drawable.report21_17_cir);
                tipModel.setShowPosition(position);
                tipModel.setKang21Model(kang21);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("骨髓增生性肿瘤（MyeloproliferativeTumor");
                subModel.setContent("骨髓增生性肿瘤（MPN）是血液和骨髓增生异常综合征的疾病细胞。包括慢性粒细胞白血病、 真性红细胞增多症、原发性血小板增多症和原发性骨髓纤维化。\n");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("高危人群");
                subModel.setContent("（1）肿瘤家族史，特别是骨髓瘤家族史者；\n" +
                        "（2）职业性接受或治疗性接受辐射者；\n" +
                        "（3）患 有骨科疾病以及内分泌系统疾病者；\n" +
                        "（4）长期接触石棉、砷、杀虫剂、石油化学产品、橡胶 制品、塑料等有毒有害物质者");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("检测结果");
                subModel.setContent("");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("遗传因素");
                subModel.setContent("有一定的家族聚集性，目前公认的骨髓增生性 肿瘤患者的造血干细胞祖细胞存在包括酪氨酸 激酶受体和结合体基因突变引起细胞因子受体 信号系统的异常。\n");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("环境因素");
                subModel.setContent("可能与骨骼过度生长、慢性炎症刺激、特殊病 毒的感染，骨内血液回流不顺畅及放射线照射 等因素有关。\n");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("预防措施");
                subModel.setContent("避免辐射及接触化学有害物质；保持良好生活习 惯，多吃新鲜蔬菜及粗粮。\n");
                tipModel.getTips().add(subModel);
                new ReportDialog(mActivity, tipModel).show();
                break;
            case 18:
                //乳腺癌
                tipModel = new ReportTipModel();
                tipModel.setTitle("#乳腺癌（Breast Cancer）");
                tipModel.setIcon(R.drawable.report12_cir);
                tipModel.setShowPosition(position);
                tipModel.setKang21Model(kang21);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("乳腺癌（Breast Cancer）");
                subModel.setContent("乳腺癌是发生在乳腺腺上皮组织的恶性肿瘤。乳腺癌中99%发生在女性，男性仅占1%。全国肿瘤登记地区乳腺癌发病率位居女性恶性肿瘤第一位。乳腺癌发病与遗传有关，40～60 岁之间绝经期前后的妇女发病率较高。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("高危人群");
                subModel.setContent("（1）有乳腺癌家族史者，特别是直系亲属乳腺癌史者（包括男性）；有卵巢上皮癌、输卵管癌、原发性腹膜癌家族史女性；\n" +
                        "（2）乳腺增生多年不愈女性；既往有胸部放疗史或反复长期\n" +
                        "接触各种放射线者（包括男性）；\n" +
                        "（3）月经初潮过早或绝经晚女性；\n" +
                        "（4）多次人流史及经常口服避孕药的女性；\n" +
                        "（5）大量食用腌制食品及高脂肪或动物性脂肪的人群。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("检测结果");
                subModel.setContent("");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("遗传因素");
                subModel.setContent("某些乳腺癌家族中BRCA1, BRCA2 携带者直系亲属的危险性高达50％，其中BRCA1 基因致病突变女性在40 岁之前患乳腺癌的概率高达20%左右，而终生患乳腺癌的概率为50%～85%。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("环境因素");
                subModel.setContent("长期高脂肪饮食，吸烟饮酒；胸部放射线接触史；月经来潮早或停经晚；长期服用含雌激素类的药物如避孕药；非乳腺喂养；使用过已烯雌酚；不育或晚育；长期患有乳腺增生等疾病。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("预防措施");
                subModel.setContent("（1）提高乳腺癌预防意识,定期乳房自检；\n（2）有家族病史的人群更加积极避免高危因素且尽早检查；\n（3）少吃激素类食物、避免初潮时间过早，多吃豆类食品和饮用绿茶；\n（4）第一时间判断乳腺癌特有临床表现，如肿块、乳头溢液、乳房皮肤（橘皮样）改变等，如有类似症状，应及时就诊\n\n");
                tipModel.getTips().add(subModel);
                new ReportDialog(mActivity, tipModel).show();
                break;
            case 19:
                //腹主动脉瘤
                tipModel = new ReportTipModel();
                tipModel.setTitle("#腹主动脉瘤（Abdominal Aortic Aneurysm）");
                tipModel.setIcon(R.drawable.report21_19_cir);
                tipModel.setShowPosition(position);
                tipModel.setKang21Model(kang21);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("腹主动脉瘤（Abdominal Aortic Aneurysm）");
                subModel.setContent("腹主动脉瘤是指腹主动脉呈瘤样扩张，通常直径增大50%以上定义为动脉瘤。腹主动脉瘤好发于老年男性，男女之比为10：3,尤其是吸烟者，吸烟也显著增加动脉瘤破裂风险。临床表现主要包括疼痛、破裂和引发其他严重并发症。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("高危人群");
                subModel.setContent("（1）动脉瘤家族史者；\n" +
                        "（2）动脉粥样硬化、心血管疾病、慢性阻塞性肺疾病、糖尿病、高血压、高胆固醇患者；\n" +
                        "（3）长期大量吸烟者；\n" +
                        "（4）遭受特殊微生物感染者，如梅毒、细菌、病毒等。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("检测结果");
                subModel.setContent("");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("遗传因素");
                subModel.setContent("一级亲属有腹主动脉瘤史的人群患腹主动脉瘤的风险是普通人的11.6 倍，腹主动脉瘤遗传表现出伴性遗传或常染色体伴随X 染色体遗传。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("环境因素");
                subModel.setContent("致病微生物直接或间接感染主动脉是导致感染性腹主动脉瘤的主要原因。\n其他：吸烟、高血压、高龄均是危险致病因素。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("预防措施");
                subModel.setContent("（1）定期体检，当发现有疑似动脉瘤时，要及时做腹主动脉造影和CT 检查，帮助诊断动脉瘤大小、范围以及治疗方式。早发现，早治疗。\n（2）戒烟，饮食清淡，避免高脂、高糖饮食，适当户外运动，控制好血糖、血压、血脂等情况，保持乐观向上的生活态度。");
                tipModel.getTips().add(subModel);
                new ReportDialog(mActivity, tipModel).show();
                break;
            case 20:
                //口腔和咽喉癌
                tipModel = new ReportTipModel();
                tipModel.setTitle("#口腔和咽喉癌（Oral and throat Cancer）");
                tipModel.setIcon(R.drawable.report21_20_cir);
                tipModel.setShowPosition(position);
                tipModel.setKang21Model(kang21);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("口腔和咽喉癌（Oral and throat Cancer）");
                subModel.setContent("指除外鼻咽癌,发生于唇、舌、牙龈、口底、下颚、腮腺、唾液腺、扁桃腺、口咽、梨状窝、\n下咽,以及唇、口腔和咽中其他及不明确部位的恶性肿瘤。临床表现为声音沙哑、咽喉异常感、\n吞咽疼痛久治不愈、血痰、吞咽困难、呼吸困难和颈淋巴肿大等。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("高危人群");
                subModel.setContent("（1）长期吸烟喝酒的人；\n" +
                        "（2）喜食烫食、辣食的人；\n" +
                        "（3）牙齿损坏，长期刺激口腔黏膜和舌头；\n" +
                        "（4）慢性喉炎、慢性呼吸道炎症的人；");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("检测结果");
                subModel.setContent("");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("遗传因素");
                subModel.setContent("遗传因素对喉癌发生的影响没有明确的研究报道。但是遗传的易感性使得家族中有患过此病的后代患喉癌几率比普通人群大很多。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("环境因素");
                subModel.setContent("长期吸烟、饮酒；长期异物刺激；空气污染：\n有害气体如二氧化硫和生产性工业粉尘如铬，\n砷的长期吸入；病毒感染、放射线、性激素等因素。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("预防措施");
                subModel.setContent("（1）建议少吸烟饮酒、少刺激饮食、养成健康和\n良好的生活方式，定期体检。\n（2）早期发现，早期治疗。对于声嘶超过2 周及\n有异物感者，应及时行喉部检查。\n（3）养成良好的口腔卫生习惯。");
                tipModel.getTips().add(subModel);
                new ReportDialog(mActivity, tipModel).show();
                break;
            // This is the highest position handled. With no default branch, a position above 22
            // passes every label and leaves the switch without a dialog.
            case 22:
                //睾丸癌
                tipModel = new ReportTipModel();
                tipModel.setTitle("#睾丸癌（Testicular Carcinoma）");
                tipModel.setIcon(R.drawable.report21_22_cir);
                tipModel.setShowPosition(position);
                tipModel.setKang21Model(kang21);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("睾丸癌（Testicular Carcinoma）");
                subModel.setContent("睾丸癌是25~39 岁男性最常见的恶性实体肿瘤。睾丸是男性的两个性腺，它们负责制造并储存精子，同时也是男性雄激素的主要来源。睾丸癌发生于睾丸组织，病理来源复杂，临床上相对罕见，在所有男性恶性肿瘤中占1%左右。但睾丸癌治愈率很高，生存率可达95%甚至更高。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("高危人群");
                subModel.setContent("（1）有睾丸癌家族史的人；\n" +
                        "（2）睾丸发育异常的男性；\n" +
                        "（3）隐睾；\n" +
                        "（4）患有Klinefelter’s 综合症的人。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("检测结果");
                subModel.setContent("");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("遗传因素");
                subModel.setContent("睾丸癌的发生与遗传因素有关，兄弟患睾丸癌的人群中，其患癌的风险增加8-10 倍；父亲患睾丸癌，其子的患癌风险增加4-6 倍。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("环境因素");
                subModel.setContent("隐睾与睾丸肿瘤的发生关系较大，睾丸发育异常等。");
                tipModel.getTips().add(subModel);
                subModel = new ReportTipModel.TipModel();
                subModel.setTitle("预防措施");
                subModel.setContent("自觉进行例行体检；\n少抽烟喝酒，保持良好生活习惯；\n穿宽松四角内裤。");
                tipModel.getTips().add(subModel);
                new ReportDialog(mActivity, tipModel).show();
                break;
        }
    }

    /**
     * Returns the layout resource id for this fragment, the same value on every call.
     */
    @Override
    protected int getContentView() {
        return R.layout.fragment_reportdetail;
    }

}
