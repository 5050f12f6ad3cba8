/*
 * Seven public fields; tqqye is a boxed Double, so it can be null and must be checked before
 * unboxing.
 */
package com.jalvotec.baotouhousingfund.model.bean;

/**
 * 前台个人提取业务Bean
 */
public class ForePersonalExtractBusinessBean {

    public String grzh;
    public String xm;
    public String zjhm;
    public String sjhm;
    public Double tqqye;
    public String yhmc;
    public String yhzh;
}
