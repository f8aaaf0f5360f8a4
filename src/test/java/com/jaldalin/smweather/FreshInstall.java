package com.jaldalin.smweather;

import android.os.Environment;

import com.blankj.utilcode.util.SPUtils;
import com.jaldalin.smweather.db.DBRepository;
import com.jaldalin.smweather.utils.AppHelper;
import com.jaldalin.smweather.utils.GreenDaoHelper;
import com.jaldalin.smweather.utils.ServiceUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Robolectric gives each test a new application and files but keeps the static fields: this drops
 * the cached databases, preferences and activity count of earlier tests, and mounts the storage a
 * device has, as on a new install.
 */
public final class FreshInstall {

    public static void reset() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ServiceUtils.recoverUserInfo();
        DBRepository.initDatabase(RuntimeEnvironment.getApplication());
        field(GreenDaoHelper.class, "sInstance").set(null, null);
        field(AppHelper.class, "sHelper").set(null, null);
        ((Map<?, ?>) field(SPUtils.class, "SP_UTILS_MAP").get(null)).clear();
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
