package com.obdara.app;

import android.app.Application;

import com.obdara.app.config.AppConfig;
import com.obdara.app.db.AppDatabase;
import com.obdara.app.db.IpDao;
import com.obdara.app.modes.GuideImages;
import com.obdara.app.uiconfig.UiConfigFactory;

public class MainApplication extends Application {

    /** Read by `AppConfig.getIpEntities`. */
    public static IpDao ipDao;

    /**
     * Builds the config (the constructor picks the layout), fills it from the shipped
     * `config.xml`, then derives its runtime state.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        ipDao = new IpDao(new AppDatabase(this));
        AppConfig appConfig = AppConfig.getInstance(this);
        UiConfigFactory.readAsset(this, "config.xml", appConfig, AppConfig.class, GuideImages.class);
        appConfig.initialize(this);
    }
}
