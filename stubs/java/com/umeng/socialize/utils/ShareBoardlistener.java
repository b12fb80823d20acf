// Stand-in for the UMeng share SDK's ShareBoardlistener (com.umeng.socialize.utils), which no
// registry serves: told which platform the user picked on the share board.
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

public interface ShareBoardlistener {
    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA media);
}
