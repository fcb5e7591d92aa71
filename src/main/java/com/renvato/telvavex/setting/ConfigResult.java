/*
 * Holds the parsed remote configuration response read through Gson: an envelope with status, msg,
 * code, ts and data, where data.config splits the settings into android, ios, ajc and xiaoai
 * blocks. ajc and xiaoai share ProductFlavors, which pairs a LotteryEntity of per-store int values
 * with a VersionInfoEntity. The android block has its own int settings plus a VersionInfoEntity,
 * and the ios block has the same int settings without one. An absent JSON key leaves its field at
 * the Java default: 0 for numbers, null for objects and strings. Callers reading nested data must
 * therefore check each level for null.
 */
package com.renvato.telvavex.setting;

import com.renvato.telvavex.framework.Entity;
import com.google.gson.annotations.SerializedName;

/**
 * Every class here is a plain field holder with getters and setters; no method validates or
 * transforms a value.
 */
public class ConfigResult extends Entity{

    private String status;
    private String msg;
    private int code;
    /**
     * Null when the response carries no data object.
     */
    private DataEntity data;
    /**
     * Held as a double so the value parses whether or not the JSON number has a fraction; integers
     * above 2^53 would lose exact digits.
     */
    private double ts;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public double getTs() {
        return ts;
    }

    public void setTs(double ts) {
        this.ts = ts;
    }

    /**
     * Wrapper whose single config field mirrors the extra nesting level in the JSON: data, then
     * config.
     */
    public static class DataEntity extends Entity {

        private ConfigEntity config;

        public ConfigEntity getConfig() {
            return config;
        }

        public void setConfig(ConfigEntity config) {
            this.config = config;
        }

        /**
         * Groups the per-platform and per-flavor blocks, and each one can be null on its own when
         * its key is missing.
         */
        public static class ConfigEntity extends Entity {

            private AndroidEntity android;
            /**
             * ajc and xiaoai share one type, so both JSON blocks must use the same keys, lottery
             * and versionInfo.
             */
            private ProductFlavors ajc;
            private ProductFlavors xiaoai;
            private IosEntity ios;

            public ProductFlavors getXiaoai() {
                return xiaoai;
            }

            public void setXiaoai(ProductFlavors xiaoai) {
                this.xiaoai = xiaoai;
            }

            public AndroidEntity getAndroid() {
                return android;
            }

            public void setAndroid(AndroidEntity android) {
                this.android = android;
            }

            public ProductFlavors getAjc() {
                return ajc;
            }

            public void setAjc(ProductFlavors ajc) {
                this.ajc = ajc;
            }

            public IosEntity getIos() {
                return ios;
            }

            public void setIos(IosEntity ios) {
                this.ios = ios;
            }

            /**
             * Per-flavor settings. Its lottery field is an object of per-store values, unlike the
             * single int lottery in AndroidEntity and IosEntity.
             */
            public static class ProductFlavors extends Entity {
                private LotteryEntity lottery;
                private VersionInfoEntity versionInfo;

                public VersionInfoEntity getVersionInfo() {
                    return versionInfo;
                }

                public void setVersionInfo(VersionInfoEntity versionInfo) {
                    this.versionInfo = versionInfo;
                }

                public LotteryEntity getLottery() {
                    return lottery;
                }

                public void setLottery(LotteryEntity lottery) {
                    this.lottery = lottery;
                }
            }

            /**
             * Android settings. Unlike ProductFlavors, lottery here is a single int, so a JSON
             * object under that key would fail to parse.
             */
            public static class AndroidEntity extends Entity {

                /**
                 * Stored as int, so an absent key reads as 0 and can't be told apart from an
                 * explicit 0.
                 */
                private int shop;
                private int lottery;
                private VersionInfoEntity versionInfo;
                private int teamIcon;

                public int getShop() {
                    return shop;
                }

                public void setShop(int shop) {
                    this.shop = shop;
                }

                public int getLottery() {
                    return lottery;
                }

                public void setLottery(int lottery) {
                    this.lottery = lottery;
                }

                public VersionInfoEntity getVersionInfo() {
                    return versionInfo;
                }

                public void setVersionInfo(VersionInfoEntity versionInfo) {
                    this.versionInfo = versionInfo;
                }

                public int getTeamIcon() {
                    return teamIcon;
                }

                public void setTeamIcon(int teamIcon) {
                    this.teamIcon = teamIcon;
                }
            }

            /**
             * Same int settings as AndroidEntity but without versionInfo, so Gson skips any
             * version data sent in the ios block.
             */
            public static class IosEntity extends Entity {

                private int shop;
                private int lottery;
                private int teamIcon;

                public int getShop() {
                    return shop;
                }

                public void setShop(int shop) {
                    this.shop = shop;
                }

                public int getLottery() {
                    return lottery;
                }

