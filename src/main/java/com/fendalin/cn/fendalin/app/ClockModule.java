/*
 * Keeps one ObjectBox store for the whole app in a static field and builds it lazily on the first
 * getBoxStore call, from the model's builder and the application context.
 */
package com.fendalin.cn.fendalin.app;

import com.blankj.utilcode.util.Utils;
import com.fendalin.cn.fendalin.bean.MyObjectBox;

import io.objectbox.BoxStore;

public class ClockModule {

    private static BoxStore boxStore;

    /**
     * 数据数据库存储
     */
    public static BoxStore getBoxStore() {
        if (boxStore == null) {
            new ClockModule().init();
        }
        return boxStore;
    }

    public void init() {
        boxStore = MyObjectBox.builder()
                .androidContext(Utils.getApp())
                .build();
    }
}
