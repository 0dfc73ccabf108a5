package com.health.view.me;

import butterknife.OnClick;
import com.health.base.fragment.BaseSupportFragment;
import com.health.manage.R;
import com.health.model.resp.ReportTipModel;
import com.health.view.dialog.ReportDialog;

/**
 * Opens a ReportDialog with fixed disease information when one of the report images is clicked.
 * All of the text is hard-coded here.
 */
public class MeReportDetailFragment extends BaseSupportFragment {

    /**
     * ButterKnife routes clicks on img_r5 here once the view is bound, so this method must stay
     * non-private.
     */
    @OnClick(R.id.img_r5)
    public void img_r5() {
        ReportTipModel model = new ReportTipModel();
        model.setTitle("#食管癌");
        model.setIcon(R.drawable.report5_cir);

        ReportTipModel.TipModel tip = new ReportTipModel.TipModel();
        tip.setTitle("疾病知识早知道");
        tip.setContent("食管癌是原发于食管上皮的恶性肿瘤，临床以进行性吞咽困难为其典型症状，是常见的消化道肿瘤，是全世界高发恶性肿瘤之一。与欧美国家不同，我国国民90％以上患食管癌类型为食管鳞癌，其次为食管腺癌。中国食管癌无论发病还是死亡人数均占全世界一半以上。食管癌常见的临床表现为：胸骨后疼痛、吞咽困难、恶心、饱胀感、食欲 减退、消瘦等情况。");
        // This relies on getTips() returning a non-null, mutable collection that the model creates
        // itself, because this fragment never assigns one.
        model.getTips().add(tip);

        ReportTipModel.TipModel tip6 = new ReportTipModel.TipModel();
        tip6.setTitle("危险因素");
        // The risk-factor section is the only one that sets a separate tip line in addition to its
        // content.
        tip6.setTip("除了疾病易感基因之外，请重点关注以下影响食管癌的危险因素。");
        tip6.setContent("① 食管癌家族史。 \n② 亚硝胺类化合物和真菌毒素：食物或饮用水中亚硝胺含量增高或各种霉变食物产生的致癌物。 \n③ 慢性理化刺激：粗糙、过烫食物及咀嚼槟榔或烟丝等习惯，易造成对食管黏膜的慢性理化刺激，可致局限性或弥漫性上皮增生，形成食管癌的癌前病变。 \n④ 营养因素：食物中缺乏动物蛋白、新鲜果蔬，摄入维生素A、维生素B2和维生素C不足等。 \n⑤ 炎症：慢性食管疾病，如腐蚀性食管灼伤和狭窄、胃食管返流、贲门失弛缓症或食管憩室等。");
        model.getTips().add(tip6);

        ReportTipModel.TipModel tip7 = new ReportTipModel.TipModel();
        tip7.setTitle("健康指导建议");
        tip7.setContent("饮食建议：\n" +
                "① 养成良好的用餐习惯，不吃过硬、过烫食物，养成细嚼慢咽的习惯。\n" +
                "② 减少食用烧烤、腌制、辛辣刺激性食物，不吃霉变的食物，减少亚硝酸盐的摄入。 \n" +
                "③ 多食用富含叶酸的食物：绿色蔬菜，如莴笋、菠菜、油菜等。\n" +
                "生活建议：\n" +
                "① 不吸烟，不酗酒，不喝浓茶、浓咖啡，少喝碳酸饮料。 \n" +
                "② 适量补充身体必须的微量元素。 ③ 适度增加健身运动，增强体质。");
        model.getTips().add(tip7);

        ReportTipModel.TipModel tip8 = new ReportTipModel.TipModel();
        tip8.setTitle("体检建议");
        tip8.setContent("① 注意食管癌早期临床表现，既往若有长期不愈的食管炎，请到正规医院进行系统治疗。 \n" +
                "② 建议加强健康查体，定期进行体检，关注以下体检项目指标：食管粘膜脱落细胞学检查、食管镜检查、食管内镜超声。一旦出现异常指标，请及时到正规医院做详细的相关检查。");
        model.getTips().add(tip8);

        // A fresh model and dialog are built on every click, and nothing is kept between clicks.
        ReportDialog dialog = new ReportDialog(mActivity, model);
        dialog.show();
    }

    /**
     * This handler mirrors img_r5 for img_r6. It builds the same four sections in the same order.
     */
    @OnClick(R.id.img_r6)
    public void img_r6() {
        ReportTipModel model = new ReportTipModel();
        model.setTitle("#膀胱癌");
        model.setIcon(R.drawable.report6_cir);

        ReportTipModel.TipModel tip = new ReportTipModel.TipModel();
        tip.setTitle("疾病知识早知道");
        tip.setContent("膀胱癌是我国泌尿生殖系肿瘤中最常见的肿瘤，发病率居泌尿系统恶性肿瘤的首位，绝大多数来自上皮组织，其中90%以上为尿路上皮癌。膀胱癌常见的临床表现为：无痛性血尿、尿频、尿急、尿 痛、贫血、体重下降等。");
        model.getTips().add(tip);

        ReportTipModel.TipModel tip6 = new ReportTipModel.TipModel();
        tip6.setTitle("危险因素");
        tip6.setTip("除了疾病易感基因之外，请重点关注以下影响膀胱癌的危险因素。");
        tip6.setContent("① 膀胱癌家族史。 \n" +
                "② 性别和年龄：多见于男性，高发年龄50-70岁。 \n" +
                "③ 吸烟：是目前最为肯定的危险因素，与香烟中含有的多种芳香胺的衍生物致癌物质有关。 \n" +
                "④ 职业因素：从事染料、皮革、橡胶、塑料、油漆、印刷等行业，长期接触某些致癌物，如联苯胺、4-氨基双联苯等，潜伏期可达15-40年。 \n" +
                "⑤ 其他：如膀胱慢性感染、膀胱结石、长期大量服用镇痛药非那西丁等。");
        model.getTips().add(tip6);

        ReportTipModel.TipModel tip7 = new ReportTipModel.TipModel();
        tip7.setTitle("健康指导建议");
        tip7.setContent("饮食建议：\n" +
                "① 多饮水、勤排尿，不要经常憋尿。 \n" +
                "② 养成良好饮食习惯，多摄入新鲜蔬菜、水果，保证足够的维生素与微量元素摄入，减少高脂食物的摄入。 \n" +
                "③ 少红肉、多叶酸、少喝饮料、少吃深加工食品，如香肠。\n" +
                "生活建议：\n" +
                "① 适度增加有氧运动，如跑步、游泳、骑自行车等。 \n" +
                "② 少久坐、戒烟限酒。 ③ 避免接触含有致癌物的工业化学产品。");
        model.getTips().add(tip7);

        ReportTipModel.TipModel tip8 = new ReportTipModel.TipModel();
        tip8.setTitle("体检建议");
        tip8.setContent("① 注意膀胱癌早期临床表现，既往若有膀胱结核、反复出现泌尿系统感染或结石等膀胱疾病，请到正规医院进行系统治疗。 \n" +
                "② 建议加强健康查体，定期进行体检，关注以下体检项目指标：尿常规、尿脱落细胞学检查、腹部超声、肿瘤标志物。一旦出现异常指标，请及时到正规医院做详细的相关检查。");
        model.getTips().add(tip8);
        ReportDialog dialog = new ReportDialog(mActivity, model);
        dialog.show();
    }
}
