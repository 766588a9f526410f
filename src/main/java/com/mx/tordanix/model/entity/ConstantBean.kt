/*
 * Holds process-wide mutable order state in a singleton object.
 */
package com.mx.tordanix.model.entity

import com.mx.tordanix.model.bean.NearbyBeanS

object ConstantBean {
    var ORDER_TYPE = 0
    lateinit var nearbyBean: NearbyBeanS.DataBean
    var ORDER_ID = ""
}
