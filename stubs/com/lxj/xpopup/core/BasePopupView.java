// Stand-in for XPopup's BasePopupView (com.github.li-xiaojun:XPopup), which is not served.
// show() puts the popup, full size over a dim background, into the content view of the Activity it
// belongs to; dismiss() takes it out. Only the members the app calls or overrides.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class BasePopupView extends FrameLayout {
    private static final int DIM_COLOR = 0x80000000;

    /** Set by XPopup.Builder.asCustom; defaults when the popup is shown without a Builder. */
    public PopupInfo popupInfo = new PopupInfo();

    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(DIM_COLOR);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /** Builds the popup's content into this view; called once, before the first onCreate. */
    protected void initPopupContent() {
    }

    /** The content exists (found with findViewById); called once, on the first show. */
    protected void onCreate() {
    }

    /** Called after the popup left the window. */
    protected void onDismiss() {
    }

    public boolean isShow() {
        return showing;
    }

    /**
     * Shows at once, without animation; real XPopup calls onShow only when its show animation
     * ends.
     */
    public BasePopupView show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::show);
            return this;
        }
        if (showing) {
            return this;
        }
        Activity activity = findActivity(popupInfo.context);
        if (activity == null) {
            activity = findActivity(getContext());
        }
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return this;
        }
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
            if (callback != null) {
                callback.onCreated(this);
            }
        }
        if (callback != null) {
            callback.beforeShow(this);
        }
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        requestFocus();
        if (callback != null) {
            callback.onShow(this);
        }
        return this;
    }

    /** May be called from any thread; the work is done on the main thread. */
    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::dismiss);
            return;
        }
        if (!showing) {
            return;
        }
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (callback != null) {
            callback.beforeDismiss(this);
        }
        // Leaves at once; real XPopup removes the popup and calls onDismiss only after its dismiss
        // animation.
        showing = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        if (callback != null) {
            callback.onDismiss(this);
        }
    }

    /** Takes every touch, so the views below the popup get none; a tap on the dim area may dismiss. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside
                && !isOverContent(event.getX(), event.getY())) {
            dismiss();
        }
        return true;
    }

    /** Back while showing: the callback may consume it, else the popup dismisses if allowed. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && showing) {
            XPopupCallback callback = popupInfo.xPopupCallback;
            if ((callback == null || !callback.onBackPressed(this)) && popupInfo.dismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** A key a focused child of the popup did not use still reaches the popup's onKeyDown. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (super.dispatchKeyEvent(event)) {
            return true;
        }
        View focused = findFocus();
        if (focused != null && focused != this && event.getAction() == KeyEvent.ACTION_DOWN) {
            return onKeyDown(event.getKeyCode(), event);
        }
        return false;
    }

    private boolean isOverContent(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE && x >= child.getLeft() && x < child.getRight()
                    && y >= child.getTop() && y < child.getBottom()) {
                return true;
            }
        }
        return false;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
