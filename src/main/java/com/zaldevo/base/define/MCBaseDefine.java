package com.zaldevo.base.define;

public class MCBaseDefine {
    public enum MCGender {
        MC_GENDER_UNKNOWN,
        MC_GENDER_MALE,
        MC_GENDER_FEMALE
    }

    public enum MCUserType {
        MC_USER_TYPE_NORMAL,
        MC_USER_TYPE_TEACHER
    }

    public enum MCUpgradeType {
        MC_UPGRADE_TYPE_NO_UPGRADE,
        MC_UPGRADE_TYPE_NEED_UPGRADE,
        MC_UPGRADE_TYPE_MUST_UPGRADE
    }
}
