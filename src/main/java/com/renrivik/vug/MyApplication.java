/*
 * Sets up process-wide services when the app starts: the image loader's caches and threading, a
 * Volley request queue, and the update checker's endpoint and JSON parser. onCreate stores the
 * instance in a static field before initializing anything else, so getInstance returns null until
 * the framework has created the application. The request queue is built in onCreate, and
 * getmRequestQueue rebuilds it if it is ever null.
 */
package com.renrivik.vug;

import android.app.Application;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;
import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.model.UpdateParser;

/**
 * Application 方法：初始化图片加载类，单例模式。
 */

public class MyApplication extends Application {
    private static MyApplication instance;

    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        initImageLoader();

        mRequestQueue = Volley.newRequestQueue(getApplicationContext());

        configCheckUpdate();
    }

    /**
     * Only returns the field set in onCreate; it never creates an instance itself.
     */
    public static synchronized MyApplication getInstance() {
        return instance;
    }

    public RequestQueue getmRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return mRequestQueue;
    }

    private void initImageLoader() {
        // The disk cache goes under an "imageloader/Cache" folder that StorageUtils resolves for
        // this app.
        File cacheDir = StorageUtils.getOwnCacheDirectory(getApplicationContext(),
                "imageloader/Cache");
        ImageLoaderConfiguration mImageLoaderConfiguration = new ImageLoaderConfiguration.Builder(
                getApplicationContext())
                .memoryCacheExtraOptions(360+80, 1000)
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024)
                .diskCache(new UnlimitedDiskCache(cacheDir))
                .diskCacheSize(50 * 1024 * 1024)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs().build();

        ImageLoader.getInstance().init(mImageLoaderConfiguration);
    }

    private void configCheckUpdate() {
        UpdateConfig.getConfig()
                .url(Constant.UPDATE_URL + "?appid=90005")
                .jsonParser(new UpdateParser() {
                    @Override
                    public Update parse(String response) {
                        Update update = null;
                        try {
                            JSONObject obj = new JSONObject(response);
                            // The Update is built from the raw response, then filled from the keys
                            // apk, versionCode, versionName, info and force. A missing key or a
                            // wrong type throws JSONException.
                            update = new Update(response);
                            update.setUpdateTime(System.currentTimeMillis());
                            update.setUpdateUrl(obj.getString("apk"));
                            update.setVersionCode(obj.getInt("versionCode"));
                            update.setVersionName(obj.getString("versionName"));
                            update.setUpdateContent(obj.getString("info"));
                            update.setForced(obj.getBoolean("force"));
                            update.setIgnore(false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.v("info", e.getMessage());
                            // On any JSON error the parser returns null rather than a partly
                            // filled Update.
                            update = null;
                        }
                        return update;
                    }
                });
    }
}
