package com.fendalin.cn.fendalin.bean;

/**
 * A local music file as SongSelectAdapter shows it: display name and file path.
 */
public class Song {
    private String song;
    private String path;

    public String getSong() {
        return song;
    }

    public String getPath() {
        return path;
    }
}
