package app.core.mvp.contract.esport;

import app.esports.contract.ChatModel2;

/**
 * The esports video chat model as EsportVideoDiscussionModel implements it; the members are in
 * app.esports.contract.ChatModel.
 */
public interface EsportsChatModel extends ChatModel2 {
}
