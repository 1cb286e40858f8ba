package com.common.net

/**
 * Log tag shared by the HTTP logging code in this file.
 */
private const val TAG = "okhttp"
