/*
 * One radar axis: a fixed title and a value that can be replaced later.
 */
package com.vellara.mvp.ui.widget.radar;

class RadarItem {
    //标题内容
    private String title;
    //数值
    private double value;

    public RadarItem(String title, double value){
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }


    public void setValue(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }
}
