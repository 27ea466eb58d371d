// Stand-in of Fabric Loader's entrypoint container: an entrypoint with the id of the mod that declares it.
package net.fabricmc.loader.api.entrypoint;

public record EntrypointContainer<T>(T getEntrypoint, String modId) {}
