/*
 * Event implementing IEvent that carries one read-only Int type, fixed at construction.
 */
package com.common.events

import com.welralia.interfaces.IEvent

class HotComFragmentEvent(val type: Int) : IEvent
