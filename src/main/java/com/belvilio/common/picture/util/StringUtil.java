package com.belvilio.common.picture.util;

/**
 * 同com.belvilio.common.util.StringUtil
 */
public class StringUtil extends com.belvilio.common.util.StringUtil {
}
