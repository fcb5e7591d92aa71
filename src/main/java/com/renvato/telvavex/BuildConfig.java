package com.renvato.telvavex;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.renvato.telvavex";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 585;
  public static final String VERSION_NAME = "2.1.11";
  // Fields from default config
  public static final String version = "2.1.11";
  public static final String analysisTag = "aijingnicaicai";
  public static final String versionDetail = "585_1119";

  public static final boolean isNoLottery = false;

  //渠道
  public static final String offical = "offical";
  public static final String beta = "beta";
  public static final String yingyongbao = "yingyongbao";
  public static final String baidu = "baidu";
  public static final String wandoujia = "wandoujia";
  public static final String cmcc = "10086";
  public static final String telecom = "189";
  public static final String sogou = "sogou";
  public static final String qinghu = "360";
  public static final String anzhi = "anzhi";
  public static final String mumayi = "mumayi";
  public static final String gfan = "gfan";
  public static final String huawei = "huawei";
  public static final String samsung = "samsung";
  public static final String meizu = "meizu";
  public static final String xiaomi = "xiaomi";
  public static final String appchina = "appchina";
  public static final String oppo = "oppo";
  public static final String vivo = "vivo";
  public static final String wostore = "wostore";
  public static final String lenovo = "lenovo";
}
