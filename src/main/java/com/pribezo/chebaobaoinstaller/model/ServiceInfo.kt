/*
 * Holds a service record's ids, type codes and order id; every parameter has a default, so it can
 * be built with no arguments.
 */
package com.pribezo.chebaobaoinstaller.model

class ServiceInfo(val id: Int=0,
                  val insert_by: Int=0,
                  val last_updated_by: Int=0,
                  val device_id: String?="",
                  val user_id: Int=0,
                  val user_type: Int=0,
                  val package_config_id: Int=0,
                  val type: Int=0,
                  val order_id: String="")
