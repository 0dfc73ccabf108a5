/*
 * Lists the steps and failure states of the H5 resource flow, from download through unzip, verify
 * and copy, each bound to a fixed integer code. getValue returns a constant's code, and formate
 * maps a code back to its constant.
 */
package com.health.base.model;

/**
 * 项目名称：h5和原生的该接口步骤状态定义
 */
public enum WebStepEnum {
    WEBSTEP_NORMAL(0),  //正常
    WEBSTEP_NEEDDOWN(1),    //需要下载更新文件
    WEBSTEP_DOWNING(2),   //下载中
    WEBSTEP_UNZIPING(3),  //解压zip包
    WEBSTEP_VERIFI(4),   //校验文件
    WEBSTEP_DOWNERROR(5),   //下载失败
    WEBSTEP_UNZIPINGERROR(6),   //解压失败(不重试)
    WEBSTEP_VERIFIERROR(7),     //校验文件失败（不重试）
    WEBSTEP_SUCCESS(8),         //下载解压校验完毕
    WEBSTEP_COPYING(9),          //正在copy
    WEBSTEP_COPYERROR(10),       //copy错误
    WEBSTEP_UNZIPINGERROR_RETRY(11),       //解压失败(可以重试)
    WEBSTEP_VERIFIERROR_RETRY(12)     //校验文件失败（可以重试）

    ;

    private final int value;

    WebStepEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Scans values() in order; any code with no match, such as 13 or -1, returns WEBSTEP_NORMAL
     * rather than null, so an unknown code looks the same as 0.
     */
    public static WebStepEnum formate(int val) {
        for (WebStepEnum obj : WebStepEnum.values()) {
            if (obj.getValue() == val) {
                return obj;
            }
        }
        return WEBSTEP_NORMAL;
    }
}
