/*
 * Event implementing IEvent that carries one read-only Int position, set at construction.
 */
package com.common.events

import com.welralia.interfaces.IEvent

class SwitchChapterEvent(val position: Int) : IEvent
