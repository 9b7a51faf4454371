/*
 * Sets up the process: crash reporting is installed in attachBaseContext, then onCreate
 * initializes preferences, device info and login state in that order and sets the upload service
 * namespace to the package name.
 */
package com.zenmerel.housingfund;

import android.app.Application;
import android.content.Context;

import com.zenmerel.housingfund.utils.MySenderFactroy;
import com.zenmerel.housingfund.utils.PreferencesUtil;
import com.zenmerel.housingfund.utils.info.PhoneInfoManager;
import com.zenmerel.housingfund.utils.info.UserInfoManger;

import net.gotev.uploadservice.UploadService;

import org.acra.ACRA;
import org.acra.config.ConfigurationBuilder;

/**
 * 应用入口：崩溃报告、配置、屏幕信息、登录状态、上传服务
 */
public class HousingFundApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate runs, so crashes during the rest of startup are also
        // reported through the senders MySenderFactroy supplies.
        ACRA.init(this, new ConfigurationBuilder(this)
                .setReportSenderFactoryClasses(MySenderFactroy.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PreferencesUtil.init(this);
        PhoneInfoManager.init(this);
        UserInfoManger.initLoginState();
        // The upload service uses this namespace for its broadcasts, so it has to be set before
        // any upload starts.
        UploadService.NAMESPACE = getPackageName();
    }
}
