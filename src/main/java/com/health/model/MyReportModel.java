/*
 * Serializable tree for one gene-test report: the top-level record holds identity fields,
 * timestamps and a nested Result, which links a Conclusion and a Risk. Kang06 and Kang21 are
 * separate holders for genotype values that Result keeps only as raw text in ret. Every nested
 * class is static and Serializable, so the tree serializes without an enclosing instance. None
 * declares a serialVersionUID, so the JVM derives one per class, and any field change makes older
 * serialized copies unreadable. All members are plain getters and setters with no checks.
 */
package com.health.model;

import java.io.Serializable;

/**
 * A gene-test report, in the list and in the detail.
 */
public class MyReportModel implements Serializable {
    /**
     * Every field starts at null or 0 and changes only through its setter; no constructor sets any
     * value.
     */
    private String id;
    private String name;
    /**
     * Held as text, so leading zeros and any letters survive; no masking is applied here.
     */
    private String cardNo;
    /**
     * 1 man; any other value is shown as woman.
     */
    private int gender;
    /**
     * Reads 0 if never set, with no range check.
     */
    private int age;
    /**
     * Report type, e.g. "KANG06" or "KANG21".
     */
    private String type;
    /**
     * Display name kept apart from type; setType does not change it, so both must be set together.
     */
    private String typeName;
    /**
     * testingAt and outAt are longs that stay 0 until set, and no order between them is enforced.
     */
    private long testingAt;
    private long outAt;
    /**
     * Null until setResult is called, so code that reaches into ret, conclusion or risk must check
     * it first.
     */
    private Result result;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    /**
     * Returns the stored int as is. An unset value is 0, which falls under the "any other value"
     * case of the field rule.
     */
    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getType() {
        return type;
    }

    /**
     * Stored as given. Compare it with the report codes through equals, since == on Strings tests
     * identity, not content.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public long getTestingAt() {
        return testingAt;
    }

    public void setTestingAt(long testingAt) {
        this.testingAt = testingAt;
    }

    public long getOutAt() {
        return outAt;
    }

    public void setOutAt(long outAt) {
        this.outAt = outAt;
    }

    /**
     * Returns the stored reference itself, so changes made through it alter this report.
     */
    public Result getResult() {
        return result;
    }

    /**
     * Replaces the whole nested Result rather than merging into the old one, so fields missing
     * from the new object are lost.
     */
    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Static nested class, so it holds no hidden reference to a MyReportModel and can be built or
     * deserialized on its own.
     */
    public static class Result implements Serializable {
        /**
         * Separate from the outer report's type and typeName; nothing links them or checks them
         * against each other.
         */
        private String type;
        private String sample;
        private String company;
        /**
         * For KANG06 and KANG21 reports a JSON text of Kang06 or Kang21.
         */
        private String ret;
        /**
         * type2, bit and proportion are free text, stored and returned unchanged; none is parsed
         * or checked here.
         */
        private String type2;
        private String bit;
        /**
         * conclusion and risk stay null until set, so each needs its own null check before use.
         */
        private Conclusion conclusion;
        private Risk risk;
        private String proportion;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSample() {
            return sample;
        }

        public void setSample(String sample) {
            this.sample = sample;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getRet() {
            return ret;
        }

        /**
         * Keeps only the raw text, and no parsed Kang06 or Kang21 is cached. Every reader must
         * therefore parse it again, and a malformed text is not caught here.
         */
        public void setRet(String ret) {
            this.ret = ret;
        }

        public String getType2() {
            return type2;
        }

        public void setType2(String type2) {
            this.type2 = type2;
        }

        public String getBit() {
            return bit;
        }

        public void setBit(String bit) {
            this.bit = bit;
        }

        public Conclusion getConclusion() {
            return conclusion;
        }

        public void setConclusion(Conclusion conclusion) {
            this.conclusion = conclusion;
        }

        public Risk getRisk() {
            return risk;
        }

        public void setRisk(Risk risk) {
            this.risk = risk;
        }

        public String getProportion() {
            return proportion;
        }

        public void setProportion(String proportion) {
            this.proportion = proportion;
        }
    }

    /**
     * Static and Serializable, so it can sit inside Result and travel with it; title and content
     * are plain text, null until set.
     */
    public static class Conclusion implements Serializable {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Static and Serializable for the same reason as Conclusion.
     */
    public static class Risk implements Serializable {
        /**
         * 1 low, 2 middle, 3 high.
         */
        private int level;
        /**
         * Display text held apart from level; setLevel does not update it, and an unset level is
         * 0, outside the listed 1 to 3.
         */
        private String levelName;
        private String content;

        public int getLevel() {
            // Returns 0 for a Risk built without setLevel, so a switch over 1, 2 and 3 needs a
            // default branch.
            return level;
        }

