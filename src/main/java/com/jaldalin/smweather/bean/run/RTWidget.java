/*
 * Keeps a city name and a map from integer ids to skin URLs in one JSON file named rtWidget under
 * the app's internal cache folder. Each put reads the whole file through readBean, changes one
 * field and writes it all back with saveBean, so the other field is kept; the getters read the
 * file afresh on each call.
 */
package com.jaldalin.smweather.bean.run;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class RTWidget {
    public void putCity(String city) {
        Bean bean = readBean();
        bean.city = city;
        saveBean(bean);
    }
    
    /**
     * Merges into the stored map, so entries with the same key are replaced. Passing null stores
     * null, which readBean turns back into an empty map.
     */
    public void putWIds(Map<Integer, String> list) {
        Bean bean = readBean();
        if (list != null) {
            if (bean.list != null) bean.list.putAll(list);
            else bean.list = list;
        } else bean.list = null;
        saveBean(bean);
    }
    
    public void appendWId(int id, String skinUrl) {
        // Wraps the single pair in a map so it merges through putWIds and keeps the existing
        // entries.
        HashMap<Integer, String> together = new HashMap<>();
        together.put(id, skinUrl);
        putWIds(together);
    }
    
    public String getCity() {
        return readBean().city;
    }
    
    public Map<Integer, String> getWIds() {
        // Returns a newly parsed map; changing it leaves the file as it is unless the map is
        // passed back to putWIds.
        return readBean().list;
    }
    
    class Bean {
        String city = "";
        Map<Integer, String> list = new HashMap<>();
    }
    
    public Bean readBean() {
        Bean bean = new Bean();
        try {
            File file = new File(PathUtils.getInternalAppCachePath(), "rtWidget");
            String json = FileIOUtils.readFile2String(file);
            bean = GsonUtils.fromJson(json, Bean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bean == null) {
            bean = new Bean();
        }
        if (bean.list == null) {
            bean.list = new HashMap<>();
        }
        return bean;
    }
    
    private void saveBean(Bean bean) {
        String json = GsonUtils.toJson(bean);
        File file = new File(PathUtils.getInternalAppCachePath(), "rtWidget");
        FileIOUtils.writeFileFromString(file, json);
    }
}
