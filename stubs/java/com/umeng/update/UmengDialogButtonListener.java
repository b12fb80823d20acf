// Stand-in for the UMeng update SDK's UmengDialogButtonListener (com.umeng.update), which no
// registry serves: told which button of the update dialog was pressed.
package com.umeng.update;

public interface UmengDialogButtonListener {
    void onClick(int status);
}
