/*
 * Factory that ignores its context and returns a new DefaultConfig, whose initConfig leaves the
 * given map unchanged.
 */
package com.edu.tt.config;

import android.content.Context;

import java.util.Map;

public class ConfigStrategyFactory {

    public static Configuration.ConfigStrategy create(Context context) {
        return new DefaultConfig();
    }

    public static class DefaultConfig implements Configuration.ConfigStrategy {

        @Override
        public void initConfig(Map<String, Object> configs) {

        }
    }
}
