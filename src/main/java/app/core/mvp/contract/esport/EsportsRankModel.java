package app.core.mvp.contract.esport;

import app.esports.contract.RankModel2;

/**
 * The league rankings model as SubtypeRankModel implements it; the members are in
 * app.esports.contract.RankModel.
 */
public interface EsportsRankModel extends RankModel2 {
}
