/*
 * A mutable entry whose public fields are written directly, while status is read and written only
 * through its getter and setter. Strings start empty and numbers start at zero.
 */
package com.simple.gallery.bean;

import androidx.annotation.Keep;

/**
 * One downloadable gallery entry. status is the download status name (UNKNOWN, PENDING, RUNNING,
 * IDLE, COMPLETED) that the row shows.
 */
@Keep
public class ListInfo {
    public int pid;
    public String name = "";
    public String img = "";
    public String desc = "";
    public String jumpUrl = "";
    public String apkUrl = "";
    public int downloadCnt;
    public float progress;
    private String status = "";

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
