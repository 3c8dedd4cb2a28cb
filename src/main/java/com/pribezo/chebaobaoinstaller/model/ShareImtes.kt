/*
 * Requires implementers to supply a title, cost, sub-cost and time, each as a String.
 */
package com.pribezo.chebaobaoinstaller.model

interface ShareImtes {
    fun getTitle():String
    fun getCostString():String
    fun getSubCost():String
    fun getTime():String
}
