package com.jaltelin.baomingba;

import com.jaltelin.baomingba.utils.StringUtil;

/**
 * Another name for StringUtil: isEmpty (null or "") and the other static methods are StringUtil's.
 */
public class StringUtils extends StringUtil {
}
