package app.chat;

/**
 * The channel chat screen's model contract (ChannelChatActModel); it asks nothing beyond the chat
 * model contract it stands for.
 */
public interface ChatModel2 extends ChatModel {
}
