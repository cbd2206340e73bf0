package com.edu.tt.config;

import java.util.Map;

public class Configuration {
    /**
     * Fills the app's settings map.
     */
    public interface ConfigStrategy {
        void initConfig(Map<String, Object> configs);
    }
}
