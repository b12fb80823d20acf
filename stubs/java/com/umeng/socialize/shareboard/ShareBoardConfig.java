// Stand-in for the UMeng share SDK's ShareBoardConfig (com.umeng.socialize.shareboard), which no
// registry serves: the share board's title and item look.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    public static final int BG_SHAPE_NONE = 0;
    String titleText;

    public void setTitleText(String title) {
        titleText = title;
    }

    /** The board is a plain list, so the item background shape has no effect. */
    public void setMenuItemBackgroundShape(int shape) {
    }

    public String getTitleText() {
        return titleText;
    }
}
