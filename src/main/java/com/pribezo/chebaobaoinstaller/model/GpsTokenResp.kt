/*
 * Wraps a single access token string, with no status or message.
 */
package com.pribezo.chebaobaoinstaller.model

class GpsTokenResp(val access_token: String)
