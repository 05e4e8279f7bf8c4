/*
 * Adds no fields; RtmEvent's block factories instantiate this subtype.
 */
package com.vellara.mvp.model.entity.im;

public class RtmBlock extends RtmEvent {

}
