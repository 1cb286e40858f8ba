/*
 * A typed wrapper over the default MMKV instance for string, int, boolean and long values. Each
 * getter returns the given default when the key has no value.
 */
package com.welralia.utils

import com.tencent.mmkv.MMKV

/** Key-value store of the app's settings and session. */
object MMKVSpUtils {
    /**
     * A getter, so each call fetches the default instance; MMKV.initialize must have run first.
     */
    private val mmkv: MMKV get() = MMKV.defaultMMKV()

    fun put(key: String, value: String) = mmkv.encode(key, value)
    fun put(key: String, value: Int) = mmkv.encode(key, value)
    fun put(key: String, value: Boolean) = mmkv.encode(key, value)
    fun put(key: String, value: Long) = mmkv.encode(key, value)

    fun getString(key: String, def: String): String = mmkv.decodeString(key, def) ?: def
    fun getInt(key: String, def: Int): Int = mmkv.decodeInt(key, def)
    fun getBoolean(key: String, def: Boolean): Boolean = mmkv.decodeBool(key, def)
    fun getLong(key: String, def: Long): Long = mmkv.decodeLong(key, def)
}
