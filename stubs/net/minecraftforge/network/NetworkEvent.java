// Stand-in for Forge's NetworkEvent: the context of a packet handler on the local client.
package net.minecraftforge.network;

public class NetworkEvent {
    public static class Context {
        /**
         * Runs at once, not queued to the main thread.
         */
        public void enqueueWork(Runnable work) {
            work.run();
        }

        public void setPacketHandled(boolean handled) {
        }
    }
}
