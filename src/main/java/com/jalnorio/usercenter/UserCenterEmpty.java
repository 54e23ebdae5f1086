package com.jalnorio.usercenter;

/**
 * 空壳 
 */
public final class UserCenterEmpty {

}
