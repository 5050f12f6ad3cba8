/*
 * Holds the process-wide application object. onCreate stores it in a static field and builds the
 * app-level dependency component from an AppModule wrapping this application and an HttpModule.
 * Screens register and unregister themselves through addActivity and removeActivity. exitApp
 * finishes every registered screen and can end the process afterwards. getInstance and
 * getAppComponent return null until onCreate has run.
 */
package com.jalvotec.baotouhousingfund.app;

import android.app.Activity;
import android.app.Application;

import com.jalvotec.baotouhousingfund.di.component.AppComponent;
import com.jalvotec.baotouhousingfund.di.component.DaggerAppComponent;
import com.jalvotec.baotouhousingfund.di.module.AppModule;
import com.jalvotec.baotouhousingfund.di.module.HttpModule;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Application：全局实例、打开着的界面、应用级依赖注入组件
 */
public class App extends Application {

    /**
     * Assigned in onCreate, so any static access before the application is created sees null.
     */
    private static App instance;

    /**
     * 当前打开着的界面，SimpleActivity 在 onCreate 加入、onDestroy 移除
     */
    private Set<Activity> allActivities = new HashSet<>();

    private AppComponent appComponent;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Built once per process in onCreate; every later caller gets this same component through
        // getAppComponent.
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .httpModule(new HttpModule())
                .build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public void addActivity(Activity act) {
        allActivities.add(act);
    }

    public void removeActivity(Activity act) {
        allActivities.remove(act);
    }

    /**
     * 退出应用：关闭所有打开着的界面
     *
     * @param killProcess true 时随后结束进程，false 只关闭界面
     */
    public void exitApp(boolean killProcess) {
        // A copy is walked, because a finished screen removes itself from the set.
        for (Activity act : new ArrayList<>(allActivities)) {
            act.finish();
        }
        if (killProcess) {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }
}
