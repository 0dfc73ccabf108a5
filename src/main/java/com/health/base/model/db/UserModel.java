/*
 * Serializable holder for a user's profile as cached after login, with identity, contact, city,
 * token balance, parent, agency and counter fields. Most members simply get or set one field. A
 * few derive values: getAccount chooses phone or falls back to email, and isBigAgent and isAgent
 * test agencyType against fixed strings. setHasPayPwd also returns the instance. Since instances
 * go through Java serialization, field changes bear on reading copies already stored.
 */
package com.health.base.model.db;

import com.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * function:用户信息，用于获取和存入到缓存当中
 */
public class UserModel implements Serializable {

    /**
     * Fixed stream id: stored instances only deserialize while this value matches, so changing it
     * makes every earlier serialized copy fail with InvalidClassException.
     */
    private static final long serialVersionUID = 5372978097532911492L;
    /**
     * Starts as an empty string rather than null, so getUserId on a fresh instance returns ""
     * until setUserId is called.
     */
    private String                  userId = "";
    private String                  phone; // 登陆返回的用户名是 phone 或者 email
    private String                  email;
    private String                  customNickname;
    private String                  customHeadimg;
    private String                  referralCode;
    private String                  integral;
    private String                  idNo;
    private String                  realName;
    private String                  cityCode;
    private String                  cityName;
    private String                  passportNo;
    private String                  trc20Address;
    private String                  btdAddress;
    private String                  sessionID;
    private int                     orderCount;
    private int                     inviteCount;
    private int                     auth;
    private int                     isActive;
    private int                     shopState;
    private int                     tfaState;
    private int                     level;
    /**
     * Unlike the other int fields, which default to 0, this starts at 1, so a new instance reports
     * 1 until setIsHasExp changes it.
     */
    private int                     isHasExp = 1;
    private boolean                 isHasPayPwd;
    private boolean                 isAgency;
    /**
     * The city object is kept apart from cityCode and cityName; setting any one of them leaves the
     * other two as they were.
     */
    private CityModel               city;
    private List<UserAuthModel>     oauths;


    // 代币
    private String                  hdtStandbySum;//待解锁hdt
    /**
     * Token fields, including the standby sums next to them, are kept as strings exactly as set;
     * nothing in this class parses, adds or rounds them.
     */
    private String                  hdtAccumulateAp;
    private String                  btdStandbySum;//待解锁btd
    private String                  btdAccumulateAp;



    /**
     * Read by isBigAgent and isAgent, which compare it with the exact strings "big" and "normal";
     * any other value, or null, makes both return false.
     */
    private String agencyType;

    private String agencyId;    // 被代理的id

    private String csRemark;

    public int getIsHasExp() {
        return isHasExp;
    }

    public void setIsHasExp(int isHasExp) {
        this.isHasExp = isHasExp;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }



    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public int getInviteCount() {
        return inviteCount;
    }

    public void setInviteCount(int inviteCount) {
        this.inviteCount = inviteCount;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Setter for a parent field declared further down; Java lets methods use fields declared
     * later, and all three parent fields are serialized like the rest.
     */
    public void setParentUserId(String parentUserId) {
        this.parentUserId = parentUserId;
    }

    public void setParentNickname(String parentNickname) {
        this.parentNickname = parentNickname;
    }

    public void setParentHeadImg(String parentHeadImg) {
        this.parentHeadImg = parentHeadImg;
    }

    public String getParentUserId() {
        return parentUserId;
    }

    public String getParentNickname() {
        return parentNickname;
    }

    public String getParentHeadImg() {
        return parentHeadImg;
    }

    private String parentUserId;
    private String parentNickname;
    private String parentHeadImg;

    public String getCsRemark() {
        return csRemark;
    }

    public String getBtdAddress() {
        return btdAddress;
    }

    public String getTrc20Address() {
        return trc20Address;
    }

    public String getHdtStandbySum() {
        return hdtStandbySum;
    }

    public String getHdtAccumulateAp() {
        return hdtAccumulateAp;
    }

    public String getBtdStandbySum() {
        return btdStandbySum;
    }

    public String getBtdAccumulateAp() {
        return btdAccumulateAp;
    }

    public void setCsRemark(String csRemark) {
        this.csRemark = csRemark;
    }

    public void setBtdAddress(String btdAddress) {
        this.btdAddress = btdAddress;
    }

    public void setTrc20Address(String trc20Address) {
        this.trc20Address = trc20Address;
    }

    public void setHdtStandbySum(String hdtStandbySum) {
        this.hdtStandbySum = hdtStandbySum;
    }

    public void setHdtAccumulateAp(String hdtAccumulateAp) {
        this.hdtAccumulateAp = hdtAccumulateAp;
    }

    public void setBtdStandbySum(String btdStandbySum) {
        this.btdStandbySum = btdStandbySum;
    }

    public void setBtdAccumulateAp(String btdAccumulateAp) {
        this.btdAccumulateAp = btdAccumulateAp;
    }






    public int getShopState() {
        return shopState;
    }

    public void setShopState(int shopState) {
        this.shopState = shopState;
    }

    public int getTfaState() {
        return tfaState;
    }

    public void setTfaState(int tfaState) {
        this.tfaState = tfaState;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public int getAuth() {
        return auth;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public String getPassportNo() {
        return passportNo;
    }

    public void setPassportNo(String passportNo) {
        this.passportNo = passportNo;
    }

    public CityModel getCity() {
        return city;
    }

    public void setCity(CityModel city) {
        this.city = city;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCustomNickname() {
        return customNickname;
    }

    public void setCustomNickname(String customNickname) {
        this.customNickname = customNickname;
    }

    public String getCustomHeadimg() {
        return customHeadimg;
    }

    public void setCustomHeadimg(String customHeadimg) {
        this.customHeadimg = customHeadimg;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    /**
     * If StringUtils.isEmptyOrNull(phone) holds, returns email, which may itself be null;
     * otherwise returns phone, so a phone value always wins over email.
     */
    public String getAccount() {

        if (StringUtils.isEmptyOrNull(phone)) {
            return email;
        } else {
            return phone;
        }
    }

    public List<UserAuthModel> getOauths() {
        return oauths;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getOauths, and a null list stays null.
     */
    public void setOauths(List<UserAuthModel> oauths) {
        this.oauths = oauths;
    }

    public boolean isHasPayPwd() {
        return isHasPayPwd;
    }

    /**
     * Unlike the other setters, this returns the same instance so calls can be chained; note the
     * method name drops the "is" that the field name carries.
     */
    public UserModel setHasPayPwd(boolean hasPayPwd) {
        isHasPayPwd = hasPayPwd;
        return this;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public boolean isAgency() {
        return isAgency;
    }

    /**
     * Sets only the boolean flag; agencyType is untouched, so isAgency() and isAgent() can
     * disagree, for example true here while agencyType is null.
     */
    public void setAgency(boolean agency) {
        isAgency = agency;
    }

    public String getAgencyType() {
        return agencyType;
    }

    public void setAgencyType(String agencyType) {
        this.agencyType = agencyType;
    }

    /**
     * Null-safe and case-sensitive: true only when agencyType equals "big", so "Big", "normal" or
     * null all give false.
     */
    public boolean isBigAgent() {
        return agencyType != null && agencyType.equals("big");
    }

    /**
     * True only when agencyType equals "normal"; a "big" agency fails this test, so a check for
     * any agent needs both this method and isBigAgent.
     */
    public boolean isAgent() {
        return agencyType != null && agencyType.equals("normal");
    }

    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    /**
     * Static accessor that returns the serialization id constant; it reads no instance state.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
