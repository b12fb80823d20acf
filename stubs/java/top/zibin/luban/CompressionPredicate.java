// Stand-in for Luban's CompressionPredicate (top.zibin.luban), which no registry serves: decides
// per path whether Luban compresses the image (true) or hands the original on (false).
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
