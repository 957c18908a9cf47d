/*
 * Lazily creates one shared AppConfig under a class lock and holds a static count that Settings
 * reads.
 */
package com.brimero.hanami;

public class AppConfig {

    static int instanceCount;

    private static AppConfig instance;

    private AppConfig() {
    }

    public static synchronized AppConfig getInstance() {
        if (instance == null)
            instance = new AppConfig();

        return instance;
    }


}
