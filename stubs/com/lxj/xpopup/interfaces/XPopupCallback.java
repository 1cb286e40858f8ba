// Stand-in for XPopup's XPopupCallback (com.github.li-xiaojun:XPopup), which is not served.
// The methods the app's implementations override; the stand-in never calls onKeyBoardStateChanged or
// onDrag (it neither tracks the keyboard nor drags popups).
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    /** After the popup's content was created (its onCreate ran), once. */
    void onCreated(BasePopupView popupView);

    void beforeShow(BasePopupView popupView);

    void onShow(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);

    void beforeDismiss(BasePopupView popupView);

    /** Back was pressed while the popup showed; true consumes it (the popup then stays open). */
    boolean onBackPressed(BasePopupView popupView);

    void onKeyBoardStateChanged(BasePopupView popupView, int height);

    void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft);
}
