// Stand-in of the game's RenderPipeline.
package com.mojang.blaze3d.pipeline;

public record RenderPipeline(String name) {}
