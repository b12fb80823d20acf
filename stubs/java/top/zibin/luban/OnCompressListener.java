// Stand-in for Luban's OnCompressListener (top.zibin.luban), which no registry serves: called on
// the main thread before compressing and with the result file or the error.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