        /**
         * Stores any int, so values outside 1 to 3 are kept without complaint.
         */
        public void setLevel(int level) {
            this.level = level;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Genotypes of a KANG06 report, parsed from Result.ret.
     */
    public static class Kang06 implements Serializable {
        /**
         * Each of the seven genotype fields is a String, null until set, and its getter and setter
         * pair copies it in and out unchanged.
         */
        private String CDH1;
        private String EGF;
        private String MTMR3;
        private String consequence;
        private String APC;
        private String VDR;
        private String HAGLR;

        /**
         * Accessor names keep the field's upper-case spelling (CDH1 gives getCDH1), unlike the
         * lower-case-first fields elsewhere in this file.
         */
        public String getCDH1() {
            return CDH1;
        }

        public void setCDH1(String CDH1) {
            this.CDH1 = CDH1;
        }

        public String getEGF() {
            return EGF;
        }

        public void setEGF(String EGF) {
            this.EGF = EGF;
        }

        public String getMTMR3() {
            return MTMR3;
        }

        public void setMTMR3(String MTMR3) {
            this.MTMR3 = MTMR3;
        }

        /**
         * consequence is the only lower-case field of this class and, like the rest, is returned
         * exactly as stored.
         */
        public String getConsequence() {
            return consequence;
        }

        public void setConsequence(String consequence) {
            this.consequence = consequence;
        }

        public String getAPC() {
            return APC;
        }

        public void setAPC(String APC) {
            this.APC = APC;
        }

        public String getVDR() {
            return VDR;
        }

        public void setVDR(String VDR) {
            this.VDR = VDR;
        }

        public String getHAGLR() {
            return HAGLR;
        }

        public void setHAGLR(String HAGLR) {
            // Stores the value as given. Kang06 has no method beyond these seven pairs, so it does
            // no parsing of its own.
            this.HAGLR = HAGLR;
        }
    }

    /**
     * Genotypes of a KANG21 report, parsed from Result.ret.
     */
    public static class Kang21 implements Serializable {
        /**
         * Thirty-six String fields, each with one getter and one setter and none set by a
         * constructor, so a fresh instance holds 36 nulls.
         */
        private String icg22100228;
        private String icg22100521;
        private String icg22100873;
        private String icg22102028;
        private String icg22102071;
        private String icg22102590;
        private String icg22102842;
        private String icg22103077;
        private String icg22103267;
        private String icg22103325;
        private String icg22103349;
        private String icg22103662;
        private String icg22103867;
        private String icg22103994;
        private String icg22104197;
        private String icg22104223;
        private String icg22104356;
        private String icg22104514;
        private String icg22104715;
        private String icg22104865;
        private String icg22104874;
        private String icg22104903;
        private String icg22105418;
        private String icg22105486;
        private String icg22105487;
        private String icg22105763;
        private String icg22105913;
        private String icg22106600;
        private String icg22107301;
        private String icg22107756;
        private String icg22108409;
        private String icg22108876;
        private String icg22109340;
        private String icg22109648;
        private String icg22109899;
        private String icg22109984;

        /**
         * Accessor names capitalise only the first letter of the field, so icg22100228 becomes
         * getIcg22100228; renaming a field means renaming both of its accessors.
         */
        public String getIcg22100228() {
            return icg22100228;
        }

        /**
         * Like every setter here, it overwrites without a check, so a null or empty genotype
         * simply replaces the stored one.
         */
        public void setIcg22100228(String icg22100228) {
            this.icg22100228 = icg22100228;
        }

        public String getIcg22100521() {
            return icg22100521;
        }

        public void setIcg22100521(String icg22100521) {
            this.icg22100521 = icg22100521;
        }

        public String getIcg22100873() {
            return icg22100873;
        }

        public void setIcg22100873(String icg22100873) {
            this.icg22100873 = icg22100873;
        }

        public String getIcg22102028() {
            return icg22102028;
        }

        public void setIcg22102028(String icg22102028) {
            this.icg22102028 = icg22102028;
        }

        public String getIcg22102071() {
            return icg22102071;
        }

        public void setIcg22102071(String icg22102071) {
            this.icg22102071 = icg22102071;
        }

        public String getIcg22102590() {
            return icg22102590;
        }

        public void setIcg22102590(String icg22102590) {
            this.icg22102590 = icg22102590;
        }

        public String getIcg22102842() {
            return icg22102842;
        }

        public void setIcg22102842(String icg22102842) {
            this.icg22102842 = icg22102842;
        }

        public String getIcg22103077() {
            return icg22103077;
        }

        public void setIcg22103077(String icg22103077) {
            this.icg22103077 = icg22103077;
        }

        public String getIcg22103267() {
            return icg22103267;
        }

        public void setIcg22103267(String icg22103267) {
            this.icg22103267 = icg22103267;
        }

        public String getIcg22103325() {
            return icg22103325;
        }

        public void setIcg22103325(String icg22103325) {
            this.icg22103325 = icg22103325;
        }

        public String getIcg22103349() {
            return icg22103349;
        }

        public void setIcg22103349(String icg22103349) {
            this.icg22103349 = icg22103349;
        }

        public String getIcg22103662() {
            return icg22103662;
        }

        public void setIcg22103662(String icg22103662) {
            this.icg22103662 = icg22103662;
        }

        public String getIcg22103867() {
            return icg22103867;
        }

        public void setIcg22103867(String icg22103867) {
            this.icg22103867 = icg22103867;
        }

        public String getIcg22103994() {
            return icg22103994;
        }

        public void setIcg22103994(String icg22103994) {
            this.icg22103994 = icg22103994;
        }

        public String getIcg22104197() {
            return icg22104197;
        }

        public void setIcg22104197(String icg22104197) {
            this.icg22104197 = icg22104197;
        }

        public String getIcg22104223() {
            return icg22104223;
        }

        public void setIcg22104223(String icg22104223) {
            this.icg22104223 = icg22104223;
        }

        public String getIcg22104356() {
            return icg22104356;
        }

        public void setIcg22104356(String icg22104356) {
            this.icg22104356 = icg22104356;
        }

        public String getIcg22104514() {
            return icg22104514;
        }

        public void setIcg22104514(String icg22104514) {
            this.icg22104514 = icg22104514;
        }

        public String getIcg22104715() {
            return icg22104715;
        }

        public void setIcg22104715(String icg22104715) {
            this.icg22104715 = icg22104715;
        }

        public String getIcg22104865() {
            return icg22104865;
        }

        public void setIcg22104865(String icg22104865) {
            this.icg22104865 = icg22104865;
        }

        public String getIcg22104874() {
            return icg22104874;
        }

        public void setIcg22104874(String icg22104874) {
            this.icg22104874 = icg22104874;
        }

        public String getIcg22104903() {
            return icg22104903;
        }

        public void setIcg22104903(String icg22104903) {
            this.icg22104903 = icg22104903;
        }

        public String getIcg22105418() {
            return icg22105418;
        }

        public void setIcg22105418(String icg22105418) {
            this.icg22105418 = icg22105418;
        }

        public String getIcg22105486() {
            return icg22105486;
        }

        public void setIcg22105486(String icg22105486) {
            this.icg22105486 = icg22105486;
        }

        public String getIcg22105487() {
            return icg22105487;
        }

        public void setIcg22105487(String icg22105487) {
            this.icg22105487 = icg22105487;
        }

        public String getIcg22105763() {
            return icg22105763;
        }

        public void setIcg22105763(String icg22105763) {
            this.icg22105763 = icg22105763;
        }

        public String getIcg22105913() {
            return icg22105913;
        }

        public void setIcg22105913(String icg22105913) {
            this.icg22105913 = icg22105913;
        }

        public String getIcg22106600() {
            return icg22106600;
        }

        public void setIcg22106600(String icg22106600) {
            this.icg22106600 = icg22106600;
        }

        public String getIcg22107301() {
            return icg22107301;
        }

        public void setIcg22107301(String icg22107301) {
            this.icg22107301 = icg22107301;
        }

        public String getIcg22107756() {
            return icg22107756;
        }

        public void setIcg22107756(String icg22107756) {
            this.icg22107756 = icg22107756;
        }

        public String getIcg22108409() {
            return icg22108409;
        }

        public void setIcg22108409(String icg22108409) {
            this.icg22108409 = icg22108409;
        }

        public String getIcg22108876() {
            return icg22108876;
        }

        public void setIcg22108876(String icg22108876) {
            this.icg22108876 = icg22108876;
        }

        public String getIcg22109340() {
            return icg22109340;
        }

        public void setIcg22109340(String icg22109340) {
            this.icg22109340 = icg22109340;
        }

        public String getIcg22109648() {
            return icg22109648;
        }

        public void setIcg22109648(String icg22109648) {
            this.icg22109648 = icg22109648;
        }

        public String getIcg22109899() {
            return icg22109899;
        }

        public void setIcg22109899(String icg22109899) {
            this.icg22109899 = icg22109899;
        }

        public String getIcg22109984() {
            return icg22109984;
        }

        /**
         * Last of the 36 pairs. A new field needs its own pair, and adding it changes the derived
         * serialVersionUID.
         */
        public void setIcg22109984(String icg22109984) {
            this.icg22109984 = icg22109984;
        }
    }
}
