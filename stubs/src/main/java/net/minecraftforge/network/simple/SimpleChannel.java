/*
 * Stand-in for Forge's SimpleChannel: a message goes out as its index byte and its encoder's
 * bytes; on the player's client the index picks the decoder, and the decoded message goes to its
 * consumer. Only the local player's client runs in this process; bytes for others are not read.
 */
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Object, MessageBuilder<?>> messages = new HashMap<>(); // by index and by type

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int index, NetworkDirection direction) {
        // Ignores direction, which Forge's channel uses to drop messages arriving from the wrong
        // side.
        return new MessageBuilder<>(this, type, index);
    }

    @SuppressWarnings("unchecked")
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        MessageBuilder<MSG> sent = (MessageBuilder<MSG>) messages.get(message.getClass());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.writeByte(sent.index);
        sent.encoder.accept(message, buf);
        String to = target.player().m_7755_().getString();
        System.out.printf("[network] %s %s -> %s, %d bytes%n", name, message.getClass().getSimpleName(), to, buf.readableBytes());
        Minecraft client = Minecraft.m_91087_();
        // Matches the target to the local player by display name only.
        if (client != null && client.f_91074_ != null && client.f_91074_.m_7755_().getString().equals(to)) receive(buf);
    }

    @SuppressWarnings("unchecked")
    private <M> void receive(FriendlyByteBuf buf) {
        MessageBuilder<M> received = (MessageBuilder<M>) messages.get((int) buf.readUnsignedByte());
        NetworkEvent.Context context = new NetworkEvent.Context();
        // Calls the consumer at once on the sending thread, where Forge's consumerMainThread
        // enqueues it on the main thread and marks the packet handled.
        received.consumer.accept(received.decoder.apply(buf), () -> context);
    }

    public static class MessageBuilder<MSG> {
        private final SimpleChannel channel;
        private final Class<MSG> type;
        private final int index;
        private BiConsumer<MSG, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, MSG> decoder;
        private BiConsumer<MSG, Supplier<NetworkEvent.Context>> consumer;

        private MessageBuilder(SimpleChannel channel, Class<MSG> type, int index) { this.channel = channel; this.type = type; this.index = index; }

        public MessageBuilder<MSG> encoder(BiConsumer<MSG, FriendlyByteBuf> encoder) { this.encoder = encoder; return this; }
        public MessageBuilder<MSG> decoder(Function<FriendlyByteBuf, MSG> decoder) { this.decoder = decoder; return this; }
        public MessageBuilder<MSG> consumerMainThread(BiConsumer<MSG, Supplier<NetworkEvent.Context>> consumer) { this.consumer = consumer; return this; }
        public void add() { channel.messages.put(index, this); channel.messages.put(type, this); }
    }
}
