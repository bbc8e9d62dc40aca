// Stand-in for Forge's FMLCommonSetupEvent: fired once registration is done; runs the work a mod hands it.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent {
    public void enqueueWork(Runnable work) {
        work.run();
    }
}
