/*
 * Holds package-wide string settings for sharing text and links, the update-check endpoint, the
 * image endpoint and ad identifiers, read by other classes in this package.
 */
package com.renrivik.vug;

public class Constant {

    static String Share_SDK_KEY = "YOUR_SHARESDK_APP_KEY";
    static String Share_Title = "[瓦格相机]制作文字拼成的照片";
    static String Share_Content = "我用[瓦格相机]生成了文字组成的照片，你也来试试吧！";
    static String Share_URL = "http://www.app-maker.example/vug";
    // 检查更新URL
    static String UPDATE_URL = "https://app-maker.example/update_api/checkUpdate.php";
    /**
     * Image endpoint; unlike UPDATE_URL it gets no query string appended in MyApplication.
     */
    static String Image_URL = "http://app-maker.example/vug/api/getImage.php";

    // GDT value
    static String GDT_APP_ID = "YOUR_GDT_APP_ID";
    static String GDT_SPLASH_ID = "YOUR_GDT_SPLASH_ID";
    static String GDT_INTER_ID = "YOUR_GDT_INTER_ID";
}
