// Stand-in for Forge's RegisterEvent: fired by the host when registries take their entries.
package net.minecraftforge.registries;

/**
 * One event covers all registries, while Forge fires one per registry.
 */
public class RegisterEvent {
}
