/*
 * Contract for types that expose a single String through getValue().
 */
package com.common.enums

/**
 * 基础的关键字枚举
 */
interface StringEnum {
     fun getValue(): String
}
