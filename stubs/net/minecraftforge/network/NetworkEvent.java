// Stand-in for Forge's NetworkEvent: the context a packet handler gets.
package net.minecraftforge.network;

public class NetworkEvent {
    public static class Context {
        /** The local client runs the work at once. */
        public void enqueueWork(Runnable work) {
            work.run();
        }

        /** Nothing in this local channel reads it. */
        public void setPacketHandled(boolean handled) {
        }
    }
}
