/*
 * Marker event implementing IEvent, with no fields or behavior of its own.
 */
package com.common.events

import com.welralia.interfaces.IEvent

class LoginAgainEvent : IEvent
