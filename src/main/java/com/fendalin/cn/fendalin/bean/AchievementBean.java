/*
 * Pairs one achievement kind with an int progress count, nowAch; both are set in the constructor
 * and can be replaced later through the setters.
 */
package com.fendalin.cn.fendalin.bean;

public class AchievementBean {

    AchievementENUM bean;

    int nowAch;


    public AchievementBean(AchievementENUM bean, int nowAch) {
        this.bean = bean;
        this.nowAch = nowAch;
    }

    public AchievementENUM getBean() {
        return bean;
    }

    public void setBean(AchievementENUM bean) {
        this.bean = bean;
    }

    public int getNowAch() {
        return nowAch;
    }

    public void setNowAch(int nowAch) {
        this.nowAch = nowAch;
    }
}
