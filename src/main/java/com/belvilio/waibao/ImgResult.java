package com.belvilio.waibao;

/**
 * 图片处理结果（ImgResultIisener 的参数）
 */
public class ImgResult {
}
