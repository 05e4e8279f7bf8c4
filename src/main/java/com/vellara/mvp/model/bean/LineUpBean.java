package com.vellara.mvp.model.bean;

/**
 * The name some screens use for LineupBean.
 */
public class LineUpBean extends LineupBean {
}
