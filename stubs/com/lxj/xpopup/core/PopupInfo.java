// Stand-in for XPopup's PopupInfo (com.github.li-xiaojun:XPopup): the options XPopup.Builder hands to
// the popup view it shows.
package com.lxj.xpopup.core;

import android.content.Context;

import com.lxj.xpopup.interfaces.XPopupCallback;

public final class PopupInfo {
    /** The Context given to XPopup.Builder; the popup is shown over its Activity. */
    public Context context;
    /**
     * Real XPopup defaults this to false.
     */
    public boolean isDestroyOnDismiss = true;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public XPopupCallback xPopupCallback;
}
