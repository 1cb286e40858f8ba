/*
 * Event implementing IEvent that carries the read-only bookId String given at construction.
 */
package com.common.events

import com.welralia.interfaces.IEvent

class ShowBookDetailFragmentEvent(val bookId: String) : IEvent
