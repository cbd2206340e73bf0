/*
 * Stand-in for the XUpdate updater library (com.xuexiang.xupdate), which is not served. The real
 * XUpdate.newBuild(context).updateUrl(url).isAutoMode(auto).update() asks the url for the latest
 * version and downloads and installs it. This stand-in keeps the chain and makes no request: the
 * app is never offered an update.
 */
package com.xuexiang.xupdate;

import android.content.Context;

public class XUpdate {

    public static Builder newBuild(Context context) {
        return new Builder();
    }

    public static class Builder {
        public Builder updateUrl(String updateUrl) {
            return this;
        }

        public Builder isAutoMode(boolean isAutoMode) {
            return this;
        }

        /** Does nothing: no update is looked for. */
        public void update() {
        }
    }
}
