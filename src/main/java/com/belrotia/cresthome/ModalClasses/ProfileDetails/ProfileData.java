/*
 * Pairs one UserInfo with a list of SocietyData entries, storing the references it is given
 * without copying or checking them.
 */
package com.belrotia.cresthome.ModalClasses.ProfileDetails;

import java.util.ArrayList;

public class ProfileData {

    private UserInfo userInfo;
    /**
     * The getter returns this same list object, so changes a caller makes through getSocietyData
     * also change this instance.
     */
    private ArrayList<SocietyData> societyData;

    public ProfileData(UserInfo userInfo, ArrayList<SocietyData> societyData) {
        this.userInfo = userInfo;
        this.societyData = societyData;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public ArrayList<SocietyData> getSocietyData() {
        return societyData;
    }

    public void setSocietyData(ArrayList<SocietyData> societyData) {
        this.societyData = societyData;
    }
}
