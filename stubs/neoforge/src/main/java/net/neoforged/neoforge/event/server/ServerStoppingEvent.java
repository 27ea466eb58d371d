// Stand-in of NeoForge's event posted when the server begins to stop, before its worlds are saved.
package net.neoforged.neoforge.event.server;

import net.neoforged.bus.api.Event;

public class ServerStoppingEvent extends Event {
}
