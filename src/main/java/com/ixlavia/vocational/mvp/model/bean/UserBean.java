/*
 * Holds one user's profile in mutable fields, each with a plain getter and setter, covering
 * identity, contact, company, union, bank, registration, network-entry, site and service-region
 * values. No method validates, converts, copies or derives anything: each setter stores its
 * argument as given, null included, and the matching getter hands back that same value or
 * reference. Apart from Strings, ints and one boolean, only two members hold other types:
 * user_identity, a UserIdentityBean, and site_parents, a list of SiteBean. Fields that look
 * related are stored independently, so setting one never updates another, and a caller that needs
 * them consistent must set each one itself.
 */
package com.ixlavia.vocational.mvp.model.bean;

import java.util.List;

/**
 * No constructor is declared, so the default one leaves every String, user_identity and
 * site_parents null, complete_status and union_member 0, and new_member false until setters run.
 */
public class UserBean {

    private String company_station_id;
    private String authCode;
    /**
     * A String here, while UserIdentityBean.ucid is an int, so comparing the two needs a
     * conversion on one side; the two are also stored separately and never kept in step.
     */
    private String ucid;
    private String name;
    /**
     * phone, mobile and ucenter_mobile are three separate fields; setting any one leaves the other
     * two untouched, so code reading a number must pick the field it means.
     */
    private String phone;
    private String nickname;
    private String idcard_type;
    private String card;
    private String sex;
    private String email;
    /**
     * avatar, idcard_img, bankcard_img and member_photo are held only as Strings; this class
     * fetches, decodes or checks nothing from them.
     */
    private String avatar;
    private String company_id;
    private String company;
    private String company_department_id;
    private String department_name;
    /**
     * region_id and company_region are independent; nothing keeps the text matching the id when
     * either is changed.
     */
    private String region_id;
    private String company_region;
    private String company_address;
    private String union_id;
    /**
     * A single String rather than a list; this class never splits it, so any parsing into separate
     * ids is up to the caller, and the same holds for pnames and uids.
     */
    private String union_pids;
    private String union_name;
    private String idcard_img;
    private String bankname;
    private String bankbranch;
    private String bankcard;
    private String bankcard_img;
    private String regfrom;
    /**
     * Time values such as regtime, last_login, app_down_time and netin_time are Strings; no
     * parsing happens here, so their format is whatever the setter received.
     */
    private String regtime;
    private String last_login;
    private String app_down;
    private String app_down_time;
    /**
     * The four netin_ fields are Strings here, while UserIdentityBean keeps netin_status,
     * netin_time and netin_type as ints; the copies are not linked, so a value set on one bean is
     * not seen on the other.
     */
    private String netin_time;
    private String netin_status;
    private String netin_type;
    private String netin_source;
    /**
     * An int, so it reads 0 both before any set and after setComplete_status(0); the bean cannot
     * tell those two cases apart.
     */
    private int complete_status;
    private String opera_status;
    private String follow_status;
    private String member_type;
    private String pnames;
    private String uids;
    /**
     * siteid, site_name and site_domain are three loose strings; nothing ties them to one another
     * or to the SiteBean entries in site_parents.
     */
    private String siteid;
    private String site_name;
    private String site_domain;
    /**
     * An int like UserIdentityBean.union_member but stored separately, so the two can differ; 0
     * here may mean unset as well as a real 0.
     */
    private int union_member;
    private String ucenter_mobile;
    /**
     * Null until setUser_identity runs, so callers must check it before reaching into the identity
     * values.
     */
    private UserIdentityBean user_identity;
    private String mobile;
    private String industry;
    private String member_career;
    private String member_study_intention;
    private String subsidy_service_status;
    private String subsidy_service_open_time;
    /**
     * Separate from uid and uids; none of the three is filled in from another, so each must be set
     * on its own.
     */
    private String current_uid;
    private String plaitform;
    private String identity_status;
    private String member_photo;
    /**
     * service_region, service_region_id, service_region_pnames and service_region_name are set one
     * by one; changing one leaves the others as they were, so they can drift apart.
     */
    private String service_region;
    private String service_region_id;
    private String service_region_pnames;
    private String service_region_name;
    private String uid;
    /**
     * Kept as a String, not a boolean, so callers compare its text; its accessor is getIsBindWx
     * rather than an is- getter.
     */
    private String isBindWx;
    private String uniacid;

