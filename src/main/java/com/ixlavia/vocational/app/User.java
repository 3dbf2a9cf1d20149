/*
 * Keeps the signed-in session in one app-wide instance: account profile, student record,
 * instructor list, two location beans and push data. init() restores the account, student record
 * and location from the disk cache. The save methods write those values there as Gson JSON under
 * keys named after their classes. logout() drops the account, student record and instructors from
 * memory, and the account and student entries from the cache. The getters read the account or
 * student record and return null, or a fixed default, when it is absent, so callers must expect
 * null before init() runs or after logout().
 */
package com.ixlavia.vocational.app;

import android.text.TextUtils;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.ixlavia.vocational.mvp.model.bean.GouldLocationBean;
import com.ixlavia.vocational.mvp.model.bean.InstructorContentBean;
import com.ixlavia.vocational.mvp.model.bean.JPushBean;
import com.ixlavia.vocational.mvp.model.bean.MyLocationBean;
import com.ixlavia.vocational.mvp.model.bean.StudentInfoBean;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.google.gson.Gson;

import java.util.List;

public class User {

    /**
     * Created eagerly when the class loads; with the private constructor, getInstance() always
     * returns this same object.
     */
    private static final User ourInstance = new User();
    private GouldLocationBean gouldLocationBean;
    /**
     * Set only through setTeachers; getHeadmaster searches it and logout resets it to null.
     */
    private List<InstructorContentBean> teachers;
    private MyLocationBean locationBean;
    private StudentInfoBean sBean;
    private UserBean userBean;


    private JPushBean jPushBean;

    public static User getInstance() {
        return ourInstance;
    }

    private User() {
    }

    public List<InstructorContentBean> getTeachers() {
        return teachers;
    }

    public void setTeachers(List<InstructorContentBean> teachers) {
        this.teachers = teachers;
    }

    public StudentInfoBean getsBean() {
        return sBean;
    }

