// Stand-in for Agora RTM's RtmMessage: a text (or raw) message; RtmClient.createMessage makes one, and the app
// extends it (RtmMsg).
package io.agora.rtm;

public class RtmMessage {
    // message types as getMessageType reports them
    private static final int TYPE_TEXT = 1;
    private static final int TYPE_RAW = 2;

    private String text = "";
    private byte[] rawMessage = new byte[0];
    private int messageType = TYPE_TEXT;
    private long serverReceivedTs;
    private boolean offlineMessage;

    protected RtmMessage() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public byte[] getRawMessage() {
        return rawMessage;
    }

    public void setRawMessage(byte[] rawMessage) {
        this.rawMessage = rawMessage;
        this.messageType = TYPE_RAW;
    }

    public void setRawMessage(byte[] rawMessage, String description) {
        setRawMessage(rawMessage);
        this.text = description;
    }

    public int getMessageType() {
        return messageType;
    }

    public long getServerReceivedTs() {
        return serverReceivedTs;
    }

    public boolean isOfflineMessage() {
        return offlineMessage;
    }

    static RtmMessage received(String text, long serverReceivedTs, boolean offline) {
        RtmMessage message = new RtmMessage();
        message.text = text;
        message.serverReceivedTs = serverReceivedTs;
        message.offlineMessage = offline;
        return message;
    }
}
