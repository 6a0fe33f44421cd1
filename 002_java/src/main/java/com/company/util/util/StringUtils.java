package com.company.util.util;

/**
 * 空值判断工具.
 * <p>
 * The arguments are Objects so that Strings and boxed ids alike can be checked.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * @param value a String, a Long id, an Integer code...
     * @return true when the value is null or an empty character sequence ("")
     */
    public static boolean isEmpty(Object value) {
        return value == null || (value instanceof CharSequence && ((CharSequence) value).length() == 0);
    }

    /**
     * @return the opposite of {@link #isEmpty(Object)}
     */
    public static boolean isNotEmpty(Object value) {
        return !isEmpty(value);
    }

    /**
     * @return true when the object is null
     */
    public static boolean isNull(Object object) {
        return object == null;
    }

    /**
     * @return true when the object is not null
     */
    public static boolean isNotNull(Object object) {
        return object != null;
    }
}
