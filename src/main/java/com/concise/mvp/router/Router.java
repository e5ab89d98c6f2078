/*
 * Gathers the target class, the extras and an optional request code on one builder, then launch
 * builds the Intent from the starting activity and starts it. putString, putInt and
 * putSerializable all write into one shared Bundle. So a data(...) call after them replaces what
 * they stored, while data(...) before them gets added to.
 */
package com.concise.mvp.router;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

/**
 * Starts an activity in one chain: Router.newIntent(from).to(X.class).putString(k, v).launch().
 * With a request code the target is started for a result.
 */
public class Router {
    private final Activity from;
    private Class<?> to;
    private Bundle data;
    /**
     * -1 means no request code. launch asks for a result only when requestCode(...) has set 0 or
     * more.
     */
    private int requestCode = -1;

    private Router(Activity from) {
        this.from = from;
    }

    public static Router newIntent(Activity from) {
        return new Router(from);
    }

    public Router to(Class<?> to) {
        this.to = to;
        return this;
    }

    public Router data(Bundle data) {
        this.data = data;
        return this;
    }

    public Router putString(String key, String value) {
        getData().putString(key, value);
        return this;
    }

    public Router putInt(String key, int value) {
        getData().putInt(key, value);
        return this;
    }

    public Router putSerializable(String key, Serializable value) {
        getData().putSerializable(key, value);
        return this;
    }

    public Router requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public void launch() {
        Intent intent = new Intent(from, to);
        if (data != null) {
            intent.putExtras(data);
        }
        if (requestCode < 0) {
            from.startActivity(intent);
        } else {
            from.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Makes the Bundle on first use, so a launch with no extras attaches none.
     */
    private Bundle getData() {
        if (data == null) {
            data = new Bundle();
        }
        return data;
    }
}
