package common.text.format.util;

/**
 * Joins key and message parts.
 */
public class KeyUtils {

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }
}
