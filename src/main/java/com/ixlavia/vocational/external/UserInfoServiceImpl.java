/*
 * Answers the shared UserInfoService queries by reading the User singleton on each call, so every
 * value reflects what User holds at that moment. init does nothing and no state is kept here.
 * Beyond plain delegation there are three cases: a fixed false for the password check, a null uid
 * for non-students and zero coordinates when no location is stored.
 */
package com.ixlavia.vocational.external;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixlavia.commonservice.app.service.UserInfoService;
import com.ixlavia.vocational.app.User;

@Route(path = "/app/User_Info")
public class UserInfoServiceImpl implements UserInfoService {
    @Override
    public void init(Context context) {

    }

    @Override
    public boolean isStudent() {
        return User.getInstance().isStudent();
    }

    @Override
    public boolean isLogin() {
        return User.getInstance().isLogin();
    }

    @Override
    public boolean needChangePassWord() {
        // Returns false for every user.
        return false;
    }

    @Override
    public String getStudentId() {
        return User.getInstance().getStudentId();
    }

    @Override
    public String getUid() {
        // Only students have a uid here, taken from their sBean; every other user gets null, so
        // callers must handle null.
        if (User.getInstance().isStudent()) {
            return User.getInstance().getsBean().getUid();
        } else {
            return null;
        }
    }

    @Override
    public String getName() {
        return User.getInstance().getRealName();
    }

    @Override
    public String getPhone() {
        return User.getInstance().getUserPhone();
    }

    @Override
    public String getCompanyId() {
        return User.getInstance().getCompanyId();
    }

    @Override
    public String getUcid() {
        return User.getInstance().getUcid();
    }

    @Override
    public String getAuthCode() {
        return User.getInstance().getAuthCode();
    }

    @Override
    public String getCompanyName() {
        return User.getInstance().getCompanyName();
    }

    @Override
    public String getNetinStatus() {
        return User.getInstance().getUserBean().getNetin_status();
    }

    @Override
    public double getLatitude() {
        // Falls back to 0 when no location bean is stored; getLongitude does the same.
        if (User.getInstance().getLocationBean() != null) {
            return User.getInstance().getLocationBean().getLat();
        }
        return 0;
    }

    @Override
    public double getLongitude() {
        if (User.getInstance().getLocationBean() != null) {
            return User.getInstance().getLocationBean().getLng();
        }
        return 0;
    }
}
