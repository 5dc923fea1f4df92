package com.renrivik.vug;

import static org.junit.Assert.*;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.impl.FuzzyKeyMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.model.Update;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startKeepsTheAppTheHostCreated() {
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getInstance());
        assertTrue(ImageLoader.getInstance().isInited());
    }

    @Test
    public void updateCheckParsesTheServersAnswer() {
        UpdateConfig config = UpdateConfig.getConfig();
        assertEquals(Constant.UPDATE_URL + "?appid=90005", config.getUrl());
        Update update = config.getJsonParser().parse("{\"apk\":\"http://h/a.apk\",\"versionCode\":7,"
                + "\"versionName\":\"1.7\",\"info\":\"new\",\"force\":true}");
        assertEquals("http://h/a.apk", update.getUpdateUrl());
        assertEquals(7, update.getVersionCode());
        assertEquals("1.7", update.getVersionName());
        assertEquals("new", update.getUpdateContent());
        assertTrue(update.isForced());
        assertNull(config.getJsonParser().parse("not json"));
    }

    @Test
    public void imageLoaderDecodesWithTheAppsConfiguration() throws Exception {
        File png = new File(MyApplication.getInstance().getCacheDir(), "t.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bitmap bitmap = ImageLoader.getInstance().loadImageSync("file://" + png.getAbsolutePath());
        assertEquals(40, bitmap.getWidth());
        assertEquals(30, bitmap.getHeight());
        assertTrue(ImageLoader.getInstance().getMemoryCache() instanceof FuzzyKeyMemoryCache);
    }
}
