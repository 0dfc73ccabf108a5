/*
 * Plain Serializable data holder for one testing person, with private fields whose getters and
 * setters store and return each value unchanged. Raw and display forms (idNo and hidIdNo, phone
 * and hidPhone, stature and editStature, and so on) are separate fields that nothing here keeps in
 * step, so whoever sets one must also set its partner. No serialVersionUID is declared, so
 * changing the field list changes the JVM-derived one and breaks reading older serialized copies.
 */
package com.health.model;

import java.io.Serializable;

/**
 * A testing person (detection card). The hid* values are the masked forms shown on screen,
 * the edit* values the ones put into the edit form.
 */
public class DetectionCardModel implements Serializable {
    private String id;
    private String name;
    private String idNo;
    /**
     * The ID number as shown, with digits hidden.
     */
    private String hidIdNo;
    /**
     * 1 man, 2 woman.
     */
    private int gender;
    /**
     * This text is kept apart from gender, and setGender leaves it unchanged. An unset gender
     * stays 0, which is neither listed value.
     */
    private String genderStr;
    /**
     * Reads 0 if never set, with no range check.
     */
    private int age;
    /**
     * Height and weight are held as text, so any arithmetic on them needs a parse first.
     */
    private String stature;
    private String editStature;
    private String weight;
    private String editWeight;
    private String phone;
    private String hidPhone;
    private String urgencyName;
    private String editUrgencyName;
    private String urgencyPhone;
    /**
     * Display partner of urgencyPhone; setUrgencyPhone does not update it, so both must be set.
     */
    private String urHidPhone;
    private String medicalHistory;
    private String interests;
    /**
     * cityCode and cityName are stored independently; nothing here checks that the name matches
     * the code.
     */
    private String cityCode;
    private String cityName;

    public String getId() {
        return id;
    }

    /**
     * Any String is accepted, including null or empty, since no setter in this class validates its
     * input.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getHidIdNo() {
        return hidIdNo;
    }

    public void setHidIdNo(String hidIdNo) {
        this.hidIdNo = hidIdNo;
    }

    public int getGender() {
        return gender;
    }

    /**
     * Stores any int; values other than 1 and 2 are not rejected.
     */
    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getGenderStr() {
        return genderStr;
    }

    public void setGenderStr(String genderStr) {
        this.genderStr = genderStr;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getStature() {
        return stature;
    }

    public void setStature(String stature) {
        this.stature = stature;
    }

    public String getEditStature() {
        return editStature;
    }

    public void setEditStature(String editStature) {
        this.editStature = editStature;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getEditWeight() {
        return editWeight;
    }

    public void setEditWeight(String editWeight) {
        this.editWeight = editWeight;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHidPhone() {
        return hidPhone;
    }

    public void setHidPhone(String hidPhone) {
        this.hidPhone = hidPhone;
    }

    public String getUrgencyName() {
        return urgencyName;
    }

    public void setUrgencyName(String urgencyName) {
        this.urgencyName = urgencyName;
    }

    public String getEditUrgencyName() {
        return editUrgencyName;
    }

    public void setEditUrgencyName(String editUrgencyName) {
        this.editUrgencyName = editUrgencyName;
    }

    public String getUrgencyPhone() {
        return urgencyPhone;
    }

    public void setUrgencyPhone(String urgencyPhone) {
        this.urgencyPhone = urgencyPhone;
    }

    public String getUrHidPhone() {
        return urHidPhone;
    }

    public void setUrHidPhone(String urHidPhone) {
        this.urHidPhone = urHidPhone;
    }

    public String getMedicalHistory() {
        return medicalHistory;
    }

    public void setMedicalHistory(String medicalHistory) {
        this.medicalHistory = medicalHistory;
    }

    public String getInterests() {
        return interests;
    }

    public void setInterests(String interests) {
        this.interests = interests;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
