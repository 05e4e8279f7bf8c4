/*
 * Holds one selected filter entry's position, key, value and private extra.
 */
package com.vellara.mvp.model.filter

data class FilterSelectedInfo(val position:Int,val key:Int, val value:String,private val extra:Any?){

}
