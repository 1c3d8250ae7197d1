// Stand-in for the Bukkit API (org.bukkit.event.Event), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit.event;

/**
 * Unlike Bukkit's Event, this stub declares no getHandlers, so subclasses need no HandlerList.
 */
public abstract class Event {
}