    public void setsBean(StudentInfoBean sBean) {
        this.sBean = sBean;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public MyLocationBean getLocationBean() {
        return locationBean;
    }

    public void setLocationBean(MyLocationBean locationBean) {
        this.locationBean = locationBean;
    }


    public GouldLocationBean getGouldLocationBean() {
        return gouldLocationBean;
    }

    public void setGouldLocationBean(GouldLocationBean gouldLocationBean) {
        this.gouldLocationBean = gouldLocationBean;
    }

    public JPushBean getPushBean() {
        return jPushBean;
    }

    public void setPushBean(JPushBean jPushBean) {
        this.jPushBean = jPushBean;
    }

    /**
     * Overwrites a field only when its cache string is non-empty, so a missing entry leaves any
     * value already set in memory; the instructor, push and map-location fields are not restored
     * here.
     */
    public void init() {
        String userJson = CacheDiskUtils.getInstance().getString("UserBean");
        if (!TextUtils.isEmpty(userJson)) {
            UserBean bean = new Gson().fromJson(userJson, UserBean.class);
            setUserBean(bean);
        }
        String studentJson = CacheDiskUtils.getInstance().getString("StudentInfoBean");
        if (!TextUtils.isEmpty(studentJson)) {
            StudentInfoBean bean = new Gson().fromJson(studentJson, StudentInfoBean.class);
            setsBean(bean);
        }
        String locationJson = CacheDiskUtils.getInstance().getString("MyLocationBean");
        if (!TextUtils.isEmpty(locationJson)) {
            MyLocationBean bean = new Gson().fromJson(locationJson, MyLocationBean.class);
            setLocationBean(bean);
        }
    }


    /**
     * Updates memory and cache together; a null argument is ignored, so clearing the account goes
     * through logout() instead.
     */
    public void saveUserBean(UserBean userBean) {
        if (userBean != null) {
            setUserBean(userBean);
            CacheDiskUtils.getInstance().put("UserBean", new Gson().toJson(userBean));
        }
    }

    /**
     * Same pattern as saveUserBean, for the student record under the StudentInfoBean key.
     */
    public void saveStudentInfoBean(StudentInfoBean sBean) {
        if (sBean != null) {
            setsBean(sBean);
            CacheDiskUtils.getInstance().put("StudentInfoBean", new Gson().toJson(sBean));
        }
    }

    /**
     * Stores the location under the MyLocationBean key that init() reads back; null is ignored.
     */
    public void saveLocationBean(MyLocationBean locationBean) {
        if (locationBean != null) {
            CacheDiskUtils.getInstance().put("MyLocationBean", new Gson().toJson(locationBean));
        }
    }

    /**
     * The OtherLoginFlag reset happens only when a student record is loaded, so it must be checked
     * before sBean is nulled below.
     */
    public void logout() {
        if (sBean != null && AppConstants.OtherLoginFlag) {
            AppConstants.OtherLoginFlag = false;
        }
        userBean = null;
        sBean = null;
        teachers = null;
        // Removes the two entries the save methods write plus two Sns keys; the MyLocationBean
        // entry and the location and push fields are kept.
        CacheDiskUtils.getInstance().remove("UserBean");
        CacheDiskUtils.getInstance().remove("StudentInfoBean");
        CacheDiskUtils.getInstance().remove("SnsUserBean");
        CacheDiskUtils.getInstance().remove("SnsStudentId");
    }


    /**
     * Login state depends only on the account bean; a student record alone does not count.
     */
    public boolean isLogin() {
        return userBean != null;
    }

    /**
     * Returns the first instructor whose isGroupOwner() is true, or null when the list is null,
     * empty or has no owner.
     */
    public InstructorContentBean getHeadmaster() {
        if (teachers == null || teachers.size() == 0) {
            return null;
        }
        for (InstructorContentBean bean : teachers) {
            if (bean.isGroupOwner()) {
                return bean;
            }
        }
        return null;
    }


    /**
     * An empty ID is reported as null, so callers need only one check; isStudent() relies on the
     * same test.
     */
    public String getStudentId() {
        if (sBean != null && !TextUtils.isEmpty(sBean.getStudentId())) {
            return sBean.getStudentId();
        }
        return null;
    }

    public String getStudentNo() {
        if (sBean != null && !TextUtils.isEmpty(sBean.getStudentNo())) {
            return sBean.getStudentNo();
        }
        return null;
    }

    /**
     * Exactly one school name yields "081"; no student record, an empty name, the second name
     * tested, or any other name all end at "041".
     */
    public String getSchoolCode() {
        if (sBean != null && !TextUtils.isEmpty(sBean.getSchool_name())) {
            if (sBean.getSchool_name().equals("国家开放大学实验学院")) {
                return "081";
            } else if (sBean.getSchool_name().equals("国家开放大学（广州）")) {

            } else {
                return "041";
            }
        } else {
            return "041";
        }
        return "041";
    }


    public String getIdCard() {
        if (userBean != null && !TextUtils.isEmpty(userBean.getCard())) {
            return userBean.getCard();
        }
        return null;
    }

    /**
     * Takes the first non-empty of name, nickname and phone; for example, an empty name with
     * nickname "Li" returns "Li". getName below uses the same order but stops before the phone.
     */
    public String getRealName() {
        if (userBean != null && !TextUtils.isEmpty(userBean.getName())) {
            return userBean.getName();
        } else if (userBean != null && !TextUtils.isEmpty(userBean.getNickname())) {
            return userBean.getNickname();
        } else if (userBean != null && !TextUtils.isEmpty(userBean.getPhone())) {
            return userBean.getPhone();
        }
        return null;
    }

    public String getName() {
        if (userBean != null && !TextUtils.isEmpty(userBean.getName())) {
            return userBean.getName();
        } else if (userBean != null && !TextUtils.isEmpty(userBean.getNickname())) {
            return userBean.getNickname();
        }
        return null;
    }


    public String getUserPhone() {
        if (userBean != null && !TextUtils.isEmpty(userBean.getPhone())) {
            return userBean.getPhone();
        }
        return null;
    }

    /**
     * Prefers avatar over member_photo; null when both are empty or no account is loaded.
     */
    public String getUserAvatar() {
        if (userBean != null && !TextUtils.isEmpty(userBean.getAvatar())) {
            return userBean.getAvatar();
        } else if (userBean != null && !TextUtils.isEmpty(userBean.getMember_photo())) {
            return userBean.getMember_photo();
        }
        return null;
    }

    public String getUcid() {
        if (userBean != null && !TextUtils.isEmpty(userBean.getUcid())) {
            return userBean.getUcid();
        }
        return null;
    }

    /**
     * Same lookup as getUcid, but gives an empty string instead of null, so the result can be
     * concatenated or passed where null is not accepted.
     */
    public String getUcid2() {
        if (userBean != null && !TextUtils.isEmpty(userBean.getUcid())) {
            return userBean.getUcid();
        }
        return "";
    }

    public String getAuthCode() {
        if (userBean != null && !TextUtils.isEmpty(userBean.getAuthCode())) {
            return userBean.getAuthCode();
        }
        return null;
    }

    public String getCompanyId() {
        if (userBean != null && !TextUtils.isEmpty(userBean.getCompany_id())) {
            return userBean.getCompany_id();
        }
        return null;
    }

    public String getCompanyName() {
        if (userBean != null && !TextUtils.isEmpty(userBean.getCompany())) {
            return userBean.getCompany();
        }
        return null;
    }

    public String getUniacid() {
        if (userBean != null && !TextUtils.isEmpty(userBean.getUniacid())) {
            return userBean.getUniacid();
        }
        return null;
    }

    /**
     * True exactly when getStudentId() would return a non-null value.
     */
    public boolean isStudent() {

        if (sBean != null && !TextUtils.isEmpty(sBean.getStudentId())) {
            return true;
        }
        return false;
    }

}
