/*
 * Serializable ping payload holding a list of gate IPs from the gate_ip_list key and a speed
 * value, with plain getters and setters.
 */
package com.vellara.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PingData implements Serializable {

    @SerializedName(value = "gate_ip_list")
    private List<String> gateIpList;

    private int speed;

    public final List<String> getGateIpList() {
        return gateIpList;
    }

    public final int getSpeed() {
        return speed;
    }

    public final void setGateIpList(List<String> gateIpList) {
        this.gateIpList = gateIpList;
    }

    public final void setSpeed(int speed) {
        this.speed = speed;
    }
}