    /**
     * Reads new_member, which is declared further down; inside a method Java can use a field
     * declared later, so this order changes nothing.
     */
    public boolean isNew_member() {
        return new_member;
    }

    public void setNew_member(boolean new_member) {
        this.new_member = new_member;
    }

    /**
     * Defaults to false, so a bean whose setter never ran reports the user as not new.
     */
    private boolean new_member;
    /**
     * Null until setSite_parents runs, so iterating the result of getSite_parents needs a null
     * check first.
     */
    private List<SiteBean> site_parents;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCompany_station_id() {
        return company_station_id;
    }

    public void setCompany_station_id(String company_station_id) {
        this.company_station_id = company_station_id;
    }

    public String getApp_down_time() {
        return app_down_time;
    }

    public void setApp_down_time(String app_down_time) {
        this.app_down_time = app_down_time;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getMember_career() {
        return member_career;
    }

    public void setMember_career(String member_career) {
        this.member_career = member_career;
    }

    public String getMember_study_intention() {
        return member_study_intention;
    }

    public void setMember_study_intention(String member_study_intention) {
        this.member_study_intention = member_study_intention;
    }

    public String getSubsidy_service_status() {
        return subsidy_service_status;
    }

    public void setSubsidy_service_status(String subsidy_service_status) {
        this.subsidy_service_status = subsidy_service_status;
    }

    public String getSubsidy_service_open_time() {
        return subsidy_service_open_time;
    }

    public void setSubsidy_service_open_time(String subsidy_service_open_time) {
        this.subsidy_service_open_time = subsidy_service_open_time;
    }

    public String getPlaitform() {
        return plaitform;
    }

    public void setPlaitform(String plaitform) {
        this.plaitform = plaitform;
    }

    public String getIdentity_status() {
        return identity_status;
    }

    public void setIdentity_status(String identity_status) {
        this.identity_status = identity_status;
    }

    public String getMember_photo() {
        return member_photo;
    }

    public void setMember_photo(String member_photo) {
        this.member_photo = member_photo;
    }

    public String getService_region() {
        return service_region;
    }

    public void setService_region(String service_region) {
        this.service_region = service_region;
    }

    public String getService_region_id() {
        return service_region_id;
    }

    public void setService_region_id(String service_region_id) {
        this.service_region_id = service_region_id;
    }

    public String getService_region_pnames() {
        return service_region_pnames;
    }

    public void setService_region_pnames(String service_region_pnames) {
        this.service_region_pnames = service_region_pnames;
    }

    public String getService_region_name() {
        return service_region_name;
    }

    public void setService_region_name(String service_region_name) {
        this.service_region_name = service_region_name;
    }

    public String getIsBindWx() {
        return isBindWx;
    }

    public void setIsBindWx(String isBindWx) {
        this.isBindWx = isBindWx;
    }

    public String getUniacid() {
        return uniacid;
    }

    public void setUniacid(String uniacid) {
        this.uniacid = uniacid;
    }

    /**
     * Returns the live list, not a copy: adding, removing or clearing through it changes this
     * bean's own list.
     */
    public List<SiteBean> getSite_parents() {
        return site_parents;
    }

    /**
     * Keeps the passed list itself, so later changes the caller makes to that list show up in this
     * bean.
     */
    public void setSite_parents(List<SiteBean> site_parents) {
        this.site_parents = site_parents;
    }

    /**
     * Returns the held object itself, so setters called on it change what every holder of this
     * bean sees.
     */
    public UserIdentityBean getUser_identity() {
        return user_identity;
    }

    public void setUser_identity(UserIdentityBean user_identity) {
        this.user_identity = user_identity;
    }

    public String getUcid() {
        return ucid;
    }

    public void setUcid(String ucid) {
        this.ucid = ucid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIdcard_type() {
        return idcard_type;
    }

    public void setIdcard_type(String idcard_type) {
        this.idcard_type = idcard_type;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompany_department_id() {
        return company_department_id;
    }

    public void setCompany_department_id(String company_department_id) {
        this.company_department_id = company_department_id;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
    }

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getCompany_region() {
        return company_region;
    }

    public void setCompany_region(String company_region) {
        this.company_region = company_region;
    }

    public String getCompany_address() {
        return company_address;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public String getUnion_id() {
        return union_id;
    }

    public void setUnion_id(String union_id) {
        this.union_id = union_id;
    }

    public String getUnion_pids() {
        return union_pids;
    }

    public void setUnion_pids(String union_pids) {
        this.union_pids = union_pids;
    }

    public String getUnion_name() {
        return union_name;
    }

    public void setUnion_name(String union_name) {
        this.union_name = union_name;
    }

    public String getIdcard_img() {
        return idcard_img;
    }

    public void setIdcard_img(String idcard_img) {
        this.idcard_img = idcard_img;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBankbranch() {
        return bankbranch;
    }

    public void setBankbranch(String bankbranch) {
        this.bankbranch = bankbranch;
    }

    public String getBankcard() {
        return bankcard;
    }

    public void setBankcard(String bankcard) {
        this.bankcard = bankcard;
    }

    public String getBankcard_img() {
        return bankcard_img;
    }

    public void setBankcard_img(String bankcard_img) {
        this.bankcard_img = bankcard_img;
    }

    public String getRegfrom() {
        return regfrom;
    }

    public void setRegfrom(String regfrom) {
        this.regfrom = regfrom;
    }

    public String getRegtime() {
        return regtime;
    }

    public void setRegtime(String regtime) {
        this.regtime = regtime;
    }

    public String getLast_login() {
        return last_login;
    }

    public void setLast_login(String last_login) {
        this.last_login = last_login;
    }

    public String getApp_down() {
        return app_down;
    }

    public void setApp_down(String app_down) {
        this.app_down = app_down;
    }

    public String getNetin_time() {
        return netin_time;
    }

    public void setNetin_time(String netin_time) {
        this.netin_time = netin_time;
    }

    public String getNetin_status() {
        return netin_status;
    }

    public void setNetin_status(String netin_status) {
        this.netin_status = netin_status;
    }

    public String getNetin_type() {
        return netin_type;
    }

    public void setNetin_type(String netin_type) {
        this.netin_type = netin_type;
    }

    public String getNetin_source() {
        return netin_source;
    }

    public void setNetin_source(String netin_source) {
        this.netin_source = netin_source;
    }

    public int getComplete_status() {
        return complete_status;
    }

    /**
     * Accepts any int, negatives included; no range is enforced.
     */
    public void setComplete_status(int complete_status) {
        this.complete_status = complete_status;
    }

    public String getOpera_status() {
        return opera_status;
    }

    public void setOpera_status(String opera_status) {
        this.opera_status = opera_status;
    }

    public String getFollow_status() {
        return follow_status;
    }

    public void setFollow_status(String follow_status) {
        this.follow_status = follow_status;
    }

    public String getMember_type() {
        return member_type;
    }

    public void setMember_type(String member_type) {
        this.member_type = member_type;
    }

    public String getPnames() {
        return pnames;
    }

    public void setPnames(String pnames) {
        this.pnames = pnames;
    }

    public String getUids() {
        return uids;
    }

    public void setUids(String uids) {
        this.uids = uids;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getSiteid() {
        return siteid;
    }

    public void setSiteid(String siteid) {
        this.siteid = siteid;
    }

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public String getSite_domain() {
        return site_domain;
    }

    public void setSite_domain(String site_domain) {
        this.site_domain = site_domain;
    }

    public int getUnion_member() {
        return union_member;
    }

    /**
     * Stores any int without a check; the value is not copied into user_identity.
     */
    public void setUnion_member(int union_member) {
        this.union_member = union_member;
    }

    public String getUcenter_mobile() {
        return ucenter_mobile;
    }

    public void setUcenter_mobile(String ucenter_mobile) {
        this.ucenter_mobile = ucenter_mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCurrent_uid() {
        return current_uid;
    }

    public void setCurrent_uid(String current_uid) {
        this.current_uid = current_uid;
    }

    /**
     * Set apart from member_type; nothing updates it when member_type changes, so the two can
     * disagree unless both are set together.
     */
    private String member_type_desc;

    public String getMember_type_desc() {
        return member_type_desc;
    }

    public void setMember_type_desc(String member_type_desc) {
        this.member_type_desc = member_type_desc;
    }
}
