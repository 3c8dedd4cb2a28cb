/*
 * Pairs a phone with a password; both are required and non-null.
 */
package com.pribezo.chebaobaoinstaller.model

data class ResetPasswordReq(val phone: String, val password: String)
