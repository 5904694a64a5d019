/*
 * Keeps a static reference to the running Application and, after the base class's startup, opens
 * one greenDAO session exposed through getDaoSession.
 */
package com.eb.ddyg.base;

import com.eb.ddyg.bean.DaoMaster;
import com.eb.ddyg.bean.DaoSession;
import com.eb.ddyg.common.Constant;
import com.jess.arms.base.BaseApplication;

import org.greenrobot.greendao.database.Database;

/**
 * App 的 Application: MVPArms 的启动在 {@link BaseApplication} 中完成
 * (读取 AndroidManifest 中的 GlobalConfiguration), 这里再打开搜索记录用的 greenDAO 数据库
 */
public class MyBaseApplication extends BaseApplication {
    /**
     * Null until onCreate runs, so getInstance returns null if called earlier; the same holds for
     * daoSession and getDaoSession.
     */
    private static MyBaseApplication instance;
    private DaoSession daoSession;

    public static MyBaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initGreenDao();
    }

    /**
     * 初始化 greenDAO, 数据库名为 {@link Constant#DB_NAME}
     */
    private void initGreenDao() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, Constant.DB_NAME);
        // Opens or creates the database file synchronously on the main thread during startup.
        Database db = helper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
