// Stand-in for ARouter's Postcard (com.alibaba:arouter-api): a route path plus the extras to pass on.
// Only the members the app calls.
package com.alibaba.android.arouter.facade;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

public final class Postcard {
    private final String path;
    private final Bundle extras = new Bundle();

    public Postcard(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /** Fragment arguments or Activity intent extras. */
    public Bundle getExtras() {
        return extras;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Postcard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Postcard withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    /**
     * A routed Fragment: a new instance with the extras as its arguments. A routed Activity: starts
     * it from the Context given to ARouter.init and returns null. An unknown path: null.
     */
    public Object navigation() {
        return navigation(null);
    }

    /** As {@link #navigation()}, starting an Activity from the given Context when it is not null. */
    public Object navigation(Context context) {
        return ARouter.getInstance().navigation(context, this);
    }
}
