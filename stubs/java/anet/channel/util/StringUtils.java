// Stand-in for Alibaba anet's StringUtils (anet.channel.util), which no registry serves.
package anet.channel.util;

public class StringUtils {
    /** True when s holds at least one non-whitespace character. */
    public static boolean isNotBlank(String s) {
        return s != null && s.trim().length() > 0;
    }
}
