package com.welralia.interfaces

/** Marker of an event sent through the event bus. */
interface IEvent
