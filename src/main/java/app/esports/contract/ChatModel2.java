package app.esports.contract;

/**
 * The chat model as the esports discussion presenter names it; the members are in ChatModel.
 */
public interface ChatModel2 extends ChatModel {
}