                public void setLottery(int lottery) {
                    this.lottery = lottery;
                }

                public int getTeamIcon() {
                    return teamIcon;
                }

                public void setTeamIcon(int teamIcon) {
                    this.teamIcon = teamIcon;
                }
            }
        }
    }
    /**
     * Per-store int values read from one JSON object; it sits at the ConfigResult level but in
     * this file is referenced only from ProductFlavors.
     */
    public static class LotteryEntity extends Entity{

        private int APPCHINA;
        private int BAIDU;
        private int TENCENT;
        @SerializedName("360")
        private int QINGHU;
        @SerializedName("10086")
        private int CMCC;
        /**
         * The remaining fields match upper-case JSON keys by name, so the key's case must match
         * exactly.
         */
        private int MUMAYI;
        private int WANDOU;
        private int LENOVO;
        private int SOGOU;
        private int GFAN;
        private int OPPO;
        private int MEIZU;
        private int HUAWI;
        private int XIAOMI;
        private int VIVO;
        private int SAMSUNG;
        private int WOSTORE;
        @SerializedName("189")
        private int TELECOM;

        public int getQINGHU() {
            return QINGHU;
        }

        public void setQINGHU(int QINGHU) {
            this.QINGHU = QINGHU;
        }

        public int getBAIDU() {
            return BAIDU;
        }

        public void setBAIDU(int BAIDU) {
            this.BAIDU = BAIDU;
        }

        public int getHUAWI() {
            return HUAWI;
        }

        public void setHUAWI(int HUAWI) {
            this.HUAWI = HUAWI;
        }

        public int getWANDOU() {
            return WANDOU;
        }

        public void setWANDOU(int WANDOU) {
            this.WANDOU = WANDOU;
        }

        public int getXIAOMI() {
            return XIAOMI;
        }

        public void setXIAOMI(int XIAOMI) {
            this.XIAOMI = XIAOMI;
        }

        public int getVIVO() {
            return VIVO;
        }

        public void setVIVO(int VIVO) {
            this.VIVO = VIVO;
        }

        public int getTENCENT() {
            return TENCENT;
        }

        public void setTENCENT(int TENCENT) {
            this.TENCENT = TENCENT;
        }

        public int getMEIZU() {
            return MEIZU;
        }

        public void setMEIZU(int MEIZU) {
            this.MEIZU = MEIZU;
        }

        public int getOPPO() {
            return OPPO;
        }

        public void setOPPO(int OPPO) {
            this.OPPO = OPPO;
        }

        public int getGFAN() {
            return GFAN;
        }

        public void setGFAN(int GFAN) {
            this.GFAN = GFAN;
        }

        public int getSAMSUNG() {
            return SAMSUNG;
        }

        public void setSAMSUNG(int SAMSUNG) {
            this.SAMSUNG = SAMSUNG;
        }

        public int getTELECOM() {
            return TELECOM;
        }

        public void setTELECOM(int TELECOM) {
            this.TELECOM = TELECOM;
        }

        /**
         * SOGOU's setter sits after the CMCC pair, which has no effect because Gson fills fields
         * directly rather than through accessors.
         */
        public int getSOGOU() {
            return SOGOU;
        }

        public int getCMCC() {
            return CMCC;
        }

        public void setCMCC(int CMCC) {
            this.CMCC = CMCC;
        }

        public void setSOGOU(int SOGOU) {
            this.SOGOU = SOGOU;
        }

        public int getWOSTORE() {
            return WOSTORE;
        }

        public void setWOSTORE(int WOSTORE) {
            this.WOSTORE = WOSTORE;
        }

        public int getLENOVO() {
            return LENOVO;
        }

        public void setLENOVO(int LENOVO) {
            this.LENOVO = LENOVO;
        }

        public int getAPPCHINA() {
            return APPCHINA;
        }

        public void setAPPCHINA(int APPCHINA) {
            this.APPCHINA = APPCHINA;
        }

        public int getMUMAYI() {
            return MUMAYI;
        }

        public void setMUMAYI(int MUMAYI) {
            this.MUMAYI = MUMAYI;
        }
    }

    /**
     * Version data shared by AndroidEntity and ProductFlavors, so changing this class affects
     * both.
     */
    public static class VersionInfoEntity extends Entity {

        /**
         * An int, so the JSON must send a whole number, and an absent key yields 0.
         */
        private int versionCode;
        private String describe;
        /**
         * Kept as int rather than boolean, so the JSON must send a number; a true or false value
         * would fail to parse.
         */
        private int coerciveUpdate;

        public int getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public int getCoerciveUpdate() {
            return coerciveUpdate;
        }

        public void setCoerciveUpdate(int coerciveUpdate) {
            this.coerciveUpdate = coerciveUpdate;
        }
    }
}
